/*
 * Navigates up with the NavController found from the fragment container, passing the Boolean
 * result to the callback, or null when no controller is found.
 */
package de.torvero.multi_modal

import de.torvero.common.ui.util.findNavController
import de.torvero.multi_modal.databinding.MultiModalMapBinding

private class NavigateUpAction(
    private val binding: MultiModalMapBinding
) {
    suspend operator fun invoke(resultCallback: (Boolean?) -> Unit) = binding.fragmentContainer.findNavController()?.navigateUp().also(resultCallback)
}
