/*
 * Suspending contract, called like a function, that saves a given UserImage.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage

interface SaveGermanyTicketUserImage {
    suspend operator fun invoke(userImage: UserImage)
}
