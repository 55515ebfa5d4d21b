/*
 * Registers app-wide Hilt bindings: SystemSettings resolves to its injected implementation, and a
 * PdkDataStore-qualified preferences DataStore is built from the application context.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.torvero.common.di.PdkDataStore
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettings
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettingsImpl

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PdkSingletonModule {
    private val Context.pdkDataStore: DataStore<Preferences> by preferencesDataStore(name = "pdk_settings")

    @Provides
    @Singleton
    fun provideSystemSettings(impl: SystemSettingsImpl): SystemSettings {
        return impl
    }


    /**
     * The qualifier keeps this store apart from other DataStore<Preferences> bindings.
     */
    @Provides
    @PdkDataStore
    @Singleton
    fun providePdkDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.pdkDataStore


}
