/*
 * Fetches the manifest through the shared Ktor client, or first tries a static copy via
 * StaticRequestHandler and makes the live request only when that lookup returns null.
 */
package de.rendavia.mobileservice.manifest

import de.rendavia.mobileservice.core.ClientProvider
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.core.staticrequest.StaticRequestHandler
import de.rendavia.mobileservice.manifest.dto.ManifestRequestDto
import de.rendavia.mobileservice.manifest.dto.ManifestResponseDto
import de.rendavia.mobileservice.manifest.resource.ManifestResource
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody

internal class ManifestRequestHandlerImpl(
    private val client: ClientProvider,
    private val staticRequestHandler: StaticRequestHandler
) : ManifestRequestHandler {
    override suspend fun getManifest(): MobileServiceResponse.ResponseResult<ManifestResponseDto> {
        val response = client.client.post(ManifestResource()) {
            // Sends an empty JSON object as the POST body, so the request carries no fields.
            setBody("{}")
        }
        // Decodes the body into the result type and returns the numeric HTTP status beside it,
        // e.g. 200.
        return MobileServiceResponse.ResponseResult(
            result = response.body(),
            statusCode = response.status.value,
        )
    }

    /**
     * The static lookup uses the name "manifest" and the DTO's htaccess value, and decodes with
     * the generated ManifestResponseDto serializer.
     */
    override suspend fun getStaticManifest(dto: ManifestRequestDto): MobileServiceResponse.ResponseResult<ManifestResponseDto> {
        // Falls back to the live manifest when no static copy is available.
        return staticRequestHandler.getStatic(
            "manifest",
            dto.htaccess,
            ManifestResponseDto.serializer()
        ) ?: getManifest()
    }
}
