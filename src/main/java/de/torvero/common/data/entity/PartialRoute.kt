package de.torvero.common.data.entity

/**
 * Null when stations is empty or the first id is null. "x:7" gives "7".
 */
fun PartialRoute.bikeNumber(): String? {
    // The bike number is the last ':'-separated part of the first station's id
    return this.stations.firstOrNull()?.id?.split(":")?.lastOrNull()
}
