/*
 * Collects model.userDataUpdated, reloading user info on each signal, and suspends until that flow
 * completes.
 */
package de.syrozo.nuernbergmobil.account.view.model

internal class AccountViewModelReloadLambda(
    private val model: AccountViewModel
) {

    suspend operator fun invoke() {
        model.userDataUpdated().collect(AccountViewModelReloadCollector(model))
    }
}
