/*
 * Shows a full-screen bottom sheet of detailed information built from the inflated binding. After
 * the base class creates the view, the toolbar's back icon gets a red close drawable and closes
 * the sheet when tapped.
 */
package de.lorrerel.bmm.mcc.detailedinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmMccDetailedInfoFragmentBinding
import de.lorrerel.shared.ui.FullScreenViewBindingBottomSheetDialogFragment

class MccDetailedInformationFragment : FullScreenViewBindingBottomSheetDialogFragment<BmmMccDetailedInfoFragmentBinding>() {

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): BmmMccDetailedInfoFragmentBinding {
        val binding = BmmMccDetailedInfoFragmentBinding.inflate(inflater, container, false)

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            mccToolbar.apply {
                backIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shared_button_toolbar_close_red))
                // The qualified this is needed because inside apply the receiver is the toolbar
                // binding, so dismiss must be aimed at the fragment.
                backIcon.setOnClickListener { this@MccDetailedInformationFragment.dismiss() }
            }
        }
    }
}
