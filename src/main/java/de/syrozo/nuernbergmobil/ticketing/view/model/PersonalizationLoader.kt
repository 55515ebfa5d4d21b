/*
 * Maps a login state to the user-information flow from the view model's user repository, and it
 * makes the same repository call for any login state.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
internal class PersonalizationLoader(private val viewModel: PurchaseViewModel) {

  suspend operator fun invoke(state: LoginState): Flow<State<UserInformation>> =
    viewModel.userRepository.getUserInformation()
}
