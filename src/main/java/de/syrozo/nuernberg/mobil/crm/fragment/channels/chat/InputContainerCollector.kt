/*
 * Shows or hides the chat text input container with a bottom transition for each emitted boolean,
 * and hides the keyboard when the container goes hidden.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.lorrerel.shared.utils.extensions.hideKeyboard
import de.lorrerel.shared.utils.extensions.toggleViaSmoothBottomTransition
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that updates the input container visibility.
 */
class InputContainerCollector(
    private val binding: FragmentChatBinding,
    private val fragment: ChatFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.textInputContainer.toggleViaSmoothBottomTransition(value)
        // Only a false value hides the keyboard; showing the container leaves the keyboard as it
        // is.
        if (!value) {
            fragment.hideKeyboard(binding.root.windowToken)
        }
    }
}
