package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding

/**
 * Collects input type changes from the ViewModel and applies them to the text input field.
 *
 * @param model The ChatViewModel providing the input type data
 * @param binding The binding instance containing the text input view to configure
 */
suspend fun collectInputType(
    model: ChatViewModel,
    binding: FragmentChatBinding
) {
    // Suspends while the flow is active; later code in the same coroutine waits until it
    // completes.
    model.inputTypeFlow().collect(InputTypeCollector(binding))
}
