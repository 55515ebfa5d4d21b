/*
 * Declares persisted one-time flags for the messenger module, each with a reader and a setter,
 * plus a clear operation.
 */
package de.syrozo.nuernberg.mobil.crm.internal.sharedprefs

interface MessengerSharedPrefsHandler {

    fun isLegacyCacheCleared(): Boolean

    fun setLegacyCacheCleared()

    fun hasDefectReportOnboardingScreenAlreadyBeenShown(): Boolean

    fun setDefectReportOnboardingAsShown()

    fun clear()
}
