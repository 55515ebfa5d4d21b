/*
 * Shows the registration profile modal with a close toolbar, a PT Nova card, a profile button and
 * an account button. The card's connect action opens the account modal at its company account
 * screen, and the profile button opens the personal data modal with the account validation rules.
 * The card is hidden or shown again each time the view model's connection check reports a state.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.RegistrationProfileViewModel
import de.syrozo.nuernbergmobil.databinding.RegistrationProfileFragmentBinding

@AndroidEntryPoint
class RegistrationProfileFragment : Hilt_RegistrationProfileFragment<RegistrationProfileFragmentBinding>(
    R.layout.registration_profile_fragment
) {
    override val binding by viewBinding(RegistrationProfileFragmentBinding::bind)

    private val viewModel by viewModels<RegistrationProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_modal_close)
                setNavigationContentDescription(getString(R.string.cd_close))
                setNavigationOnClickListener { dismiss() }
            }

            ptNovaCardDescription.setHtml(getString(R.string.registration_card_pt_nova_description))

            ptNovaCardConnect.setOnClickListener {
                // The account modal is shown through the parent fragment manager, so it opens
                // beside this modal rather than inside it.
                parentFragmentManager.show(AccountModalFragment.newInstance(startDestination = R.id.companyAccountFragment))
            }

            // start personal details modal
            profileButton.setOnClickListener {
                parentFragmentManager.show(
                    PersonalDataFragment.newInstance(
                        ArrayList(UserValidation.account)
                    )
                )
            }

            // This closes the modal in the same way as the toolbar's close icon.
            accountButton.setOnClickListener { dismiss() }

            // hide the PT Nova card once the connection is established
            safeLaunchInFragment(this@RegistrationProfileFragment, viewModel.ptNovaConnection()) {
                // Only an Idle state whose data is true counts as connected. Any other state, or
                // Idle with false or null data, keeps the card visible.
                val isConnected = it is State.Idle && it.data == true
                ptNovaCard.visibility = if (isConnected) View.GONE else View.VISIBLE
            }
        }
    }
}
