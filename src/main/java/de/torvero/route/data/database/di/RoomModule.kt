/*
 * Dagger module that opens one Room database file named db and hands out both DAOs from that
 * single instance, each as a singleton. The database permits queries on the main thread and
 * registers the two injected migrations.
 */
package de.torvero.route.data.database.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.database.dao.RouteEntityDao
import de.torvero.common.data.database.dao.StationEntityDao
import de.torvero.route.data.database.AppDatabase
import de.torvero.route.data.database.migration.Migration1To2
import de.torvero.route.data.database.migration.Migration2To3
import javax.inject.Singleton

@Module
class RoomModule {

  /**
   * Room applies the registered migrations first. fallbackToDestructiveMigration takes over only
   * for an upgrade that neither migration covers, and then it drops and recreates the tables,
   * which loses stored routes and stations.
   */
  @Singleton
  @Provides
  fun providesDatabase(
    @ApplicationContext context: Context, migration1To2: Migration1To2,
    migration2To3: Migration2To3
  ): AppDatabase =
    Room.databaseBuilder(context, AppDatabase::class.java, "db").allowMainThreadQueries()
      .fallbackToDestructiveMigration().addMigrations(migration1To2, migration2To3).build()

  @Singleton
  @Provides
  fun providesFavoriteRoutesDao(appDatabase: AppDatabase): RouteEntityDao =
    appDatabase.favoriteRouteDao()

  @Singleton
  @Provides
  fun providesFavoriteStationsDao(appDatabase: AppDatabase): StationEntityDao =
    appDatabase.stationDtoDao()
}
