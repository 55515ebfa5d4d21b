/*
 * Builds RouteSettingViewModel instances from five dependencies: a compile configuration and four
 * route setting use cases that get, set and reset settings and load the default transport list.
 * The factory keeps one provider per dependency and resolves all five again on every get call. The
 * create overloads differ only in whether they take javax.inject or Dagger providers. newInstance
 * performs the construction and can be called with ready-made objects instead of providers.
 */
package de.torvero.route.ui.setting.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.route.domain.use_case.GetDefaultTransportList;
import de.torvero.route.domain.use_case.GetRouteSetting;
import de.torvero.route.domain.use_case.ResetRouteSetting;
import de.torvero.route.domain.use_case.SetRouteSetting;

public final class RouteSettingViewModel_Factory implements Factory<RouteSettingViewModel> {
  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<GetRouteSetting> getRouteSettingProvider;

  private final Provider<SetRouteSetting> setRouteSettingProvider;

  private final Provider<ResetRouteSetting> resetRouteSettingProvider;

  private final Provider<GetDefaultTransportList> getDefaultTransportListProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get is called.
   */
  public RouteSettingViewModel_Factory(Provider<CompileConfig> compileConfigProvider,
      Provider<GetRouteSetting> getRouteSettingProvider,
      Provider<SetRouteSetting> setRouteSettingProvider,
      Provider<ResetRouteSetting> resetRouteSettingProvider,
      Provider<GetDefaultTransportList> getDefaultTransportListProvider) {
    this.compileConfigProvider = compileConfigProvider;
    this.getRouteSettingProvider = getRouteSettingProvider;
    this.setRouteSettingProvider = setRouteSettingProvider;
    this.resetRouteSettingProvider = resetRouteSettingProvider;
    this.getDefaultTransportListProvider = getDefaultTransportListProvider;
  }

  @Override
  public RouteSettingViewModel get() {
    return newInstance(compileConfigProvider.get(), getRouteSettingProvider.get(), setRouteSettingProvider.get(), resetRouteSettingProvider.get(), getDefaultTransportListProvider.get());
  }

  /**
   * Wraps each of the five javax.inject providers as a Dagger provider, keeping the same order,
   * and delegates to the constructor.
   */
  public static RouteSettingViewModel_Factory create(
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<GetRouteSetting> getRouteSettingProvider,
      javax.inject.Provider<SetRouteSetting> setRouteSettingProvider,
      javax.inject.Provider<ResetRouteSetting> resetRouteSettingProvider,
      javax.inject.Provider<GetDefaultTransportList> getDefaultTransportListProvider) {
    return new RouteSettingViewModel_Factory(Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(getRouteSettingProvider), Providers.asDaggerProvider(setRouteSettingProvider), Providers.asDaggerProvider(resetRouteSettingProvider), Providers.asDaggerProvider(getDefaultTransportListProvider));
  }

  public static RouteSettingViewModel_Factory create(Provider<CompileConfig> compileConfigProvider,
      Provider<GetRouteSetting> getRouteSettingProvider,
      Provider<SetRouteSetting> setRouteSettingProvider,
      Provider<ResetRouteSetting> resetRouteSettingProvider,
      Provider<GetDefaultTransportList> getDefaultTransportListProvider) {
    return new RouteSettingViewModel_Factory(compileConfigProvider, getRouteSettingProvider, setRouteSettingProvider, resetRouteSettingProvider, getDefaultTransportListProvider);
  }

  /**
   * Passes the arguments through in the same order that the RouteSettingViewModel constructor
   * takes them. The five types are all different, so a swapped argument fails to compile rather
   * than being misassigned.
   */
  public static RouteSettingViewModel newInstance(CompileConfig compileConfig,
      GetRouteSetting getRouteSetting, SetRouteSetting setRouteSetting,
      ResetRouteSetting resetRouteSetting, GetDefaultTransportList getDefaultTransportList) {
    return new RouteSettingViewModel(compileConfig, getRouteSetting, setRouteSetting, resetRouteSetting, getDefaultTransportList);
  }
}
