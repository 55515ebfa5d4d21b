// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which is not served here:
// only the members the app calls. A request is the JSON the Google Pay API is given.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
