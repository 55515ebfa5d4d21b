/*
 * Contract that resolves a Pdk detail link string for one parking space.
 */
package de.syrozo.core.pdk.usecase

interface GetPdkDetailLink {
    suspend operator fun invoke(parkingSpaceId: Int, darkMode: Boolean, lang: String): String
}
