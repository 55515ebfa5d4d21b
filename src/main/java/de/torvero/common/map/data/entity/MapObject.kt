/*
 * Models serializable map objects as a sealed hierarchy whose only variant is a marker with
 * coordinates, icon and names.
 */
package de.torvero.common.map.data.entity

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.data.serializer.MarkerTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, subclasses serialize polymorphically with a type discriminator.
 */
@Serializable
sealed class MapObject {
    /**
     * "marker" is the discriminator value, so changing it breaks existing serialized data.
     */
    @Serializable
    @SerialName("marker")
    data class Marker(
        val id: String,
        val referenceId: String? = null,
        @Serializable(with = MarkerTypeSerializer::class)
        val markerType: MarkerType,
        val latitude: Double,
        val longitude: Double,
        val iconId: String,
        val name: String,
        val secondaryName: String? = null,
    ) : MapObject()
}
