/*
 * Defines a closed set of singleton form fields, each pairing a string resource id for its title
 * with a flag for showing an info icon; being Parcelable, any field can be placed in a Bundle as a
 * navigation argument.
 */
package de.lorrerel.abo.feature.abo.ui.registration

import android.os.Parcelable
import de.lorrerel.abo.R
import kotlinx.parcelize.Parcelize

/**
 * Only VagAboCustomerNumber, EticketNumber and DbAboNumber set showInfoIcon to true; every other
 * field shows no icon.
 */
sealed class AboInputField(val title: Int, val showInfoIcon: Boolean) : Parcelable {

    @Parcelize object VagAboCustomerNumber : AboInputField(title = R.string.abo_input_title_customer_number_vag, showInfoIcon = true)

    @Parcelize object EticketNumber : AboInputField(title = R.string.abo_input_title_abo_number_vag, showInfoIcon = true)

    @Parcelize object Birthdate : AboInputField(title = R.string.abo_input_title_birth_date_vag, showInfoIcon = false)

    @Parcelize object BirthdateDbAbo : AboInputField(title = R.string.abo_input_title_birth_date_db, showInfoIcon = false)

    @Parcelize object DbAboNumber : AboInputField(title = R.string.abo_input_title_abo_number_db, showInfoIcon = true)

    @Parcelize object CustomerNumber : AboInputField(title = R.string.abo_input_customer_number_title, showInfoIcon = false)

    @Parcelize object Iban : AboInputField(title = R.string.abo_input_title_iban_suffix, showInfoIcon = false)
}
