/*
 * Defines a sealed set of unchecked exceptions for API failures. Most cases are parameterless
 * singletons with no message. AboMigrationError, ServerError and ClientError pass their message to
 * RuntimeException, and UnknownServerError builds a diagnostic message from its fields.
 */
package de.torvero.common.error.entity

sealed class ApiException(message: String? = null) : RuntimeException(message) {
    data object Unauthorized : ApiException()
    data object RefreshTokenExpired : ApiException()
    data object VerifyEmailError : ApiException()
    data object InvalidUserCredentials : ApiException()
    data object UserExistsWithSameEmail : ApiException()
    data object ConnectionSearchFailError : ApiException()
    data object CouldNotValidateProduct : ApiException()

    data class AboMigrationError(override val message: String?) : ApiException(message)
    /**
     * The message lists the exception's class name and localized message only when the exception
     * is non-null, then the path, the HTTP code and the body. For example, a null exception with
     * path "/a", code 500 and body "x" gives "/a\n\nHTTP:500\nx".
     */
    data class UnknownServerError(
        val exception: Exception?,
        val path: String,
        val httpCode: Int,
        val body: String
    ) : ApiException(
        "${exception?.let { "${exception::class.java.name}\n\n${exception.localizedMessage}\n\n" } ?: ""}$path\n\nHTTP:$httpCode\n$body"
    )

    data object EmailError : ApiException()
    data object AccountDisabled : ApiException()
    data object OldPasswordError : ApiException()
    data class ServerError(override val message: String?) : ApiException(message)
    data class ClientError(override val message: String?) : ApiException(message)
    data object NoBikesAvailable : ApiException()
    data object PurchaseMightHaveHappened : ApiException()

    data object WarningSimilarOrder : ApiException()
    data object UserDisabled : ApiException()
    data object WarningOpenOrder : ApiException()

    data object AgreeVagRadTariff : ApiException()
}
