/*
 * Builds a stream of progress values by combining three Boolean sources: a payment check, an abo
 * check and a one-time missing-data check against the given information. Payment and abo are
 * queried only when the requested validation types include them; otherwise each emits true once.
 * Non-idle states of those queries are forwarded to the channel as StateEffect, while only idle,
 * non-null data reaches combine. Since combine waits for every source to emit once, no progress
 * appears until both queries deliver idle, non-null data.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun userInformationProgress(
    repository: UserValidationRepositoryImpl,
    userValidationTypes: List<UserValidation>,
    channel: MutableSharedFlow<UserValidationEffect>,
    information: UserInformation,
): Flow<UserValidationRepositoryImpl.UserInformationProgress> {
    val hasValidPaymentIfNeeded = if (userValidationTypes.any { it is UserValidation.Payment }) {
        repository.hasValidPayment()
            .onEach { state ->
                if (!state.isIdle) {
                    channel.emit(UserValidationEffect.StateEffect(state))
                } else if (state is State.Error && state.error is LoadingPaymentException) {
                    // An idle state is still forwarded when it is an error caused by
                    // LoadingPaymentException; it then also passes the idle filter, and its data
                    // goes on only if non-null.
                    channel.emit(UserValidationEffect.StateEffect(state))
                }
            }
            .filter { it.isIdle }
            .map { it.data }
            .filterNotNull()
    } else {
        flow { emit(true) }
    }

    val hasValidAboIfNeeded = if (userValidationTypes.any { it is UserValidation.Abo }) {
        // Unlike the payment branch, idle errors here are not sent to the channel.
        repository.hasValidAbo()
            .onEach { state ->
                if (!state.isIdle) {
                    channel.emit(UserValidationEffect.StateEffect(state))
                }
            }
            .filter { it.isIdle }
            .map { it.data }
            .filterNotNull()
    } else {
        flow { emit(true) }
    }

    val missingDataCheck = flow {
        // Types not matched in the when, such as Payment or Abo, never count as missing. Example:
        // with types Name and BirthDate, lastname set and birthdate null, BirthDate remains, so
        // false is emitted.
        val missingDataRemaining = userValidationTypes.filter { userValidationType ->
            when (userValidationType) {
                is UserValidation.Address -> information.contactpostal.firstOrNull() == null
                is UserValidation.BirthDate -> information.birthdate == null
                is UserValidation.BirthPlace -> information.birthName == null ||
                        information.birthPlace == null ||
                        information.birthCountry == null
                is UserValidation.EmailConfirmation -> information.emailConfirmed != true
                is UserValidation.Name -> information.lastname == null
                is UserValidation.PhoneNumberConfirmation -> information.phoneNumberConfirmed != true
                else -> false
            }
        }
        emit(missingDataRemaining.isEmpty())
    }

    // A new progress is built whenever payment or abo emits again, reusing the single missing-data
    // result.
    return combine(
        hasValidPaymentIfNeeded,
        hasValidAboIfNeeded,
        missingDataCheck,
    ) { hasPayment: Boolean, hasAbo: Boolean?, missingDataRemaining: Boolean ->
        UserValidationRepositoryImpl.UserInformationProgress(
            validPayment = hasPayment,
            validAbo = hasAbo,
            missingDataRemaining = missingDataRemaining,
        )
    }
}
