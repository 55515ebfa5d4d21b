/*
 * Callbacks through which the registration input delegates report text changes, date-picker
 * requests and info-button clicks for a field.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.delegates

import de.lorrerel.bmm.network.model.backend.BmmVerificationField

interface BmmInputDelegateListener {
    fun onTextChanged(verificationField: BmmVerificationField, text: String)

    fun showDatePicker(verificationField: BmmVerificationField)

    fun onInfoButtonClicked(verificationField: BmmVerificationField)
}
