package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding

/**
 * Collects image upload visibility changes and updates the UI accordingly.
 *
 * @param model The chat view model
 * @param binding The fragment's view binding
 */
suspend fun collectImageUploadVisibility(
    model: ChatViewModel,
    binding: FragmentChatBinding
) {
    // Each emitted Boolean is applied as is; repeated equal values simply reassign the same
    // visibility.
    model.imageUploadVisibilityFlow()
        .collect(ImageUploadVisibilityCollector(binding))
}
