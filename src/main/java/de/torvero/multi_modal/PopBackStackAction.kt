/*
 * Pops the back stack to the graph's start destination, keeping that destination, and returns the
 * controller, or null when none is found.
 */
package de.torvero.multi_modal

import de.torvero.common.ui.util.findNavController
import de.torvero.multi_modal.databinding.MultiModalMapBinding

private class PopBackStackAction(
    private val binding: MultiModalMapBinding
) {
    suspend operator fun invoke(i: Unit) = binding.fragmentContainer.findNavController()?.apply { popBackStack(graph.startDestinationId, false) }
}
