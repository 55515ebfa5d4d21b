/*
 * Declares the call that deletes the logged-in customer's account and returns an empty response.
 */
package de.rendavia.mobileservice.customer.accountdeletion

import de.rendavia.mobileservice.core.MobileServiceResponse

/**
 * Deletes the logged-in customer's account.
 */
internal interface AccountDeletionRequestHandler {
    suspend fun deleteAccount(): MobileServiceResponse.EmptyResponse
}
