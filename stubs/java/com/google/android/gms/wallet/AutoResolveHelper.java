// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which is not served here:
// only the members the app calls. A failed payment sheet puts its Status into the intent extra
// EXTRA_STATUS.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import android.content.Intent;
import com.google.android.gms.common.api.Status;

public final class AutoResolveHelper {
    private AutoResolveHelper() {}

    public static final int RESULT_ERROR = 1;
    public static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Shows the payment sheet of the task and delivers its result to the activity's
     * onActivityResult under requestCode. No sheet exists here: nothing is shown and nothing is
     * paid unless a test delivers a result itself.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
