/*
 * Shows a message of the day that arrives as a parcelable argument, and lets the user close it or
 * mark it so it is not shown again. newInstance stores the message in the arguments under INFO,
 * the info getter reads it back on each access, and onViewCreated fills the views and wires both
 * buttons. Marking records a Once label built from the message id.
 */
package de.syrozo.nuernbergmobil.main.view.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.messageoftheday.domain.entity.MessageOfTheDayResponse
import de.torvero.common.ui.util.loadImage
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.MessageOfTheDayOnboardingFragmentBinding

import jonathanfinerty.once.Once

@AndroidEntryPoint
class MessageOfTheDayBoardingFragment :
    Hilt_MessageOfTheDayBoardingFragment<MessageOfTheDayOnboardingFragmentBinding>(R.layout.message_of_the_day_onboarding_fragment) {
    override val binding: MessageOfTheDayOnboardingFragmentBinding by viewBinding(
        MessageOfTheDayOnboardingFragmentBinding::bind
    )

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set,
     * and the result is null when the key is missing.
     */
    private val info: MessageOfTheDayResponse?
        get() = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(INFO, MessageOfTheDayResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(INFO) as? MessageOfTheDayResponse
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_modal_close)
                navigationContentDescription = getString(R.string.cd_close)
                setNavigationOnClickListener { dismiss() }
            }

            // With no message the views keep their layout contents and next gets no click
            // listener.
            info?.also { motd ->
                title.text = motd.title
                details.text = motd.content
                infoImage.apply {
                    // The image is hidden when the URL is null or blank, yet a blank but non-null
                    // URL still reaches loadImage.
                    isVisible = !motd.imageUrl.isNullOrBlank()
                    motd.imageUrl?.also { imageUrl ->
                        loadImage(requireContext(), imageUrl)
                    }
                }
                next.setOnClickListener {
                    if (checkDoNotShowAgain.isChecked) {
                        doNotShowAgain(motd)
                    }
                    dismiss()
                }
            }
        }
    }

    private fun doNotShowAgain(info: MessageOfTheDayResponse) =
        Once.markDone(getOnceLabel(info))

    companion object {
        private const val INFO = "info"
        // For an id of 7 the label is motd_7, so messages with the same id share one label.
        fun getOnceLabel(importantInfo: MessageOfTheDayResponse) =
            "motd_${importantInfo.id}"

        fun newInstance(info: MessageOfTheDayResponse) =
            MessageOfTheDayBoardingFragment().apply {
                arguments = bundleOf(INFO to info)
            }
    }
}
