/*
 * Shows a marketing-consent switch. On view creation it asks the view model to reload, links the
 * toolbar to navigation, sends each tap on the switch as an update, and collects the view model's
 * state and error flows. Each state sets the loading indicator's visibility. The switch is checked
 * only when the agreement list holds a MARKETING entry whose agreement flag is true.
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
import de.syrozo.nuernbergmobil.databinding.SettingsMarketingBinding

@AndroidEntryPoint
class MarketingSettingFragment :
    Hilt_MarketingSettingFragment<SettingsMarketingBinding>(R.layout.settings_marketing) {

    override val binding by viewBinding(SettingsMarketingBinding::bind)

    private val viewModel: AgreementViewModel by viewModels()

    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reload runs on every view creation, so the agreements are fetched again each time
        // the view is rebuilt.
        viewModel.reload()

        binding.toolbar.setupWithNavController(findNavController())

        binding.receiveMarketing.setOnClickListener {
            // The click listener runs after the switch has toggled, so isChecked is already the
            // value the user just chose.
            viewModel.updateMarketing(binding.receiveMarketing.isChecked)
        }

        safeLaunchInFragment(this, viewModel.state) {
            renderUiState(it)
        }

        safeLaunchInFragment(this, viewModel.error()) { view.showError(it) }

    }

    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    private fun renderUiState(uiState: AgreementUiState) {
        // isInvisible keeps the indicator's layout space when it is hidden, so the layout does not
        // shift.
        binding.loading.isInvisible = !uiState.isLoading
        // A null agreement list leaves the switch as it is, while an empty list unchecks it.
        uiState.agreement?.let { agreements ->
            binding.receiveMarketing.isChecked =
                agreements.find { it.type == Agreement.Type.MARKETING && it.agreement } != null
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
    }
}
