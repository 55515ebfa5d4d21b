/*
 * Acts as a suspending function from LoginState to a flow of user information taken from the view
 * model's userRepository.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow

/**
 * Loads [UserInformation] based on changes of [LoginState].
 */
internal class UserInformationLoader(
    private val model: VoucherViewModel
) : suspend (LoginState) -> Flow<State<UserInformation>> {

    /**
     * The state argument is not read, so every login state change asks the repository for the same
     * flow.
     */
    override suspend operator fun invoke(state: LoginState): Flow<State<UserInformation>> =
        model.userRepository.getUserInformation()

}
