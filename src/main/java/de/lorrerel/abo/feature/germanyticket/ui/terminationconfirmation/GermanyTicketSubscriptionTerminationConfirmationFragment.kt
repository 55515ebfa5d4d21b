/*
 * Shows the termination confirmation screen as Compose content and hands the subscription data
 * back to the previous destination on leaving. onCreateView returns a ComposeView wrapped in the
 * shared theme. The screen's back button goes through the base class's handleOnBackPress.
 * doOnBackPress publishes a fragment result with the navigation argument before popping the back
 * stack.
 */
package de.lorrerel.abo.feature.germanyticket.ui.terminationconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lorrerel.abo.core.utils.AboConstants
import de.lorrerel.abo.databinding.AboGermanyTicketFragmentEmptyBinding
import de.lorrerel.abo.feature.germanyticket.ui.terminationconfirmation.compose.GermanyTicketSubscriptionTerminationConfirmationScreen
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.ui.ViewBindingFragment

class GermanyTicketSubscriptionTerminationConfirmationFragment :
    ViewBindingFragment<AboGermanyTicketFragmentEmptyBinding>() {

    /**
     * Read lazily from the fragment arguments on first access, which happens in doOnBackPress.
     */
    private val args: GermanyTicketSubscriptionTerminationConfirmationFragmentArgs by navArgs()

    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AboGermanyTicketFragmentEmptyBinding {
        return AboGermanyTicketFragmentEmptyBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, not to detaching from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SharedComposeTheme {
                    GermanyTicketSubscriptionTerminationConfirmationScreen(onBackButtonClicked = {
                        handleOnBackPress()
                    })
                }
            }
        }
    }

    /**
     * The result is set before popping so that the listener registered for DT_ABO_REQUEST_KEY
     * receives the subscription data under DT_ABO_RELOAD_DATA. The listener gets it once it is
     * started. The return value is popBackStack's, which is false when nothing could be popped.
     */
    override fun doOnBackPress(): Boolean {
        setFragmentResult(
            AboConstants.DT_ABO_REQUEST_KEY,
            bundleOf(AboConstants.DT_ABO_RELOAD_DATA to args.germanyTicketSubscriptionData)
        )
        return findNavController().popBackStack()
    }

}
