/*
 * Creates a new VehicleDelegateImpl from a single Navigator each time get() is called, fetching
 * the Navigator from its provider at that moment.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.vag.navigation.Navigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleDelegateImpl_Factory implements Factory<VehicleDelegateImpl> {
  private final Provider<Navigator> navigatorProvider;

  public VehicleDelegateImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VehicleDelegateImpl get() {
    return newInstance(navigatorProvider.get());
  }

  // Wraps a javax.inject.Provider with Providers.asDaggerProvider. The overload below stores a
  // dagger.internal.Provider as given.
  public static VehicleDelegateImpl_Factory create(
      javax.inject.Provider<Navigator> navigatorProvider) {
    return new VehicleDelegateImpl_Factory(Providers.asDaggerProvider(navigatorProvider));
  }

  public static VehicleDelegateImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new VehicleDelegateImpl_Factory(navigatorProvider);
  }

  public static VehicleDelegateImpl newInstance(Navigator navigator) {
    return new VehicleDelegateImpl(navigator);
  }
}
