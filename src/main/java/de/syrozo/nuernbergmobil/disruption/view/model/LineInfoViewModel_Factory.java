/*
 * Dagger factory that assembles a LineInfoViewModel from six dependencies, each held as a
 * provider. Either create overload builds the factory; the javax.inject overload first adapts each
 * provider through Providers.asDaggerProvider. get then takes one value from every provider and
 * passes them to newInstance, which calls the view model constructor. Providers are queried only
 * inside get, never when the factory is built, and nothing is cached, so each get call returns a
 * new LineInfoViewModel.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.util.DispatcherProvider;
import de.syrozo.core.disruption.domain.repository.DisruptionRepository;
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository;
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepository;
import de.syrozo.core.disruption.usecases.GetLineInfoSwitchState;
import de.syrozo.core.disruption.usecases.SaveLineInfoSwitchState;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LineInfoViewModel_Factory implements Factory<LineInfoViewModel> {
  // Providers are stored rather than resolved values, so each dependency is looked up again on
  // every get call.
  private final Provider<DisruptionRepository> disruptionRepositoryProvider;

  private final Provider<LineFavoriteRepository> favoriteRepositoryProvider;

  private final Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider;

  private final Provider<SaveLineInfoSwitchState> saveLineInfoSwitchStateProvider;

  private final Provider<GetLineInfoSwitchState> getLineInfoSwitchStateProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Stores the providers as given with no null checks; the Dagger-typed create overload calls this
  // constructor directly.
  public LineInfoViewModel_Factory(Provider<DisruptionRepository> disruptionRepositoryProvider,
      Provider<LineFavoriteRepository> favoriteRepositoryProvider,
      Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider,
      Provider<SaveLineInfoSwitchState> saveLineInfoSwitchStateProvider,
      Provider<GetLineInfoSwitchState> getLineInfoSwitchStateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.disruptionRepositoryProvider = disruptionRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.lineInfoAboRepositoryProvider = lineInfoAboRepositoryProvider;
    this.saveLineInfoSwitchStateProvider = saveLineInfoSwitchStateProvider;
    this.getLineInfoSwitchStateProvider = getLineInfoSwitchStateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LineInfoViewModel get() {
    // Argument order must match newInstance and the constructor. Java evaluates the six provider
    // calls left to right, so if one throws, the providers after it are never queried.
    return newInstance(disruptionRepositoryProvider.get(), favoriteRepositoryProvider.get(), lineInfoAboRepositoryProvider.get(), saveLineInfoSwitchStateProvider.get(), getLineInfoSwitchStateProvider.get(), dispatcherProvider.get());
  }

  // Overload for standard javax.inject providers. Each one is wrapped so that every field holds
  // the dagger.internal.Provider type.
  public static LineInfoViewModel_Factory create(
      javax.inject.Provider<DisruptionRepository> disruptionRepositoryProvider,
      javax.inject.Provider<LineFavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider,
      javax.inject.Provider<SaveLineInfoSwitchState> saveLineInfoSwitchStateProvider,
      javax.inject.Provider<GetLineInfoSwitchState> getLineInfoSwitchStateProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new LineInfoViewModel_Factory(Providers.asDaggerProvider(disruptionRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(lineInfoAboRepositoryProvider), Providers.asDaggerProvider(saveLineInfoSwitchStateProvider), Providers.asDaggerProvider(getLineInfoSwitchStateProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  // Overload for providers that already have the Dagger type; they are passed through unwrapped.
  public static LineInfoViewModel_Factory create(
      Provider<DisruptionRepository> disruptionRepositoryProvider,
      Provider<LineFavoriteRepository> favoriteRepositoryProvider,
      Provider<LineInfoAboRepository> lineInfoAboRepositoryProvider,
      Provider<SaveLineInfoSwitchState> saveLineInfoSwitchStateProvider,
      Provider<GetLineInfoSwitchState> getLineInfoSwitchStateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LineInfoViewModel_Factory(disruptionRepositoryProvider, favoriteRepositoryProvider, lineInfoAboRepositoryProvider, saveLineInfoSwitchStateProvider, getLineInfoSwitchStateProvider, dispatcherProvider);
  }

  // Static construction from values that are already resolved, usable without a factory instance;
  // get routes through here, so both paths build the view model identically.
  public static LineInfoViewModel newInstance(DisruptionRepository disruptionRepository,
      LineFavoriteRepository favoriteRepository, LineInfoAboRepository lineInfoAboRepository,
      SaveLineInfoSwitchState saveLineInfoSwitchState,
      GetLineInfoSwitchState getLineInfoSwitchState, DispatcherProvider dispatcherProvider) {
    return new LineInfoViewModel(disruptionRepository, favoriteRepository, lineInfoAboRepository, saveLineInfoSwitchState, getLineInfoSwitchState, dispatcherProvider);
  }
}
