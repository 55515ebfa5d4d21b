/*
 * Shows an onboarding sheet that can be closed from the toolbar or the next button, with one HTML
 * text block that opens the catalog sheet on touch. The custom movement method keeps the usual
 * link handling and adds that extra step. Everything is set up in onViewCreated.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VoiOnboardingFragmentBinding

/**
 * Bottom Sheet Modal to display Voi Onboarding.
 */
@AndroidEntryPoint
class VoiOnboardingFragment :
    Hilt_VoiOnboardingFragment<VoiOnboardingFragmentBinding>(R.layout.voi_onboarding_fragment) {

    override val binding by viewBinding(VoiOnboardingFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            setNavigationOnClickListener { dismiss() }
        }

        // The next button just closes the sheet; it leads to no further page.
        binding.next.setOnClickListener { dismiss() }

        with(binding.point3Text) {
            // Any focus change, gained or lost, clears an error shown on this text view.
            setOnFocusChangeListener { _, _ -> this.error = null }
            setHtml(getString(R.string.voi_onboarding_point3))
            // A LinkMovementMethod is needed for links in the HTML text to react to taps; this
            // subclass adds its own action on top.
            movementMethod = object : LinkMovementMethod() {

                override fun onTouchEvent(
                    widget: TextView,
                    buffer: Spannable,
                    event: MotionEvent,
                ): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        var x = event.x.toInt()
                        var y = event.y.toInt()

                        x -= widget.totalPaddingLeft
                        y -= widget.totalPaddingTop

                        x += widget.scrollX
                        y += widget.scrollY

                        // Runs on every finger lift anywhere in the text, not just on a link, and
                        // stacks the catalog sheet on the parent fragment manager.
                        parentFragmentManager.show(VoiCatalogFragment())
                    }
                    // The event is still passed on, so a tapped link also gets its normal
                    // handling.
                    return super.onTouchEvent(widget, buffer, event)
                }
            }
        }
    }
}
