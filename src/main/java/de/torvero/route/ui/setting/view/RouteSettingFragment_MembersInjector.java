/*
 * Fills the injectable fields of a RouteSettingFragment from two providers. injectMembers asks
 * each provider for a value only when it runs, not when the injector is built. It passes the
 * optional push delegate to the base modal fragment's injector, then sets appFeature through this
 * class's own static helper. The two create overloads accept either Dagger or javax providers, and
 * wrap the javax ones so both kinds end up stored the same way.
 */
package de.torvero.route.ui.setting.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.push.delegate.PushServiceDelegate;
import de.torvero.common.ui.BaseModalFragment_MembersInjector;

import java.util.Optional;

public final class RouteSettingFragment_MembersInjector implements MembersInjector<RouteSettingFragment> {
  /**
   * The value is an Optional, so injection succeeds even when no push delegate is bound; an empty
   * Optional is stored as is.
   */
  private final Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider;

  private final Provider<AppFeature> appFeatureProvider;

  public RouteSettingFragment_MembersInjector(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    this.pushServiceDelegateProvider = pushServiceDelegateProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  public static MembersInjector<RouteSettingFragment> create(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    return new RouteSettingFragment_MembersInjector(pushServiceDelegateProvider, appFeatureProvider);
  }

  public static MembersInjector<RouteSettingFragment> create(
      javax.inject.Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    // javax providers are wrapped with Providers.asDaggerProvider so this overload can use the
    // same constructor as the one above.
    return new RouteSettingFragment_MembersInjector(Providers.asDaggerProvider(pushServiceDelegateProvider), Providers.asDaggerProvider(appFeatureProvider));
  }

  @Override
  public void injectMembers(RouteSettingFragment instance) {
    // The inherited field is set before the subclass field, so base-class state is already in
    // place when appFeature is assigned.
    BaseModalFragment_MembersInjector.injectPushServiceDelegate(instance, pushServiceDelegateProvider.get());
    injectAppFeature(instance, appFeatureProvider.get());
  }

  public static void injectAppFeature(RouteSettingFragment instance, AppFeature appFeature) {
    // Writes the field directly, so appFeature must be visible from this package; the value is
    // stored as given, with no null check.
    instance.appFeature = appFeature;
  }
}
