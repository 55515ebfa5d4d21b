/*
 * Sets the view model's image-request flags and upload visibility from the attachment type.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.model.backend.AttachmentTypeEnum

internal suspend fun toggleAttachmentType(
    attachmentTypeEnum: AttachmentTypeEnum?,
    viewModel: ChatViewModel
) {
    if (attachmentTypeEnum == AttachmentTypeEnum.image) {
        viewModel.hasImageBeenUploadedInThisPrompt = false
        viewModel.shouldAskForImage = true
        viewModel.mutableImageUploadVisibilityFlow.emit(true)
    } else {
        // Null counts as non-image, and the uploaded flag is reset only when entering image mode.
        viewModel.shouldAskForImage = false
        viewModel.mutableImageUploadVisibilityFlow.emit(false)
    }
}
