// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which is not served here:
// only the members the app calls.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PaymentsClient {
    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public int getEnvironment() {
        return environment;
    }

    /** The payment data (JSON) that the next sheet pays with; only a test sets it. */
    public static String nextPayment;

    /**
     * The task of the payment sheet for request: paid with nextPayment if a test set it, else
     * closed unpaid by its user.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        TaskCompletionSource<PaymentData> sheet = new TaskCompletionSource<>();
        String json = nextPayment;
        nextPayment = null;
        if (json == null) sheet.setException(new ApiException(Status.RESULT_CANCELED));
        else sheet.setResult(PaymentData.fromJson(json));
        return sheet.getTask();
    }
}
