/*
 * Sends a self-registration request: register maps the caller's credentials and two consent flags
 * into a serializable RegistrationBody and sends it as a JSON PATCH through the injected SSO
 * HttpClient.
 */
package de.syrozo.core.account.data.webservice

import de.torvero.common.di.AccountSsoClient
import io.ktor.client.HttpClient
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import javax.inject.Inject

class RegisterApi @Inject constructor(@AccountSsoClient private val ssoClient: HttpClient) {

    @Serializable
    data class RegistrationBody(
        val email: String,
        val password: String,
        val attributes: Attributes? = null,
    ) {
        /**
         * Each consent field carries "agreed" when its flag is true and null otherwise, so an
         * unticked box is sent as null rather than as a refusal value.
         */
        @Serializable
        data class Attributes(
            val legal: String?,
            val marketing: String?,
        )
    }

    /**
     * The username argument becomes the email field, and the response is neither read nor
     * returned.
     */
    suspend fun register(
        username: String,
        password: String,
        terms: Boolean,
        marketing: Boolean,
    ) {
        ssoClient.patch {
            url("/realms/vag/user-self")
            contentType(ContentType.Application.Json)
            // Attributes is always built here, even when both flags are false; for example,
            // terms=true and marketing=false give legal="agreed" and marketing=null.
            setBody(
                RegistrationBody(
                    email = username,
                    password = password,
                    attributes = RegistrationBody.Attributes(
                        legal = if (terms) "agreed" else null,
                        marketing = if (marketing) "agreed" else null,
                    ),
                )
            )
        }
    }
}
