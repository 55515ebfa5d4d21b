/*
 * Describes the checks a user must pass as parcelable values, and groups them into fixed
 * requirement lists. Each subclass is one check, and required defaults to true. Age carries the
 * minimum age, and Payment carries the payment type to check against. The companion holds preset
 * lists, and every preset begins with Personal and Address before adding further checks.
 */
package de.syrozo.core.validation.domain.entity

import android.os.Parcelable
import de.syrozo.core.ticketing.payment.domain.entity.PaymentDomainType
import kotlinx.parcelize.Parcelize

/**
 * Subclasses override required in their own constructors, so it takes part in equals, copy and
 * parceling of each data class.
 */
sealed class UserValidation(open val required: Boolean = true) : Parcelable {

    @Parcelize
    data class Personal(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class Address(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class Phone(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class Abo(override val required: Boolean = true) : UserValidation(required = required)

    /**
     * paymentDomainType has no default, so every Payment must name a type. The presets use VAG_RAD
     * or TICKETING.
     */
    @Parcelize
    data class Payment(override val required: Boolean = true, val paymentDomainType: PaymentDomainType) :
        UserValidation(required = required)

    /**
     * age comes before required, so Age(18) sets the minimum age, while Age(18, false) makes the
     * check optional.
     */
    @Parcelize
    data class Age(val age: Int, override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class BirthDate(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class BirthPlace(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class EmailConfirmation(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class Name(override val required: Boolean = true) : UserValidation(required = required)

    @Parcelize
    data class PhoneNumberConfirmation(override val required: Boolean = true) : UserValidation(required = required)

    /**
     * The lists are built once with the companion and then shared. Because they hold data-class
     * instances, they compare by value. For example, ticketing, paymentProviders and login are
     * equal lists.
     */
    companion object {
        val vagAccount = listOf(
            Personal(),
            Address(),
            Phone()
        )

        val companyAccount = listOf(
            Personal(),
            Address(),
            Payment(paymentDomainType = PaymentDomainType.VAG_RAD)
        )

        /**
         * germanyTicket and voi differ only in payment type: TICKETING here, VAG_RAD in voi.
         */
        val germanyTicket = listOf(
            Personal(),
            Address(),
            Age(age = 18),
            Payment(paymentDomainType = PaymentDomainType.TICKETING)
        )

        val nextBike = listOf(
            Personal(),
            Address(),
            Phone(),
            Age(age = 18),
            Payment(paymentDomainType = PaymentDomainType.VAG_RAD)
        )

        val voi = listOf(
            Personal(),
            Address(),
            Age(age = 18),
            Payment(paymentDomainType = PaymentDomainType.VAG_RAD)
        )

        val ticketing = listOf(
            Personal(),
            Address()
        )

        val paymentProviders = listOf(
            Personal(),
            Address()
        )

        val paymentTicketing = listOf(
            Personal(),
            Address(),
            Payment(paymentDomainType = PaymentDomainType.TICKETING)
        )

        /**
         * Phone(false) keeps the phone check but marks it optional. This is the only non-required
         * entry in any preset, while vagAccount requires the same three checks.
         */
        val account = listOf(
            Personal(),
            Address(),
            Phone(false)
        )

        val login = listOf(
            Personal(),
            Address()
        )
    }
}
