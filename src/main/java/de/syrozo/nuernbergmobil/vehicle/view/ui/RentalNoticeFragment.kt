/*
 * Shows a rental notice dialog with a localized animation and two HTML descriptions, and keeps its
 * next button and opt-out checkbox to the block run by countDownTimer. Pressing next opens
 * RentalDetailFragment, raises the stored show count and, if the checkbox is ticked, stores the
 * skip flag, so later flows can skip this notice.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.isGerman
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.countDownTimer
import de.syrozo.nuernbergmobil.databinding.RentalNoticeFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel

@AndroidEntryPoint
class RentalNoticeFragment : Hilt_RentalNoticeFragment<RentalNoticeFragmentBinding>(R.layout.rental_notice_fragment) {

    override val binding by viewBinding(RentalNoticeFragmentBinding::bind)
    private val viewModel: VehicleTypeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            setTitle(R.string.vehicle_notice_title)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationOnClickListener {
                this@RentalNoticeFragment.dismiss()
            }
        }
        if (isGerman()) animation.setAnimation(R.raw.lastenrad_animation) else animation.setAnimation(R.raw.lastenrad_animation_en)

        description1.setHtml(getString(R.string.vehicle_notice_description1))
        description2.setHtml(getString(R.string.vehicle_notice_description2))

        // Order here: the detail fragment is shown first, then the count and skip flag are
        // written, and only then does this dialog close itself.
        binding.next.setOnClickListener {
            parentFragmentManager.show(RentalDetailFragment())
            // The count only grows on next, so a notice closed with the toolbar icon is not
            // counted; e.g. a stored 2 becomes 3.
            viewModel.updateShowCargoNoticeTimes(viewModel.getShowCargoNoticeTimes() + 1)
            // The skip flag is only ever set to true here, never cleared, so leaving the box
            // unticked keeps an earlier choice.
            if (checkbox.isChecked) viewModel.setSkipCargoNotice(true)
            dismiss()
        }
        // Since the count is read when this block runs and raised only on next, the checkbox first
        // appears on the fourth showing, after three earlier confirmations.
        this@RentalNoticeFragment.countDownTimer(5000, 1000) {
            next.isEnabled = true
            // The opt-out checkbox is only offered once the notice has been shown three times
            checkbox.visibility = if (viewModel.getShowCargoNoticeTimes() >= 3) View.VISIBLE else View.GONE
        }
    }
}
