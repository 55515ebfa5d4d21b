/*
 * Sends the first and last name from each state that carries data to the view model's changeName;
 * states whose data is null are skipped.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

internal class NameChangeCollector(
    private val model: VoucherViewModel
) : FlowCollector<State<UserInformation>> {

    override suspend fun emit(value: State<UserInformation>) {
        value.data?.run {
            model.changeName(firstname, lastname)
        }
    }

}
