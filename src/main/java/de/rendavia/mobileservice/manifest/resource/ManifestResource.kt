package de.rendavia.mobileservice.manifest.resource

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Getting the manifest resource. */
@Resource(path = "/index.php/mobileService/manifest")
@Serializable
class ManifestResource
