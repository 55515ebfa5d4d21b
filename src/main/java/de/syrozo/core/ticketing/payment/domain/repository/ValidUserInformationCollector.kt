/*
 * Maps each upstream State of user information to a State of the chosen payment type. Loading and
 * error pass through retyped, while an idle state is checked for a birth date and the age that
 * payment type needs.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.data.util.ageCheck
import de.torvero.common.error.entity.PaymentException
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.FlowCollector

public class ValidUserInformationCollector<T>(
  private val downstream: FlowCollector<State<PaymentType>>,
  private val type: PaymentType,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // Every upstream value must be a State; anything else throws ClassCastException here.
    val data = value as State<*>
    downstream.emit(
      when (data) {
        is State.Loading<*> -> emitLoading(data)
        is State.Error<*> -> emitError(data)
        is State.Idle<*> -> emitInformation(data)
      }
    )
  }

  private fun emitInformation(state: State.Idle<*>): State<PaymentType> {
    // A null payload or a missing birth date yields MissingBirthdayError before any age check is
    // made.
    val birthDate = (state.data as UserInformation?)?.birthdate ?: return State.error(PaymentException.MissingBirthdayError())
    // Minimum age the user must have for the selected payment type
    val requiredAge = when (type) {
      PaymentType.SEPA -> 18
      PaymentType.PAYPAL_BILLING_AGREEMENT,
      PaymentType.CC -> 16

      else -> 0
    }

    // For example, SEPA checks age 18, a card or billing agreement checks 16, and any other type
    // checks 0.
    return if (birthDate.ageCheck(requiredAge)) State.idle(type) else State.error(PaymentException.AgeError(type))
  }

  private fun emitError(state: State.Error<*>): State<PaymentType> {
    return State.error(state.error)
  }

  private fun emitLoading(state: State.Loading<*>): State<PaymentType> {
    return State.loading()
  }
}
