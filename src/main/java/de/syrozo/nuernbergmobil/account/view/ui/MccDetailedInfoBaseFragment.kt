/*
 * Shows a detailed-info screen whose toolbar back icon is replaced with a red close drawable from
 * the bmm resources. Tapping that icon calls dismiss() to close the screen.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.viewBinding
import de.lorrerel.bmm.databinding.BmmMccDetailedInfoFragmentBinding
import de.syrozo.nuernbergmobil.R

@AndroidEntryPoint
class MccDetailedInfoBaseFragment :
    Hilt_MccDetailedInfoBaseFragment<BmmMccDetailedInfoFragmentBinding>(R.layout.bmm_mcc_detailed_info_fragment) {

    override val binding by viewBinding(BmmMccDetailedInfoFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mccToolbar.backIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                de.lorrerel.bmm.R.drawable.shared_button_toolbar_close_red
            )
        )

        // The listener is set on the same icon view that received the close drawable, so its click
        // handling matches the swapped image.
        binding.mccToolbar.backIcon.setOnClickListener {
            dismiss()
        }
    }
}
