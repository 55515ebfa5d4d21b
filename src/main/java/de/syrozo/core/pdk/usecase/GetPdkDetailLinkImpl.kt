/*
 * Hands link building to RemotePdkRepository.detailLink, converting the numeric parking space id
 * to its decimal string and passing darkMode and lang unchanged.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.repository.RemotePdkRepository
import javax.inject.Inject

class GetPdkDetailLinkImpl @Inject constructor(private val pkdRepository: RemotePdkRepository):
    GetPdkDetailLink {
    override suspend operator fun invoke(parkingSpaceId: Int, darkMode: Boolean, lang: String): String {
        return pkdRepository.detailLink(parkingSpaceId.toString(), darkMode, lang)
    }
}
