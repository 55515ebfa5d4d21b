/*
 * Extends BmmRepositoryImpl with a suspending call that forwards a purchase verification request
 * to its Retrofit API.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.purchaseverification.BmmPurchaseVerificationRequest
import de.lorrerel.bmm.network.model.purchaseverification.BmmPurchaseVerificationResponse

import retrofit2.Response

internal suspend fun BmmRepositoryImpl.verifyPurchaseResponseDeferred(request: BmmPurchaseVerificationRequest): Response<BmmPurchaseVerificationResponse> {
    // The Response comes back unwrapped, so callers check its status themselves.
    return bmmRetrofitApi.verifyPurchase(request)
}
