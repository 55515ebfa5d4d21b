/*
 * Suspending reducer that takes the current PriceParamState and a UserImage and returns a copy
 * whose userImage field holds the new image.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage

internal class GermanyTicketOverviewViewModelUserImageUpdate :
    suspend (PriceParamState, UserImage) -> PriceParamState {
    override suspend fun invoke(
        state: PriceParamState,
        image: UserImage
    ): PriceParamState = state.copy(
        userImage = image
    )
}
