/*
 * Builds VoiHelpViewModel instances from a single NasNavigationProvider dependency. get() asks the
 * stored provider for a value and passes it through newInstance to the constructor. The
 * javax.inject create overload wraps its argument with Providers.asDaggerProvider, while the other
 * stores it as is.
 */
package de.syrozo.nuernbergmobil.voi.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VoiHelpViewModel_Factory implements Factory<VoiHelpViewModel> {
  private final Provider<NasNavigationProvider> nasNavigationProvider;

  public VoiHelpViewModel_Factory(Provider<NasNavigationProvider> nasNavigationProvider) {
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public VoiHelpViewModel get() {
    // A new view model is built on every call; whether the navigation provider is shared depends
    // on that provider's own scope.
    return newInstance(nasNavigationProvider.get());
  }

  public static VoiHelpViewModel_Factory create(
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    return new VoiHelpViewModel_Factory(Providers.asDaggerProvider(nasNavigationProvider));
  }

  public static VoiHelpViewModel_Factory create(
      Provider<NasNavigationProvider> nasNavigationProvider) {
    return new VoiHelpViewModel_Factory(nasNavigationProvider);
  }

  public static VoiHelpViewModel newInstance(NasNavigationProvider nasNavigationProvider) {
    return new VoiHelpViewModel(nasNavigationProvider);
  }
}
