/*
 * Immutable state holding three nullable flags: whether there is an image, under-age status and
 * login status.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

data class ImageInfoUiState(
    val isWithImage: Boolean?,
    val isUnderAge: Boolean?,
    val isLoggedIn: Boolean?
)
