/*
 * Turns each unsuccessful response into a thrown ApiException and passes successful responses
 * through unchanged. intercept proceeds with the request, then handleResult decodes the error body
 * as AuthErrorResponse and picks an exception from the status code and the helper checks on the
 * decoded error. A body that fails to decode becomes UnknownServerError, which carries the request
 * path, the code and the raw body.
 */
package de.torvero.common.auth.error

import de.torvero.common.error.entity.ApiException
import de.torvero.common.util.inAccountDisabled
import de.torvero.common.util.invalidCredentials
import de.torvero.common.util.invalidPassword
import de.torvero.common.util.isAccountNotSetupError
import de.torvero.common.util.isAlreadyRegistered
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

private const val PASSWORD_ERROR_CODE = 400
private const val ALREADY_REGISTERED_CODE = 400

class AuthErrorInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return handleResult(
            response = response,
            code = response.code,
            isSuccess = response.isSuccessful,
        )
    }

    private fun handleResult(
        response: Response,
        code: Int,
        isSuccess: Boolean,
    ): Response {
        return if (isSuccess) {
            response
        } else {
            // string() consumes the body, so it is read once here and the same text serves both
            // decoding and the fallback exception.
            val errorJson = response.body?.string().orEmpty()

            val error = try {
                Json.decodeFromString<AuthErrorResponse>(errorJson)
            } catch (e: Exception) {
                throw ApiException.UnknownServerError(
                    exception = e,
                    path = response
                        .request
                        .url
                        .encodedPath,
                    httpCode = code,
                    body = errorJson,
                )
            }
            when {
                // This check runs before any status code test, so it wins for every code. The
                // branches are tried in order and each one throws.
                error.isAlreadyRegistered() -> throw ApiException.UserExistsWithSameEmail

                code == PASSWORD_ERROR_CODE && error.invalidPassword() -> throw ApiException.OldPasswordError

                code == ALREADY_REGISTERED_CODE && error.isAccountNotSetupError() -> throw ApiException.VerifyEmailError

                code == PASSWORD_ERROR_CODE && error.inAccountDisabled() -> throw ApiException.AccountDisabled

                // Any 400 not matched above ends here, so the branches below only see other codes.
                // For example, a 400 with none of the three flags gives ClientError holding the
                // whole decoded error.
                code == PASSWORD_ERROR_CODE -> throw ApiException.ClientError(error.toString())
                // a 401 counts as invalid credentials only if the error body says so
                code == HttpStatusCode.Unauthorized.value -> if (error.invalidCredentials()) {
                    throw ApiException.InvalidUserCredentials
                } else {
                    throw ApiException.Unauthorized
                }
                code in 500..599 -> throw ApiException.ServerError(error.error_description)

                else -> throw ApiException.ClientError(error.error_description)
            }
        }
    }
}
