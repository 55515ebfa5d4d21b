package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding

/**
 * Collects input constraint changes from the ViewModel and updates the text input field accordingly.
 *
 * @param model The ChatViewModel providing the input constraint data
 * @param binding The binding instance containing the text input view to configure
 * @param fragment The ChatFragment instance used for text watcher management
 */
suspend fun collectInputConstraint(
    model: ChatViewModel,
    binding: FragmentChatBinding,
    fragment: ChatFragment,
) {
    // The model serves twice here: as the flow source and as the target for the watchers' send
    // button state.
    model.inputConstraintFlow().collect(InputConstraintCollector(binding, fragment, model))

}
