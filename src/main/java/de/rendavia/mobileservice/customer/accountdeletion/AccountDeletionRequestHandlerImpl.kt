/*
 * Requests account deletion by sending a POST to the CustomerResource.AccountDeletion route. Only
 * the resulting HTTP status code is wrapped in an EmptyResponse, and the response body is never
 * read.
 */
package de.rendavia.mobileservice.customer.accountdeletion

import de.rendavia.mobileservice.core.ClientProvider
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.customer.resource.CustomerResource
import io.ktor.client.plugins.resources.prepareRequest
import io.ktor.http.HttpMethod

internal class AccountDeletionRequestHandlerImpl(private val client: ClientProvider) :
    AccountDeletionRequestHandler {

    override suspend fun deleteAccount(): MobileServiceResponse.EmptyResponse =
        client.client.prepareRequest(CustomerResource.AccountDeletion()) {
            method = HttpMethod.Post
        }.execute()
            .let { MobileServiceResponse.EmptyResponse(it.status.value) }
}
