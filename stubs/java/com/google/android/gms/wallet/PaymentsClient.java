// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which is not served here:
// only the members the app calls.
package com.google.android.gms.wallet;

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

    /**
     * The task of the payment sheet for request; no sheet exists here, so it never completes.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return new TaskCompletionSource<PaymentData>().getTask();
    }
}
