package de.rendavia.mobileservice.component

/**
 * A mobile service api version "major.minor", ordered by major, then minor.
 */
data class MobileServiceApiVersion(val major: Int, val minor: Int) : Comparable<MobileServiceApiVersion> {

    override fun compareTo(other: MobileServiceApiVersion): Int =
        compareValuesBy(this, other, MobileServiceApiVersion::major, MobileServiceApiVersion::minor)

    companion object {
        /** "3023.1" gives 3023/1, "3022" gives 3022/0; parts that are no numbers count as 0. */
        fun fromString(version: String): MobileServiceApiVersion {
            val parts = version.trim().split('.')
            return MobileServiceApiVersion(
                major = parts.getOrNull(0)?.toIntOrNull() ?: 0,
                minor = parts.getOrNull(1)?.toIntOrNull() ?: 0,
            )
        }
    }
}
