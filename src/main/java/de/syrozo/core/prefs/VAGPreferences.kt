/*
 * Collects preference file names as constants; if one is passed to getSharedPreferences, changing
 * its value opens a different, empty file.
 */
package de.syrozo.core.prefs

object VAGPreferences {
    const val USER_CREDENTIAL_PREF = "user_credential"
    const val GERMANY_TICKET_PREF = "germany_ticket"
    const val USER_DATA_PREF = "user_data"
    const val TICKETING_PREF = "ticketingPref"
    const val NEXT_BIKE_PREF = "nextbike"
    const val STATION_PREF = "stationLocalProvider"
}
