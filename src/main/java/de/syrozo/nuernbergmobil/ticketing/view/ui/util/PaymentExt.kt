/*
 * Maps payment types to icon and title resources and builds a short display text for a stored
 * payment provider, falling back to the type's title when the provider lacks a label or registered
 * type.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.util

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.data.util.isEmailValid
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.R

/**
 * Any type other than the four listed, registered included, gets 0, which is never a valid
 * resource id, so callers must treat 0 as no icon.
 */
@DrawableRes
fun PaymentType.drawable(): Int {
  return when (this) {
    PaymentType.SEPA -> R.drawable.ic_sepa_card
    PaymentType.CC -> R.drawable.ic_credit_card
    PaymentType.companybudget -> R.drawable.ic_company_account
    PaymentType.PAYPAL_BILLING_AGREEMENT -> R.drawable.ic_paypal_logo
    else -> 0
  }
}

/**
 * Unlike drawable, registered has a title here; any other unlisted type gets 0.
 */
@StringRes
fun PaymentType.title(): Int {
  return when (this) {
    PaymentType.SEPA -> R.string.payment_type_logpay
    PaymentType.CC -> R.string.payment_type_credit_card
    PaymentType.companybudget -> R.string.payment_type_company_budget
    PaymentType.PAYPAL_BILLING_AGREEMENT -> R.string.payment_type_paypal
    PaymentType.registered -> R.string.payment_type_registered
    else -> 0
  }
}

fun PaymentProvider.formatLogPayMethod(resources: Resources): String {
  val label = this.label
  val registeredType = this.registeredType
  return if (label != null && registeredType != null) {
    when (registeredType) {
      PaymentType.CC -> {
        // The label must contain " /"; the text after the first one is taken as the card number.
        // For example, "Visa /1234567812345678" shows "5678". A label without " /", or with fewer
        // than four characters after it, throws.
        val cardNumber = label.split(" /")[1]
        resources.getString(
          R.string.purchase_card_placeholder,
          cardNumber.substring(cardNumber.length - 4))
      }
      // The label is split on spaces and the first word passing isEmailValid is shown; if no word
      // passes, email stays null.
      PaymentType.PAYPAL_BILLING_AGREEMENT -> {
        val patterns = label.split(" ")
        var email: String? = null
        for (pattern in patterns) {
          if (pattern.isEmailValid()) {
            email = pattern
            break
          }
        }
        resources.getString(
          R.string.purchase_paypal_placeholder,
          email)
      }
      else -> resources.getString(
        R.string.purchase_card_placeholder,
        label.substring(label.length - 4))
    }
  } else {
    // Reached when label or registeredType is null; the title comes from this.type, not from
    // registeredType.
    resources.getString(this.type.title())
  }
}
