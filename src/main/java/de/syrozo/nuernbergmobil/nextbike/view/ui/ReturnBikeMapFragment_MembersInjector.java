/*
 * Injects a ReturnBikeMapFragment's two dependencies. The Optional push service delegate is set
 * through BaseModalFragment_MembersInjector, and the map core delegate through this class's own
 * static method. injectMembers resolves both providers on every call, push service first. The
 * javax.inject create overload wraps both providers before building a new injector.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.push.delegate.PushServiceDelegate;
import de.torvero.common.ui.BaseModalFragment_MembersInjector;
import de.torvero.map.core.delegate.MapCoreDelegate;

import java.util.Optional;

public final class ReturnBikeMapFragment_MembersInjector implements MembersInjector<ReturnBikeMapFragment> {
  private final Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider;

  /**
   * Unlike the push service provider, this one yields a plain MapCoreDelegate rather than an
   * Optional.
   */
  private final Provider<MapCoreDelegate> mapCoreDelegateProvider;

  public ReturnBikeMapFragment_MembersInjector(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<MapCoreDelegate> mapCoreDelegateProvider) {
    this.pushServiceDelegateProvider = pushServiceDelegateProvider;
    this.mapCoreDelegateProvider = mapCoreDelegateProvider;
  }

  public static MembersInjector<ReturnBikeMapFragment> create(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<MapCoreDelegate> mapCoreDelegateProvider) {
    return new ReturnBikeMapFragment_MembersInjector(pushServiceDelegateProvider, mapCoreDelegateProvider);
  }

  @Override
  public void injectMembers(ReturnBikeMapFragment instance) {
    // The push service delegate goes through BaseModalFragment_MembersInjector's static method,
    // because this class declares no injector method of its own for that field.
    BaseModalFragment_MembersInjector.injectPushServiceDelegate(instance, pushServiceDelegateProvider.get());
    injectMapCoreDelegate(instance, mapCoreDelegateProvider.get());
  }

  /**
   * Writes mapCoreDelegate directly, so the field must not be private; the value is stored as
   * passed.
   */
  public static void injectMapCoreDelegate(ReturnBikeMapFragment instance,
      MapCoreDelegate mapCoreDelegate) {
    instance.mapCoreDelegate = mapCoreDelegate;
  }

  public static MembersInjector<ReturnBikeMapFragment> create(
      javax.inject.Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      javax.inject.Provider<MapCoreDelegate> mapCoreDelegateProvider) {
    return new ReturnBikeMapFragment_MembersInjector(Providers.asDaggerProvider(pushServiceDelegateProvider), Providers.asDaggerProvider(mapCoreDelegateProvider));
  }
}
