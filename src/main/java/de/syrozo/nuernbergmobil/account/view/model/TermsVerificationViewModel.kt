/*
 * Runs the Abo account migration through the PT Nova repository in the view model scope, reporting
 * every resulting state to a callback.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.syrozo.core.account.data.repository.PTNovaRepository
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import javax.inject.Inject

class TermsVerificationViewModel @Inject constructor(
    private val ptNovaRepository: PTNovaRepository
) : BaseViewModel<TermsVerificationViewModel.Task>() {

    fun migrateAboAccount(
        email: String,
        password: String,
        legal: Boolean,
        marketing: Boolean,
        state: (State<Unit>) -> Unit
    ) {
        // Launched through launchSingle keyed by Task.ABO_MIGRATION, the task enum this
        // BaseViewModel is typed with.
        viewModelScope.launchSingle(Task.ABO_MIGRATION) {
            ptNovaRepository.migrateAboAccount(
                email,
                password,
                legal,
                marketing
            ).collect {
                // Every emitted State is forwarded unchanged, and the callback runs inside the
                // collecting coroutine.
                state.invoke(it)
            }
        }
    }

    enum class Task {
        ABO_MIGRATION
    }
}
