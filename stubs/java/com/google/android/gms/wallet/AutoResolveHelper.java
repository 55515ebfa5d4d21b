// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which is not served here:
// only the members the app calls. A failed payment sheet puts its Status into the intent extra
// EXTRA_STATUS.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import android.content.Intent;
import com.google.android.gms.common.api.Status;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    private AutoResolveHelper() {}

    public static final int RESULT_ERROR = 1;
    public static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Shows the payment sheet of the task and delivers its result to the activity's
     * onActivityResult under requestCode once the task completes: RESULT_OK with its PaymentData,
     * else RESULT_CANCELED (its user closed it).
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            boolean paid = done.isSuccessful() && done.getResult() instanceof PaymentData;
            Intent data = paid ? new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) done.getResult()).toJson()) : null;
            try {
                Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(activity, requestCode, paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
