/*
 * Supplies SaveBookmarkImpl objects to Dagger by reading a stored BookmarkRepository provider and
 * passing the result to the constructor. Each get() returns a new SaveBookmarkImpl. The create
 * overloads accept either provider type, and newInstance builds one from a repository already in
 * hand.
 */
package de.torvero.route.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.BookmarkRepository;

public final class SaveBookmarkImpl_Factory implements Factory<SaveBookmarkImpl> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public SaveBookmarkImpl_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public SaveBookmarkImpl get() {
    // The repository is fetched at call time, not when the factory is built.
    return newInstance(bookmarkRepositoryProvider.get());
  }

  /**
   * Wraps a javax.inject provider so only the Dagger provider type is stored.
   */
  public static SaveBookmarkImpl_Factory create(
      javax.inject.Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new SaveBookmarkImpl_Factory(Providers.asDaggerProvider(bookmarkRepositoryProvider));
  }

  public static SaveBookmarkImpl_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new SaveBookmarkImpl_Factory(bookmarkRepositoryProvider);
  }

  public static SaveBookmarkImpl newInstance(BookmarkRepository bookmarkRepository) {
    return new SaveBookmarkImpl(bookmarkRepository);
  }
}
