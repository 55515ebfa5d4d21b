/*
 * Shows a single verification field in a full-screen bottom sheet, reading the field from the
 * navigation arguments. The field's label becomes the toolbar title and its description becomes
 * the body text. The toolbar's close icon dismisses the sheet.
 */
package de.lorrerel.bmm.firmenkonto.ui.detailedinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmFragmentDetailedInformationBinding
import de.lorrerel.shared.ui.FullScreenViewBindingBottomSheetDialogFragment

class BmmDetailedInformationFragment : FullScreenViewBindingBottomSheetDialogFragment<BmmFragmentDetailedInformationBinding>() {

    /**
     * Parsed lazily from the fragment's arguments on first access, which throws if the field
     * argument is missing.
     */
    private val navArgs: BmmDetailedInformationFragmentArgs by navArgs()

    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BmmFragmentDetailedInformationBinding {

        // Passes false so the inflated layout is not attached to the container here.
        return BmmFragmentDetailedInformationBinding.inflate(
            inflater, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            detailedInformationToolbar.apply {
                title = navArgs.bmmVerificationField.label
                // Swaps the toolbar's back icon for a close drawable, matching the dismiss action
                // set on the next line.
                backIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shared_button_toolbar_close))
                backIcon.setOnClickListener { dismiss() }
            }
            textViewInfo.text = navArgs.bmmVerificationField.description
        }
    }
}
