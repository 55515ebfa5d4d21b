/*
 * Builds the app-wide Room database file "line" once and hands out its DAO. Every LineEntityDao
 * consumer shares one database connection pool.
 */
package de.syrozo.core.disruption.domain.database.di

import android.content.Context

import androidx.room.Room

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.syrozo.core.disruption.domain.database.LineDatabase
import de.syrozo.core.disruption.domain.database.LineEntityDao

import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
internal class Module {

    @Provides
    @Singleton
    fun providesDatabase(
        @ApplicationContext context: Context
    ): LineDatabase {
        return Room.databaseBuilder(
            context,
            LineDatabase::class.java,
            "line"
        ).build()
    }

    /**
     * The DAO comes from the singleton database, so every injection gets the same DAO object.
     */
    @Provides
    @Singleton
    fun providesLineEntityDao(
        database: LineDatabase
    ): LineEntityDao = database.lineEntityDao()
}
