/*
 * Provides the app-wide Preferences DataStore to Hilt as a singleton, backed by the store named
 * preferences.
 */
package de.syrozo.core.prefs.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
class Module {

    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> = context.preferencesDataStore

    /**
     * The delegate creates the store on first access and returns that same store on later reads of
     * this property.
     */
    private val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")
}
