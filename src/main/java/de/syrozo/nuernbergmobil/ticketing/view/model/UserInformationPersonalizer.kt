/*
 * For each state holding user data, passes the first name, last name and birthdate to the purchase
 * option repository's changePersonalization; states with null data change nothing.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector

internal class UserInformationPersonalizer(
    private val model: VoucherViewModel
) : FlowCollector<State<UserInformation>> {

    override suspend fun emit(value: State<UserInformation>) {
        value.data?.run {
            model.purchaseOptionRepository.changePersonalization(firstname, lastname, birthdate)
        }
    }

}
