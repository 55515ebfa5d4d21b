package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import android.graphics.Bitmap

/**
 * Represents the state of uploading a new ticket image.
 *
 * @param bitmap null if no image is available
 * @param isAgreeImageUse true if the user agreed on the further usage of the image
 */
data class ImageUploadUiState(
    val isLoading: Boolean,
    val bitmap: Bitmap?,
    val isAgreeImageUse: Boolean,
    val isUnderAge: Boolean?,
    val isLoggedIn: Boolean?
)
