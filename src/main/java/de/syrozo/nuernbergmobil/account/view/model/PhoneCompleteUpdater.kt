package de.syrozo.nuernbergmobil.account.view.model

import de.syrozo.core.common.util.validatePhoneNumber

internal class PhoneCompleteUpdater(private val viewModel: PersonalDataViewModel) {

    fun update(phone: String?) {
        // While required data is still null, only a valid entered number counts as complete.
        val requiredData = viewModel.requiredData.value
        // complete when a valid phone number is entered or the phone number is not required
        viewModel.phoneComplete.value =
            (!phone.isNullOrEmpty() && phone.validatePhoneNumber()) || (requiredData != null && !requiredData.phone)
    }
}
