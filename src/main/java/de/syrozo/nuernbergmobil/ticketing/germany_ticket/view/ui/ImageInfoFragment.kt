/*
 * Lets the user choose whether the ticket carries an image, then moves on to the image upload or
 * the overview screen. The radio choice goes to the view model through enableImageUsage, and Next
 * calls save() before it reads the current state to pick a destination. A collector on the view
 * model's state keeps the radio buttons and the Next button in step. The same collector sends
 * logged-out or under-age users away from this screen.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ImageInfoFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageInfoUiState
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageInfoViewModel

@AndroidEntryPoint
class ImageInfoFragment : Hilt_ImageInfoFragment<ImageInfoFragmentBinding>(R.layout.image_info_fragment) {

    override val binding: ImageInfoFragmentBinding by viewBinding(ImageInfoFragmentBinding::bind)
    /**
     * Scoped to the germany_ticket_navigation graph, so other destinations in that graph share
     * this view model instance while the graph is on the back stack.
     */
    private val viewModel: ImageInfoViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)
            findNavController()?.let { navController ->
                toolbar.setupWithNavController(navController)
            }

            withImageDesc.setHtml(getString(R.string.germany_ticket_with_image_desc))
            // Any checked id other than withImage, including -1 when the group is cleared, maps to
            // false.
            imageUploadRG.setOnCheckedChangeListener { _, checkedId ->
                viewModel.enableImageUsage(checkedId == R.id.withImage)
            }
            next.setOnClickListener {
                viewModel.save()
                // isWithImage is nullable, so null (no choice yet) falls to else and does nothing,
                // which matches Next being disabled then.
                when (viewModel.state.value.isWithImage) {
                    true -> findNavController()?.navigate(
                        ImageInfoFragmentDirections.showImageUploadFragment()
                    )
                    false -> findNavController()?.navigate(
                        ImageInfoFragmentDirections.showOverviewFragment()
                    )
                    else -> {}
                }
            }
            safeLaunchInFragment(viewModel.state) {
                renderUiState(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar setting is applied again after returning from
        // another screen.
        requireActivity().makeTransparentStatusBar(false)
    }

    private fun renderUiState(uiState: ImageInfoUiState) = uiState.also {
        binding.apply {
            withImage.isChecked = uiState.isWithImage == true
            // When isWithImage is null, both buttons end up unchecked.
            withoutImage.isChecked = uiState.isWithImage == false
            next.isEnabled = uiState.isWithImage != null
            // Logged-out or under-age users are sent back to the ticket info screen
            if (uiState.isLoggedIn == false || uiState.isUnderAge == true) {
                // A null flag, for example one not loaded yet, does not trigger this redirect.
                findNavController()?.navigate(ImageInfoFragmentDirections.showGermanyTicketInfo())
            }
        }
    }
}
