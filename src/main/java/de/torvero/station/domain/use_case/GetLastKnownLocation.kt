/*
 * Contract for fetching the device's last known location, or null when none is available.
 */
package de.torvero.station.domain.use_case

import android.location.Location

interface GetLastKnownLocation {
    suspend operator fun invoke(): Location?
}
