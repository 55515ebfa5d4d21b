/*
 * Copies each user information value from the repository into the view model, suspending until
 * that flow ends.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.syrozo.core.account.data.repository.UserRepository

internal suspend fun collectUserInformation(
    userRepository: UserRepository,
    viewModel: PersonalDataViewModel
) {
    userRepository.getUserInformation().collect {
        viewModel.userInformation.value = it
    }
}
