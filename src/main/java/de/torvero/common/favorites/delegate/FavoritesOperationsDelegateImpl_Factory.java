/*
 * Builds a FavoritesOperationsDelegateImpl for one favoritable type T from three collaborators: a
 * local database delegate, a remote delegate and an AuthDelegate. Every get() pulls a fresh value
 * from each provider and passes them, in that fixed order, to newInstance, which calls the
 * constructor directly. The create overloads differ only in whether the providers must first be
 * wrapped from javax.inject into the Dagger provider type.
 */
package de.torvero.common.favorites.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.delegate.AuthDelegate;
import de.torvero.common.favorites.Favoritable;
import de.torvero.common.favorites.FavoritesRemoteOperationsDelegate;

/**
 * T is bounded by itself, as in Favoritable<T>, and the local and remote delegate providers are
 * typed with the same T as the result.
 */
public final class FavoritesOperationsDelegateImpl_Factory<T extends Favoritable<T>> implements Factory<FavoritesOperationsDelegateImpl<T>> {
  private final Provider<FavoritesDbOperationsDelegate<T>> localFavoritesDbDelegateProvider;

  private final Provider<FavoritesRemoteOperationsDelegate<T>> remoteFavoritesDelegateProvider;

  private final Provider<AuthDelegate> authDelegateProvider;

  public FavoritesOperationsDelegateImpl_Factory(
      Provider<FavoritesDbOperationsDelegate<T>> localFavoritesDbDelegateProvider,
      Provider<FavoritesRemoteOperationsDelegate<T>> remoteFavoritesDelegateProvider,
      Provider<AuthDelegate> authDelegateProvider) {
    this.localFavoritesDbDelegateProvider = localFavoritesDbDelegateProvider;
    this.remoteFavoritesDelegateProvider = remoteFavoritesDelegateProvider;
    this.authDelegateProvider = authDelegateProvider;
  }

  @Override
  public FavoritesOperationsDelegateImpl<T> get() {
    // Providers are queried at call time, so none of them is resolved until the first get(); no
    // instance is kept between calls.
    return newInstance(localFavoritesDbDelegateProvider.get(), remoteFavoritesDelegateProvider.get(), authDelegateProvider.get());
  }

  public static <T extends Favoritable<T>> FavoritesOperationsDelegateImpl_Factory<T> create(
      javax.inject.Provider<FavoritesDbOperationsDelegate<T>> localFavoritesDbDelegateProvider,
      javax.inject.Provider<FavoritesRemoteOperationsDelegate<T>> remoteFavoritesDelegateProvider,
      javax.inject.Provider<AuthDelegate> authDelegateProvider) {
    return new FavoritesOperationsDelegateImpl_Factory<T>(Providers.asDaggerProvider(localFavoritesDbDelegateProvider), Providers.asDaggerProvider(remoteFavoritesDelegateProvider), Providers.asDaggerProvider(authDelegateProvider));
  }

  public static <T extends Favoritable<T>> FavoritesOperationsDelegateImpl_Factory<T> create(
      Provider<FavoritesDbOperationsDelegate<T>> localFavoritesDbDelegateProvider,
      Provider<FavoritesRemoteOperationsDelegate<T>> remoteFavoritesDelegateProvider,
      Provider<AuthDelegate> authDelegateProvider) {
    return new FavoritesOperationsDelegateImpl_Factory<T>(localFavoritesDbDelegateProvider, remoteFavoritesDelegateProvider, authDelegateProvider);
  }

  /**
   * Argument order matches the constructor's: local delegate, remote delegate, then auth; callers
   * can use this to build the delegate from values they already hold.
   */
  public static <T extends Favoritable<T>> FavoritesOperationsDelegateImpl<T> newInstance(
      FavoritesDbOperationsDelegate<T> localFavoritesDbDelegate,
      FavoritesRemoteOperationsDelegate<T> remoteFavoritesDelegate, AuthDelegate authDelegate) {
    return new FavoritesOperationsDelegateImpl<T>(localFavoritesDbDelegate, remoteFavoritesDelegate, authDelegate);
  }
}
