package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for input type updates
 * This collector is responsible for updating the text input view's input type
 * when changes are emitted through a Flow
 */
class InputTypeCollector(
    private val binding: FragmentChatBinding
) : FlowCollector<Int> {

    /**
     * Updates the input type of the text input view when a new value is emitted
     *
     * @param value The new input type constant to apply
     *              (e.g., InputType.TYPE_CLASS_TEXT)
     */
    override suspend fun emit(value: Int) {
        // Assigning inputType replaces the whole value, so class and variation flags must be
        // combined into the one emitted Int.
        binding.textInputEditText.inputType = value
    }
}
