package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding

/**
 * Observes visibility changes for the text input container and updates its visibility state.
 * When the container becomes hidden, it also hides the keyboard.
 */
suspend fun collectInputContainerVisibility(
    model: ChatViewModel,
    binding: FragmentChatBinding,
    fragment: ChatFragment
) {
    // Suspends until the flow completes or the calling coroutine is cancelled; each emission
    // toggles the container.
    model.inputFieldContainerVisibilityFlow()
        .collect(InputContainerCollector(binding, fragment))
}
