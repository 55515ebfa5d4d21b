/*
 * Shows a help sheet whose buttons lead to outside contact channels: the phone dialer, an email
 * draft, a web FAQ page, or in-app messaging through the view model. All wiring happens once in
 * onViewCreated. The messaging path also closes a tutorial sheet that may sit beneath this one, so
 * both sheets leave together.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.view.util.sendEmailIntent
import de.syrozo.nuernbergmobil.databinding.VoiHelpFragmentBinding
import de.syrozo.nuernbergmobil.voi.model.VoiHelpViewModel

/**
 * Bottom Sheet Modal to display Voi Help options.
 *
 * @see VoiTutorialFragment
 */
@AndroidEntryPoint
class VoiHelpFragment :
    Hilt_VoiHelpFragment<VoiHelpFragmentBinding>(R.layout.voi_help_fragment) {

    override val binding by viewBinding(VoiHelpFragmentBinding::bind)
    /**
     * Scoped to this fragment, so the view model lives only as long as this sheet.
     */
    private val viewModel: VoiHelpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setTitle(R.string.voi_help_title)
            setNavigationIcon(R.drawable.ic_modal_back)
            setNavigationContentDescription(getString(R.string.cd_back))
            setNavigationOnClickListener { dismiss() }
        }

        // The help text is a string resource rendered as HTML, so it can carry markup.
        binding.helpTV.setHtml(getString(R.string.voi_help_details))
        // phone
        binding.phoneBtn.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+498000002709", null))
            startActivity(intent)
        }
        // e-mail
        binding.emailBtn.setOnClickListener {
            // If the fragment is no longer attached, context is null and the tap does nothing.
            context?.let {
                it.sendEmailIntent(
                    emailAddress = "support@voiapp.io",
                    subject = getString(R.string.voi_help_email_title)
                )
            }
        }
        // faq
        binding.faqBtn.setOnClickListener {
            "https://help.voi.com/lang/de/".openUrl(it.context)
        }

        binding.customerSupportBtn.setOnClickListener {
            // Navigation is requested before the sheets are dismissed, while this fragment and its
            // view model are still alive.
            viewModel.navigateToMessengerServiceChannel()
            // Close tutorial and help modal
            (parentFragmentManager.findFragmentByTag("VoiTutorialFragment") as? BottomSheetDialogFragment)?.dismiss()
            // The tag lookup above yields null when no such fragment exists or it is not a bottom
            // sheet, and the safe call then skips it; this sheet is closed either way.
            this.dismiss()
        }
    }
}
