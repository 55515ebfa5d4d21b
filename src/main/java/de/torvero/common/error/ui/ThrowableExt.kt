/*
 * Turns any Throwable into a localized, user-facing message and logs how it was mapped. The public
 * entry first unwraps an IOException to its cause, then matches the error families (network, API,
 * account, EOS, payment) to string resources or to the exception's own message. Cases that are not
 * recognised, and some API cases, go to private helpers that return a generic "unexpected error"
 * text and log details. The nested when expressions have no else branch, so each family must stay
 * sealed for the code to compile. All strings come from the Resources passed in.
 */
package de.torvero.common.error.ui

import android.content.res.Resources
import de.torvero.common.R
import de.torvero.common.data.util.underAgeError
import de.torvero.common.error.entity.AccountException
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.entity.EosException
import de.torvero.common.error.entity.NetworkError
import de.torvero.common.error.entity.PaymentException
import java.io.IOException
import timber.log.Timber

/**
 * For ClientError, ServerError, AboMigrationError and AgreeVagRadTariff, the result is the
 * exception's own message, or an empty string if that is null.
 */
fun Throwable.toLocalizedMessage(resources: Resources): String {
    // Unwrapping first means an IOException wrapping, say, a NetworkError is matched by its
    // cause's type instead of falling into the generic branch.
    val ex = this.realException()
    // UnknownServerError, VerifyEmailError, WarningOpenOrder, WarningSimilarOrder and
    // NoBikesAvailable all call toUnexpectedError, but only UnknownServerError is smart-cast to
    // the more specific overload that adds the HTTP code.
    return when (ex) {
        is NetworkError -> when (ex) {
            is NetworkError.NoInternet -> resources.getString(R.string.error_no_internet)
            is NetworkError.ConnectionTimeout -> resources.getString(R.string.error_connection_timeout)
            is NetworkError.ServerConnectionError -> resources.getString(R.string.server_connection_error)
        }
        is ApiException -> when (ex) {
            is ApiException.ClientError -> ex.message ?: ""
            is ApiException.Unauthorized,
            ApiException.RefreshTokenExpired -> resources.getString(R.string.error_session_invalid)
            is ApiException.InvalidUserCredentials -> resources.getString(R.string.error_invalid_credentials)
            is ApiException.UserDisabled -> resources.getString(R.string.error_msg_refresh_token_failed_user_diabled)
            is ApiException.AccountDisabled -> resources.getString(R.string.error_msg_account_disabled)
            is ApiException.UnknownServerError -> ex.toUnexpectedError(resources)
            is ApiException.CouldNotValidateProduct -> resources.getString(R.string.error_no_price_caused_by_network_failure)
            is ApiException.PurchaseMightHaveHappened -> resources.getString(R.string.error_msg_connection_error_while_purchase)
            is ApiException.ServerError -> ex.message ?: ""
            is ApiException.AboMigrationError -> ex.message ?: ""
            is ApiException.EmailError -> resources.getString(R.string.error_email_already_verified)
            is ApiException.VerifyEmailError -> ex.toUnexpectedError(resources)
            is ApiException.ConnectionSearchFailError -> resources.getString(R.string.error_connection_search_fail)
            is ApiException.UserExistsWithSameEmail -> resources.getString(R.string.error_registration_email)
            is ApiException.AgreeVagRadTariff -> ex.message ?: ""
            is ApiException.WarningOpenOrder -> ex.toUnexpectedError(resources)
            is ApiException.WarningSimilarOrder -> ex.toUnexpectedError(resources)
            is ApiException.OldPasswordError -> resources.getString(R.string.error_old_password_is_wrong)
            is ApiException.NoBikesAvailable -> ex.toUnexpectedError(resources)
        }
        is AccountException -> when (ex) {
            is AccountException.InvalidInputError,
            is AccountException.IbanRequiredError -> resources.getString(R.string.error_ptnova_connection)
            is AccountException.PasswordPolicyNotMet -> resources.getString(R.string.error_abo_login_change_password_policy)
        }
        is EosException -> {
            // The result is the resource text, two line breaks, then the cause's localized
            // message, so an EOS error without a cause still ends with the two line breaks.
            when (ex) {
                is EosException.DownloadError -> resources.getString(R.string.error_eos_download)
                is EosException.SyncError -> resources.getString(R.string.error_eos_sync)
            } + "\n\n" + ex.cause?.localizedMessage.orEmpty()
        }
        is PaymentException -> when (ex) {
            is PaymentException.PayPalAgeError -> resources.getString(R.string.error_payment_paypal_underage)
            is PaymentException.MissingBirthdayError -> resources.getString(R.string.error_payment_missing_age)
            is PaymentException.AgeError -> resources.getString(ex.paymentType.underAgeError())
        }
        else -> ex.toUnexpectedError(resources)
    }.also {
        // Here this is the original throwable, not the unwrapped one, so the log shows both the
        // wrapper and the chosen text; fallback paths log a second time inside their helper.
        Timber.e(ex, "$this -> $it")
    }
}

/**
 * Passes httpCode as text into the format string, so a code of 503 appears as "503" in the
 * message.
 */
private fun ApiException.UnknownServerError.toUnexpectedError(resources: Resources): String =
    resources.getString(R.string.error_unexpected_error_with_error_code, httpCode.toString())
        .also { Timber.e("$localizedMessage -> $this") }

/**
 * Returns the same text for every type; only the log records the runtime class and message.
 */
private fun Throwable.toUnexpectedError(resources: Resources): String =
    resources.getString(R.string.error_unexpected_error)
        .also { Timber.e("${this::class.java}:\n\n$localizedMessage") }

/**
 * Unwraps an [IOException] that carries a cause.
 *
 * Returns the cause if this is an [IOException] with a cause, otherwise this throwable itself.
 */
fun Throwable.realException(): Throwable =
    if (this is IOException && cause != null) cause!! else this
