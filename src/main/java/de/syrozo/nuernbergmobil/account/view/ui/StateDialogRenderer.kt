/*
 * Reacts to a State<Boolean> result on the account screen. An idle state holding true shows a
 * permission message. Any other idle value navigates to the change-email destination within the
 * account navigation graph. An error is shown on the view, and loading does nothing.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.view.View
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.setCurrentDestinationAndNavigate
import de.syrozo.nuernbergmobil.R

internal class StateDialogRenderer(private val view: View, private val fragment: AccountFragment) {

    fun render(state: State<Boolean>) {
        when(state) {
            is State.Idle -> {
                val canTrackUser = state.data
                // Both false and null data lead to navigation, not to the message.
                if (canTrackUser == true) {
                    fragment.getString(R.string.account_change_data_permitted).run {
                        view.showMessage(this)
                    }
                } else {
                    // If findNavController returns null, nothing happens.
                    fragment.findNavController()?.setCurrentDestinationAndNavigate(
                        AccountFragmentDirections.showChangeEmail(),
                        R.navigation.account_navigation,
                        R.id.accountFragment
                    )
                }
            }

            is State.Error -> {
                view.showError(
                    state.error
                )
            }

            is State.Loading -> Unit
        }
    }
}
