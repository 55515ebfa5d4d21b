/*
 * Binds the bookmark repository and the get and save bookmark use cases to their implementation
 * classes, so callers depend only on the interfaces. SaveBookmark is declared in the common
 * package, so code outside this package can save bookmarks through SaveBookmarkImpl.
 */
package de.torvero.route.di

import dagger.Module
import dagger.Provides
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.route.data.repository.BookmarkRepository
import de.torvero.route.data.repository.BookmarkRepositoryImpl
import de.torvero.route.domain.use_case.GetBookmark
import de.torvero.route.domain.use_case.GetBookmarkImpl
import de.torvero.route.domain.use_case.SaveBookmarkImpl

@Module
class BookmarkDomainModule {

    @Provides
    fun provideBookmarkRepository(impl: BookmarkRepositoryImpl): BookmarkRepository {
        return impl
    }

    @Provides
    fun providesGetBookmark(impl: GetBookmarkImpl): GetBookmark {
        return impl
    }

    @Provides
    fun providesSaveBookmark(impl: SaveBookmarkImpl): SaveBookmark {
        return impl
    }
}
