/*
 * Builds MainViewModel instances from thirteen providers, one per constructor argument, covering
 * repositories, use cases and an optional route delegate. The constructor stores the providers.
 * get() pulls one value from each and passes them in a fixed order to the static newInstance,
 * which calls the MainViewModel constructor. The two create overloads produce the same factory,
 * and one of them first wraps javax.inject providers. Nothing is cached, so each get() yields a
 * new view model.
 */
package de.torvero.vag.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepository;
import de.torvero.common.repository.AuthRepository;
import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboarding;
import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboarding;
import de.torvero.route.data.repository.RouteFavoriteRepository;
import de.torvero.station.data.repository.StationFavoriteRepository;
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository;
import de.syrozo.core.push.domain.repository.PushDataRepository;
import de.syrozo.core.validation.data.repository.ModalRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository;
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectly;

import java.util.Optional;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Adding or removing a MainViewModel dependency requires matching edits in the fields, both
   * parameter lists, get(), both create overloads and newInstance, because every one of these
   * matches its arguments by position.
   */
  private final Provider<ModalRepository> modalRepositoryProvider;

  private final Provider<PushDataRepository> pushDataRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider;

  private final Provider<CheckOnboarding> checkOnboardingProvider;

  private final Provider<ShouldShowOnboarding> shouldShowOnboardingProvider;

  private final Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider;

  private final Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider;

  private final Provider<LineFavoriteRepository> lineFavoriteRepositoryProvider;

  /**
   * The route delegate arrives wrapped in Optional, so an empty value is valid input and is passed
   * to the view model as is.
   */
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider;

  public MainViewModel_Factory(Provider<ModalRepository> modalRepositoryProvider,
      Provider<PushDataRepository> pushDataRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider,
      Provider<CheckOnboarding> checkOnboardingProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider,
      Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      Provider<LineFavoriteRepository> lineFavoriteRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    // Providers are stored without being called or checked for null. A null provider surfaces only
    // when get() calls it.
    this.modalRepositoryProvider = modalRepositoryProvider;
    this.pushDataRepositoryProvider = pushDataRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.messageOfTheDayRepositoryProvider = messageOfTheDayRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.showSingleTicketDirectlyProvider = showSingleTicketDirectlyProvider;
    this.checkOnboardingProvider = checkOnboardingProvider;
    this.shouldShowOnboardingProvider = shouldShowOnboardingProvider;
    this.routeFavoriteRepositoryProvider = routeFavoriteRepositoryProvider;
    this.stationFavoriteRepositoryProvider = stationFavoriteRepositoryProvider;
    this.lineFavoriteRepositoryProvider = lineFavoriteRepositoryProvider;
    this.routeDelegateProvider = routeDelegateProvider;
    this.tutorialSettingRepositoryProvider = tutorialSettingRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls every provider in field order on each invocation, so whether a dependency is shared or
    // fresh depends only on its own binding. If one provider throws, the providers after it are
    // not read and no view model is created. With thirteen arguments, inserting a dependency means
    // counting positions here and in newInstance so that both match the MainViewModel constructor.
    return newInstance(modalRepositoryProvider.get(), pushDataRepositoryProvider.get(), authRepositoryProvider.get(), messageOfTheDayRepositoryProvider.get(), vehicleRepositoryProvider.get(), showSingleTicketDirectlyProvider.get(), checkOnboardingProvider.get(), shouldShowOnboardingProvider.get(), routeFavoriteRepositoryProvider.get(), stationFavoriteRepositoryProvider.get(), lineFavoriteRepositoryProvider.get(), routeDelegateProvider.get(), tutorialSettingRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before calling the
   * constructor, so the fields keep the dagger.internal.Provider type whichever overload is used.
   */
  public static MainViewModel_Factory create(
      javax.inject.Provider<ModalRepository> modalRepositoryProvider,
      javax.inject.Provider<PushDataRepository> pushDataRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
      javax.inject.Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider,
      javax.inject.Provider<CheckOnboarding> checkOnboardingProvider,
      javax.inject.Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      javax.inject.Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider,
      javax.inject.Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      javax.inject.Provider<LineFavoriteRepository> lineFavoriteRepositoryProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    return new MainViewModel_Factory(Providers.asDaggerProvider(modalRepositoryProvider), Providers.asDaggerProvider(pushDataRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(messageOfTheDayRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider), Providers.asDaggerProvider(showSingleTicketDirectlyProvider), Providers.asDaggerProvider(checkOnboardingProvider), Providers.asDaggerProvider(shouldShowOnboardingProvider), Providers.asDaggerProvider(routeFavoriteRepositoryProvider), Providers.asDaggerProvider(stationFavoriteRepositoryProvider), Providers.asDaggerProvider(lineFavoriteRepositoryProvider), Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(tutorialSettingRepositoryProvider));
  }

  /**
   * Takes providers that already have the dagger.internal type and passes them through unchanged.
   */
  public static MainViewModel_Factory create(Provider<ModalRepository> modalRepositoryProvider,
      Provider<PushDataRepository> pushDataRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider,
      Provider<CheckOnboarding> checkOnboardingProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider,
      Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      Provider<LineFavoriteRepository> lineFavoriteRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    return new MainViewModel_Factory(modalRepositoryProvider, pushDataRepositoryProvider, authRepositoryProvider, messageOfTheDayRepositoryProvider, vehicleRepositoryProvider, showSingleTicketDirectlyProvider, checkOnboardingProvider, shouldShowOnboardingProvider, routeFavoriteRepositoryProvider, stationFavoriteRepositoryProvider, lineFavoriteRepositoryProvider, routeDelegateProvider, tutorialSettingRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved values, with no providers involved. get() also
   * goes through this method, so it is the one place in this class where the MainViewModel
   * constructor is called.
   */
  public static MainViewModel newInstance(ModalRepository modalRepository,
      PushDataRepository pushDataRepository, AuthRepository authRepository,
      MessageOfTheDayRepository messageOfTheDayRepository, VehicleRepository vehicleRepository,
      ShowSingleTicketDirectly showSingleTicketDirectly, CheckOnboarding checkOnboarding,
      ShouldShowOnboarding shouldShowOnboarding, RouteFavoriteRepository routeFavoriteRepository,
      StationFavoriteRepository stationFavoriteRepository,
      LineFavoriteRepository lineFavoriteRepository, Optional<RouteDelegate> routeDelegate,
      TutorialSettingRepository tutorialSettingRepository) {
    return new MainViewModel(modalRepository, pushDataRepository, authRepository, messageOfTheDayRepository, vehicleRepository, showSingleTicketDirectly, checkOnboarding, shouldShowOnboarding, routeFavoriteRepository, stationFavoriteRepository, lineFavoriteRepository, routeDelegate, tutorialSettingRepository);
  }
}
