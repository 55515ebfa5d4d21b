/*
 * Turns a map of verification fields and their entered values into the flat item list for the
 * registration adapter. createAdapterList is the entry point and appends items in a fixed order
 * through small private helpers: an optional description, a spacer, one input per field, an
 * optional required-field hint and optional HTML terms.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.adapter

import de.lorrerel.bmm.R
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmDateInputDelegate
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmTextInputDelegate
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import de.lorrerel.bmm.network.model.backend.VerificationFieldType
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.ui.delegates.delegates.SmallTextDelegate
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TextDelegate
import de.lorrerel.shared.utils.extensions.isNullOrFalse

object BmmRegistrationDataManager {

    /**
     * Take a two-entry map of a Date field and another field, with showHeaderInfo true,
     * showTermsAndConditions false and at least one editable field: the result is TextData,
     * SpaceData(16), date input, text input, SmallTextData. An empty map yields only the spacer
     * plus any header and terms text.
     */
    fun createAdapterList(
        bmmMap: MutableMap<BmmVerificationField, String>,
        showHeaderInfo: Boolean,
        showTermsAndConditions: Boolean
    ): MutableList<AdapterData<*>> {
        val list: MutableList<AdapterData<*>> = ArrayList()
        if (showHeaderInfo) {
            addText(list, R.string.bmm_description, false)
        }
        addSpace(list, 16)
        addTextInputFields(list, bmmMap)
        // the "required field" hint is shown as soon as one field is editable
        if (bmmMap.isNotEmpty() && bmmMap.keys.any { it.isReadOnly.isNullOrFalse() }) {
            list.add(SmallTextDelegate.SmallTextData(R.string.bmm_field_required))
        }
        if (showTermsAndConditions) {
            addText(list, R.string.bmm_terms_and_conditions, true)
        }
        return list
    }

    private fun addTextInputFields(list: MutableList<AdapterData<*>>, bmmMap: Map<BmmVerificationField, String>) {
        // Inputs appear in the map's iteration order, so the map type the caller passes decides
        // the order of fields on screen.
        for ((verificationField, enteredData) in bmmMap) {
            when (verificationField.type) {
                VerificationFieldType.Date -> list.add(
                    BmmDateInputDelegate.BmmDateInputDelegateData(enteredData, verificationField)
                )
                else -> list.add(BmmTextInputDelegate.BmmTextInputDelegateData(verificationField))
            }
        }
    }

    private fun addText(list: MutableList<AdapterData<*>>, stringResId: Int, isHtml: Boolean) {
        list.add(TextDelegate.TextData(stringResId, isHtml))
    }

    private fun addSpace(list: MutableList<AdapterData<*>>, heightInDp: Int) {
        list.add(SpaceDelegate.SpaceData(heightInDp))
    }
}
