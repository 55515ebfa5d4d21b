/*
 * Applies a CompanyAccountUiState to an AccountConnectPlusBinding: the loading overlay follows
 * isLoading, and the abo view takes the title resource when one is given.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.view.View
import de.syrozo.nuernbergmobil.account.view.model.CompanyAccountViewModel
import de.syrozo.nuernbergmobil.databinding.AccountConnectPlusBinding

internal class AccountConnectPlusLoadingRenderer(
    private val binding: AccountConnectPlusBinding,
) {
    fun render(uiState: CompanyAccountViewModel.CompanyAccountUiState) {
        binding.loadingOverlay.visibility =
            if (uiState.isLoading == true)
                View.VISIBLE
            else View.GONE

        // With no resource id, the abo view keeps whatever text it already had.
        if (uiState.aboTitleStringResId != null) {
            binding.abo.setText(uiState.aboTitleStringResId)
        }
    }

}
