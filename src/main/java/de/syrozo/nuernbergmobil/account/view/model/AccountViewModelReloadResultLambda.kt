/*
 * Applies a reload result: clears the loading flag, then stores the received State in
 * _userInformation as is, whether or not it holds data.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

internal class AccountViewModelReloadResultLambda(
    private val model: AccountViewModel
) {

    suspend operator fun invoke(state: State<UserInformation>) {
        model._loading.value = false
        model._userInformation.value = state
    }
}
