/*
 * Modal fragment that runs its own navigation graph inside a NavHostFragment in
 * modal_dialog_container. A subclass passes the graph resource, and onViewCreated inflates it and
 * sets it on the inner controller. While the fragment is resumed, a back callback intercepts Back.
 * At the graph's start destination it navigates up in the outer controller. Otherwise it navigates
 * up inside the modal, and falls back to the outer controller when that returns false.
 */
package de.syrozo.nuernbergmobil.core.view.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import de.torvero.common.ui.BaseModalFragment
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ModalDialogFragmentBinding

abstract class ModalNavigationFragment(
    @NavigationRes
    val navigationGraphResId: Int
) : BaseModalFragment<ModalDialogFragmentBinding>(R.layout.modal_dialog_fragment) {

    override val binding: ModalDialogFragmentBinding by viewBinding(ModalDialogFragmentBinding::bind)

    /**
     * Looked up again on every access, so it works only once the child fragment exists.
     */
    val childController get() = navHostFragment().findNavController()

    private var backCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navHostFragment().apply {
            // Setting the graph shows its start destination in the container.
            navController.graph = navController.navInflater.inflate(navigationGraphResId)
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume and removed on pause, so only a visible modal takes Back
        // presses.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            when (childController?.currentDestination?.id == childController?.graph?.startDestinationId) {
                true -> findNavController()?.navigateUp()
                false -> if (this@ModalNavigationFragment.navHostFragment().findNavController()
                        ?.navigateUp() == false
                ) findNavController()
                    ?.navigateUp()
            }
        }
    }

    override fun onPause() {
        backCallback?.remove()
        backCallback = null
        super.onPause()
    }

    fun navHostFragment() =
        childFragmentManager.findFragmentById(R.id.modal_dialog_container) as NavHostFragment
}
