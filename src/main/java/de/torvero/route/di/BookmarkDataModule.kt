/*
 * Supplies the app-wide DataStore that holds the bookmarked routes as a List<Route>. The list is
 * stored in the file "bookmark" and encoded by RouteSerializer.
 */
package de.torvero.route.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.entity.Route
import de.torvero.route.data.serializer.RouteSerializer
import javax.inject.Singleton

@Module
class BookmarkDataModule {

    @Provides
    @Singleton
    fun provideBookmarkDataStore(@ApplicationContext context: Context): DataStore<List<Route>> {
        return context.bookmarkDataStore
    }

    private val Context.bookmarkDataStore: DataStore<List<Route>> by dataStore(fileName = "bookmark",
        serializer = RouteSerializer()
    )
}
