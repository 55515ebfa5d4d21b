/*
 * Pushes a prompt's input class and length limits to the view model's flows, and also stores the
 * limits in its constraints field.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.model.backend.InputType
import de.syrozo.nuernberg.mobil.crm.model.backend.InputTypeEnum

internal suspend fun setInputType(inputType: InputType?, viewModel: ChatViewModel) {
    // 2 = numeric input class, 1 = text input class
    val it = if (inputType?.inputTypeEnum == InputTypeEnum.number) 2 else 1
    viewModel.mutableInputTypeFlow.emit(it)
    viewModel.mutableConstraintFlow.emit(Pair(inputType?.minLength, inputType?.maxLength))
    viewModel.constraints = Pair(inputType?.minLength, inputType?.maxLength)
}
