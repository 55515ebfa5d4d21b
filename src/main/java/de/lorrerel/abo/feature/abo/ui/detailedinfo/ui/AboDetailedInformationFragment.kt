/*
 * Full-screen bottom sheet that explains one abo input field, chosen by the aboType and
 * aboInputField navigation arguments. onViewCreated sets the toolbar title from the field's string
 * resource and announces it for accessibility. It then swaps the back icon for a close icon that
 * dismisses the sheet and fills the info text to match the type and field.
 */
package de.lorrerel.abo.feature.abo.ui.detailedinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import de.lorrerel.abo.R
import de.lorrerel.abo.databinding.AboFragmentDetailedInformationBinding
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.shared.ui.FullScreenViewBindingBottomSheetDialogFragment

class AboDetailedInformationFragment :
    FullScreenViewBindingBottomSheetDialogFragment<AboFragmentDetailedInformationBinding>() {

    private val args by navArgs<AboDetailedInformationFragmentArgs>()

    /**
     * Lazy, so the navigation arguments are read on first use in onViewCreated rather than at
     * construction.
     */
    private val aboType by lazy { args.aboType }
    private val aboInputField by lazy { args.aboInputField }

    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AboFragmentDetailedInformationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            detailedInformationToolbar.apply {
                // Each branch ends in the field's title. For example, DbRegioAbo with DbAboNumber
                // fails the first three tests and reaches the else cast.
                val toolbarTitle = when {
                    aboType == AboType.VagAbo -> aboInputField.title
                    aboType != AboType.VagAbo && aboInputField !is AboInputField.DbAboNumber &&
                        aboInputField !is AboInputField.BirthdateDbAbo -> aboInputField.title
                    aboType == AboType.InfraAbo -> aboInputField.title
                    // DB abo fields carry their own title
                    else -> (aboInputField as? AboInputField.DbAboNumber)?.title
                        ?: (aboInputField as? AboInputField.BirthdateDbAbo)?.title
                }
                // A title string "Number*" becomes "Number". If toolbarTitle is null, the toolbar
                // title is left as it was.
                toolbarTitle?.let { title = getString(it).replace("*", "") }
            }
            // Must run after the title is set above, so the announcement reads the new title.
            root.announceForAccessibility(detailedInformationToolbar.title)
            detailedInformationToolbar.backIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shared_button_toolbar_close
                )
            )
            detailedInformationToolbar.backIcon.setOnClickListener {
                dismiss()
            }

            // Type and field combinations not matched here leave textViewInfo and infoImage as the
            // layout defines them.
            when(aboType) {
                AboType.InfraAbo, AboType.VagAbo -> when(aboInputField) {
                    // Only this field makes infoImage visible and gives it a drawable.
                    AboInputField.EticketNumber -> {
                        textViewInfo.setText(R.string.abo_description_vag_e_ticket_number)
                        infoImage.isVisible = true
                        infoImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.abo_vag_e_ticket_no_info
                            )
                        )
                    }

                    AboInputField.VagAboCustomerNumber -> {
                        textViewInfo.setText(R.string.abo_description_vag_customer_number)
                    }

                    else -> {}
                }
                AboType.DbRegioAbo -> when (aboInputField) {
                    AboInputField.DbAboNumber -> {
                        textViewInfo.setText(R.string.abo_description_db_abo_number)
                    }

                    else -> {}
                }
                else -> {}
            }
        }
    }
}
