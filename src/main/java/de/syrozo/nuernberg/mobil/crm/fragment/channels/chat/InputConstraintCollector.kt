package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * A Flow collector that handles input constraint changes, including text watcher management and logging.
 *
 * @property binding The fragment's view binding
 * @property fragment The chat fragment instance
 * @property model The chat view model containing input logic
 */
class InputConstraintCollector(
    private val binding: FragmentChatBinding,
    private val fragment: ChatFragment,
    private val model: ChatViewModel,
) : FlowCollector<Pair<Int?, Int?>> {

    /**
     * Collects and processes input constraint values, managing text watchers and logging.
     *
     * @param value Pair of constraint values passed to the text watcher factory
     */
    override suspend fun emit(value: Pair<Int?, Int?>) {
        // Debug-level log of both constraint values; it has no effect on the watchers.
        Timber.d("co tu jest? ${value.first}, ${value.second}")
        // Remove existing text watcher
        binding.textInputEditText.removeTextChangedListener(fragment.inputTextWatcher)

        // Add new text watcher that reports validity to the send button state
        val textWatcher = ChatTextWatchers.create(value.first, value.second, SendButtonValidityListener(model))

        // The pair is passed as is: first is always present, second may be null. Validity goes to
        // the model's sendButtonStateObserver.
        binding.textInputEditText.addTextChangedListener(textWatcher)
        fragment.inputTextWatcher = textWatcher
    }
}
