package de.torvero.common.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * favoriteId is read from and written to the JSON key "id".
 */
@Serializable
@Entity(tableName = "linesdb")
data class LineEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "stableId") val entityId: Int? = null,
    @SerialName("id") val favoriteId: Long? = null,
    val lineId: String,
    val lineName: String? = null,
)
