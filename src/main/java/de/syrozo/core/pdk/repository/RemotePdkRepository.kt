package de.syrozo.core.pdk.repository

import de.syrozo.core.pdk.domain.entity.FavouriteResponse
import de.syrozo.core.pdk.domain.entity.Pdk
import kotlinx.coroutines.flow.Flow

/**
 * Repository containing the suspend requests for parking lots to the webservice.
 *
 */
interface RemotePdkRepository {

    /**
     * Fetches pdk list from the webservice.
     *
     * @param customerId Identifier of customer.
     */
    fun fetchPdks(customerId: Long): Flow<List<Pdk>>

    /**
     * Toggles favourite parking space of webservice.
     *
     * @param customerId Identifier of customer.
     * @param parkingSpaceId Identifier of parking space.
     */
    fun toogleFavourite(customerId: Long, parkingSpaceId: String): Flow<FavouriteResponse>

    /**
     * Builds the detail link for a specific parking space.
     *
     * @param parkingSpaceId Identifier of parking space.
     * @param darkMode True if dark mode is enabled.
     * @param lang Language of the linked page.
     */
    fun detailLink(parkingSpaceId: String, darkMode: Boolean, lang: String): String
}
