/*
 * Shows a disruption's details as a dismissible view with a close icon in the toolbar and one
 * action button. The navRequired flag, stored in the arguments by newInstance, decides what the
 * button does. When the flag is set, the button runs the injected delegate's showDeparture and
 * then dismisses. Otherwise it only dismisses.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DisruptionDetailsFragmentBinding
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class DisruptionDetailsFragment :
    Hilt_DisruptionDetailsFragment<DisruptionDetailsFragmentBinding>(R.layout.disruption_details_fragment) {

    /**
     * The delegate is injected as an Optional; when it is empty, openDeparture skips showDeparture
     * and only dismisses.
     */
    @Inject
    lateinit var disruptionDelegate: Optional<DisruptionDelegate>
    override val binding by viewBinding<DisruptionDetailsFragmentBinding>(
        DisruptionDetailsFragmentBinding::bind
    )

    /**
     * requireArguments throws if no arguments were set, so build the fragment through newInstance.
     * A bundle without the key gives false.
     */
    private val navRequired
        get() = requireArguments().getBoolean(NAV_REQUIRED, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.let {
            it.setNavigationIcon(R.drawable.ic_modal_close)
            it.setNavigationContentDescription(getString(R.string.cd_close))
            it.setNavigationOnClickListener { dismiss() }
        }
        button.apply {
            if (navRequired) {
                setText(R.string.nav_to_departure)
                setOnClickListener { openDeparture() }
            } else {
                setText(R.string.disruption_details_next)
                setOnClickListener { dismiss() }
            }
        }
    }

    /**
     * The steps run in order inside safeLaunchInFragment, so dismiss runs only after showDeparture
     * returns.
     */
    private fun openDeparture() {
        safeLaunchInFragment(this) {
            disruptionDelegate.getOrNull()?.showDeparture()
            dismiss()
        }
    }

    companion object {
        private const val NAV_REQUIRED = "navRequired"

        /**
         * The flag is kept in the arguments bundle, so the restored fragment has it again when it
         * is recreated.
         */
        fun newInstance(navRequired: Boolean) = DisruptionDetailsFragment().apply {
            arguments = bundleOf(NAV_REQUIRED to navRequired)
        }
    }
}
