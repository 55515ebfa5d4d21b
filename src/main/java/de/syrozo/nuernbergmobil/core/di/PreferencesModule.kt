/*
 * Provides a separate preference store for each app area, each one a singleton made from the
 * application context. Each store gets its own name, so their data stays apart. Qualifier
 * annotations let Dagger tell apart the four providers that all return PreferenceHelper.
 */
package de.syrozo.nuernbergmobil.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.di.NextBikePref
import de.torvero.common.di.StationPref
import de.torvero.common.di.TicketingPref
import de.torvero.common.di.UserDataPref
import de.torvero.common.prefs.CredentialPreference
import de.syrozo.core.prefs.PreferenceHelper
import javax.inject.Singleton

@Module
class PreferencesModule {

    /**
     * Changing a store name here points the app at a new, empty store.
     */
    @Singleton
    @Provides
    @NextBikePref
    fun providesNextBikePreferenceHelper(@ApplicationContext context: Context): PreferenceHelper {
        return PreferenceHelper(context, "nextbike")
    }

    @Singleton
    @Provides
    @StationPref
    fun providesStationPreferenceHelper(@ApplicationContext context: Context): PreferenceHelper {
        return PreferenceHelper(context, "stationLocalProvider")
    }

    @Singleton
    @Provides
    @UserDataPref
    fun providesUserDataPreferenceHelper(@ApplicationContext context: Context): PreferenceHelper {
        return PreferenceHelper(context, "user_data")
    }

    /**
     * No qualifier is needed here because CredentialPreference is its own type, not
     * PreferenceHelper.
     */
    @Singleton
    @Provides
    fun providesCredentialPreference(@ApplicationContext context: Context): CredentialPreference {
        return CredentialPreference(context, "user_credential")
    }

    @Singleton
    @Provides
    @TicketingPref
    fun providesTicketingPreferenceHelper(@ApplicationContext context: Context): PreferenceHelper {
        return PreferenceHelper(context, "ticketingPref")
    }

}
