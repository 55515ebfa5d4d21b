package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage

/** Returns a copy with the image flag applied; the flag is null if [userImage] is null. */
internal fun OverviewUiState.withUserImage(userImage: UserImage?) =
    copy(isWithImage = userImage?.isWithImage)
