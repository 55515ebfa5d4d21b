package de.syrozo.core.pdk.repository

import de.syrozo.core.pdk.domain.webservice.PdkApi
import de.syrozo.core.pdk.mapper.toDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

/**
 * Repository containing the suspend requests for parking lots to the webservice
 *
 * @property pdkApi Instance of [PdkApi] to communicate with the webservice.
 */
class RemotePdkRepositoryImpl @Inject constructor(
    private val pdkApi: PdkApi
) : RemotePdkRepository {

    /**
     * The flow is cold, so each collection sends a new request, and API errors reach the collector
     * as exceptions.
     */
    override fun fetchPdks(customerId: Long) = flow { emit(pdkApi.getPdkList(customerId).toDomain()) }

    override fun toogleFavourite(customerId: Long, parkingSpaceId: String) =
        flow { emit(pdkApi.toogleFavourite(customerId, parkingSpaceId).toDomain()) }

    /**
     * Unlike the other calls, this returns the value directly rather than wrapping it in a flow.
     */
    override fun detailLink(parkingSpaceId: String, darkMode: Boolean, lang: String) =
        pdkApi.detailLink(parkingSpaceId, darkMode, lang)
}
