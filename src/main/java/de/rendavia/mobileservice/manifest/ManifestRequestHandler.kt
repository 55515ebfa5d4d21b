/*
 * Declares two suspending ways to fetch the mobile service manifest, each returning the decoded
 * body together with its HTTP status code.
 */
package de.rendavia.mobileservice.manifest

import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.manifest.dto.ManifestRequestDto
import de.rendavia.mobileservice.manifest.dto.ManifestResponseDto

internal interface ManifestRequestHandler {

    suspend fun getManifest(): MobileServiceResponse.ResponseResult<ManifestResponseDto>

    suspend fun getStaticManifest(dto: ManifestRequestDto): MobileServiceResponse.ResponseResult<ManifestResponseDto>
}
