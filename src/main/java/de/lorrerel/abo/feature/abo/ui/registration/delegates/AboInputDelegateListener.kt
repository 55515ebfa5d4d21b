/*
 * Keeps row delegates such as AboIbanInputDelegate free of screen logic: they only call these
 * methods, and the implementing screen decides what each text change, click or selection does.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField

/**
 * Callbacks from the form rows, each naming the field it concerns.
 */
interface AboInputDelegateListener {
    fun onTextChanged(aboInputField: AboInputField, text: String)

    fun onDateInputFieldClicked(selectedAboType: AboType, aboInputField: AboInputField, enteredData: String)

    fun onAboTypeDropDownClicked()

    fun onInfoIconClicked(aboType: AboType, aboInputField: AboInputField)

    fun onVagAboInputTypeSelected(selectedInputField: AboInputField)
}
