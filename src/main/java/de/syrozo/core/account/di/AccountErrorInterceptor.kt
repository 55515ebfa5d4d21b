package de.syrozo.core.account.di

import de.torvero.common.error.entity.AccountException
import de.torvero.common.error.entity.ApiException
import de.syrozo.core.account.data.error.AccountErrorResponse
import de.syrozo.core.auth.domain.entity.AboAccountMigrationError
import de.syrozo.core.auth.domain.entity.ChangeUserEmailError
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import javax.inject.Inject

/**
 * This class takes care of converting the first layer of network errors occurred during the
 * communication with the account server to one of the exceptions defined in
 * [AccountException] base on the content of response body. When there are exceptions
 * where the body contains additional information that need to be parsed and sent
 * to the higher layers, it is up to the caller to do that part.
 */
class AccountErrorInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code
        if (response.isSuccessful)
            return response
        // Storing the whole body string, so the first serialization attempts
        // doesn't destroy the responseBody stream
        val bodyStr = response.body?.string() ?: ""
        // Error bodies are tried as AccountErrorResponse, then ChangeUserEmailError, then
        // AboAccountMigrationError; the first shape that decodes decides the mapping, so a body
        // fitting an earlier shape never reaches a later one.
        val responseError = try {
            Json.decodeFromString(AccountErrorResponse.serializer(), bodyStr)
        } catch (e: Exception) {
            // Only a mismatched JSON shape moves on to the next shape; any other decoding failure
            // is reported at once with the raw body.
            if (e !is SerializationException)
                throw ApiException.UnknownServerError(e, response.request.url.encodedPath, code, bodyStr)
            try {
                Json.decodeFromString(ChangeUserEmailError.serializer(), bodyStr)
            } catch (e2: Exception) {
                try {
                    Json.decodeFromString(AboAccountMigrationError.serializer(), bodyStr)
                } catch (e3: Exception) {
                    // An empty or unrecognised body ends here, with the path, status code and raw
                    // body attached.
                    throw ApiException.UnknownServerError(e3, response.request.url.encodedPath, code, bodyStr)
                }
            }

        }
        // Every branch throws, so a non-successful response is never handed back to the caller.
        throw when (responseError) {
            is AccountErrorResponse -> {
                when (code) {
                    // 400 status code in the account responses typically implies problems with the provided information
                    HTTP_BAD_REQUEST -> {
                        // The IBAN marker is checked before the password text, so a message
                        // containing both maps to IbanRequiredError.
                        if (responseError.errorMessage?.contains("IbanSuffixRequired") == true) {
                            AccountException.IbanRequiredError(responseError.errorMessage)
                        } else if (responseError.passwordPolicyViolation()) {
                            AccountException.PasswordPolicyNotMet(responseError.message)
                        } else {
                            AccountException.InvalidInputError(responseError.message)
                        }
                    }

                    // A 403 on account calls is treated like a generic 400 input error.
                    HTTP_FORBIDDEN -> AccountException.InvalidInputError(responseError.message)

                    // If none of the specific server error codes match the error,
                    // generic errors are used to help the caller upstream.
                    in 500..599 -> ApiException.ServerError(responseError.message)
                    else -> ApiException.ClientError(responseError.message)
                }
            }

            is ChangeUserEmailError -> {
                when (code) {
                    // For email change errors only 403 becomes EmailError; every other code, 5xx
                    // included, becomes ClientError.
                    HTTP_FORBIDDEN -> ApiException.EmailError
                    else -> ApiException.ClientError(responseError.message)
                }
            }
            is AboAccountMigrationError -> {
                ApiException.AboMigrationError(responseError.message)
            }
            // If the exception is not specifically handled above, UnknownServerError
            // has to be thrown so the caller knows it has to parse the payload for specific errors
            else -> throw ApiException.UnknownServerError(null, response.request.url.encodedPath, code, bodyStr)
        }
    }
}

/**
 * A null errorMessage counts as empty, so it never reports a violation.
 */
fun AccountErrorResponse.passwordPolicyViolation() = (errorMessage ?: "").contains("Password policy not met")
