/*
 * Shows the e-ticket number info screen with a toolbar whose close icon dismisses it. Once the
 * view is created, the image background's corners are rounded to a radius of 24dp.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View

import com.google.android.material.shape.CornerFamily

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ETicketInfoFragmentBinding

@AndroidEntryPoint
class ETicketNumberInfoFragment :
    BindingFragment<ETicketInfoFragmentBinding>(R.layout.e_ticket_info_fragment) {

    override val binding by viewBinding(ETicketInfoFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.apply {
            setTitle(R.string.eticket_number_info_title)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            // Tapping the toolbar's close icon calls dismiss(), which closes this screen.
            setNavigationOnClickListener { dismiss() }
        }
        // 24dp is converted to pixels for the current screen density, because the shape builder
        // takes its corner radius in pixels.
        val boxCornerRadius =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                view.context.resources.displayMetrics,
            )

        // The existing shape model is copied with toBuilder, so only the corners change and the
        // rest of the shape stays the same.
        imageBackground.shapeAppearanceModel =
            imageBackground.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, boxCornerRadius)
                .build()
    }
}
