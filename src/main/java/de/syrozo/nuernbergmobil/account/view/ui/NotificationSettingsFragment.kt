/*
 * Shows and edits email preferences for nextbike and Voi, each as a pair of checkable views.
 * Clicks pass a boolean to the view model, and the checked views are then set from the state the
 * fragment collects, not from the click itself. Errors from the view model's separate error stream
 * are shown on the root view. The data is reloaded each time the view is created.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.AgreementUiState
import de.syrozo.nuernbergmobil.account.view.model.AgreementViewModel
import de.syrozo.nuernbergmobil.databinding.SettingsNotificationsBinding

@AndroidEntryPoint
class NotificationSettingsFragment :
    Hilt_NotificationSettingsFragment<SettingsNotificationsBinding>(R.layout.settings_notifications) {

    override val binding: SettingsNotificationsBinding by viewBinding(SettingsNotificationsBinding::bind)
    private val viewModel: AgreementViewModel by viewModels()
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.reload()
        with(toolbar) {
            val navController = findNavController()
            setupWithNavController(navController)
        }

        // The email view sends false and the rental-history view sends true, the same mapping
        // renderUiState uses when checking them.
        nextbikeEmail.setOnClickListener { viewModel.updateNextBikeEmailPreferences(false) }
        nextbikeRentalHistory.setOnClickListener { viewModel.updateNextBikeEmailPreferences(true) }

        voiEmail.setOnClickListener { viewModel.updateVoiEmailPreferences(false) }
        voiRentalHistory.setOnClickListener { viewModel.updateVoiEmailPreferences(true) }


        safeLaunchInFragment(viewModel.state) { renderUiState(it) }
        safeLaunchInFragment(viewModel.error()) { error -> view.showError(error) }
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    private fun renderUiState(uiState: AgreementUiState) = with(binding) {
        // isInvisible keeps the loading view's space in the layout, so the content does not shift
        // while loading.
        loading.isInvisible = !uiState.isLoading
        // A null agreement list leaves the checked views unchanged.
        uiState.agreement?.let {
            // A missing NEXTBIKE_EMAIL entry, or one whose agreement is null or false, counts as
            // false, so nextbikeEmail is checked; exactly one view of each pair ends up checked.
            val nextbike = it.firstOrNull { agreement -> agreement.type == Agreement.Type.NEXTBIKE_EMAIL }
                ?.let { agreement -> agreement.agreement } == true
            nextbikeEmail.isChecked = !nextbike
            nextbikeRentalHistory.isChecked = nextbike

            // The same rule applies to VOI_EMAIL: only agreement true checks voiRentalHistory.
            val voi = it.firstOrNull { agreement -> agreement.type == Agreement.Type.VOI_EMAIL }
                ?.let { agreement -> agreement.agreement } == true
            voiEmail.isChecked = !voi
            voiRentalHistory.isChecked = voi
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so it is applied again after returning from
        // another screen.
        requireActivity().makeTransparentStatusBar(false)
    }

}
