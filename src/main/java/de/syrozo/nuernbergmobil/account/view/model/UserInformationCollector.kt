/*
 * Stores each user-information state, then collects the repository's country list into the view
 * model. Because emit waits for the country flow to finish, the upstream cannot deliver the next
 * user state until then.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

internal class UserInformationCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<State<UserInformation>> {
    override suspend fun emit(value: State<UserInformation>) {
        viewModel._userInformation.value = value
        viewModel.userRepository.getCountryList()
            .collect(CountryListCollector(viewModel))
    }
}
