/*
 * Builds LineInfoFavoriteViewModel instances from three providers: DisruptionRepository,
 * LineFavoriteRepository and LineInfoAboRepository. get resolves each provider in that order and
 * passes the results to newInstance, which calls the constructor. Two create overloads accept
 * either javax.inject or dagger providers, adapting the former with Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.disruption.domain.repository.DisruptionRepository;
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository;
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LineInfoFavoriteViewModel_Factory implements Factory<LineInfoFavoriteViewModel> {
  // Supplies the first constructor argument.
  private final Provider<DisruptionRepository> disruptionRepositoryProvider;

  // Supplies the second argument, named favoriteRepository in newInstance.
  private final Provider<LineFavoriteRepository> favoriteRepositoryProvider;

  // Supplies the third constructor argument.
  private final Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider;

  public LineInfoFavoriteViewModel_Factory(
      Provider<DisruptionRepository> disruptionRepositoryProvider,
      Provider<LineFavoriteRepository> favoriteRepositoryProvider,
      Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider) {
    this.disruptionRepositoryProvider = disruptionRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.lineInfoAboRepositoryProvider = lineInfoAboRepositoryProvider;
  }

  @Override
  public LineInfoFavoriteViewModel get() {
    // The providers are read in field order on every call, so each get returns a new view model.
    return newInstance(disruptionRepositoryProvider.get(), favoriteRepositoryProvider.get(), lineInfoAboRepositoryProvider.get());
  }

  public static LineInfoFavoriteViewModel_Factory create(
      javax.inject.Provider<DisruptionRepository> disruptionRepositoryProvider,
      javax.inject.Provider<LineFavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider) {
    // Each javax.inject provider is wrapped separately, and argument order must match the
    // constructor: disruption, favorite, then abo repository.
    return new LineInfoFavoriteViewModel_Factory(Providers.asDaggerProvider(disruptionRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(lineInfoAboRepositoryProvider));
  }

  public static LineInfoFavoriteViewModel_Factory create(
      Provider<DisruptionRepository> disruptionRepositoryProvider,
      Provider<LineFavoriteRepository> favoriteRepositoryProvider,
      Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider) {
    // Stores the dagger providers as given, without wrapping.
    return new LineInfoFavoriteViewModel_Factory(disruptionRepositoryProvider, favoriteRepositoryProvider, lineInfoAboRepositoryProvider);
  }

  // Creates the view model from already resolved repositories. Swapping arguments of distinct
  // types would not compile, so the order is checked by type.
  public static LineInfoFavoriteViewModel newInstance(DisruptionRepository disruptionRepository,
      LineFavoriteRepository favoriteRepository, LineInfoAboRepository lineInfoAboRepository) {
    return new LineInfoFavoriteViewModel(disruptionRepository, favoriteRepository, lineInfoAboRepository);
  }
}
