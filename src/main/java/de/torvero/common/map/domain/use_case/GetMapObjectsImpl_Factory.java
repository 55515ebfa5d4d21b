/*
 * Assembles GetMapObjectsImpl from six dependencies: an Android Context and repositories for map
 * responses, display resolution, settings, the filter data store and map icons. Each dependency
 * sits behind its own provider. get() asks every provider once per call, in constructor order, and
 * hands the results to newInstance. The two create overloads differ only in provider type: the
 * javax.inject one first adapts each argument with Providers.asDaggerProvider. The stored
 * providers are the only state kept between calls, so each get() yields a new use case.
 */
package de.torvero.common.map.domain.use_case;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.data.repository.DisplayResolutionRepository;
import de.torvero.common.map.data.repository.MapResponseRepository;
import de.torvero.common.map.data.repository.SettingRepository;
import de.torvero.common.map_filter.data.repository.DataStoreRepository;
import de.torvero.common.map_icon.data.repository.MapIconRepository;

public final class GetMapObjectsImpl_Factory implements Factory<GetMapObjectsImpl> {
  /**
   * Providers stay unresolved, so every get() call fetches whatever the binding supplies at that
   * moment rather than fixing one set of instances at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MapResponseRepository> responseRepositoryProvider;

  private final Provider<DisplayResolutionRepository> displayResolutionRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<DataStoreRepository> filterDataStoreRepositoryProvider;

  private final Provider<MapIconRepository> iconRepositoryProvider;

  public GetMapObjectsImpl_Factory(Provider<Context> contextProvider,
      Provider<MapResponseRepository> responseRepositoryProvider,
      Provider<DisplayResolutionRepository> displayResolutionRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<DataStoreRepository> filterDataStoreRepositoryProvider,
      Provider<MapIconRepository> iconRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.responseRepositoryProvider = responseRepositoryProvider;
    this.displayResolutionRepositoryProvider = displayResolutionRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.filterDataStoreRepositoryProvider = filterDataStoreRepositoryProvider;
    this.iconRepositoryProvider = iconRepositoryProvider;
  }

  @Override
  public GetMapObjectsImpl get() {
    // Provider calls run left to right, so the Context is fetched before any repository. If one
    // provider throws, no GetMapObjectsImpl is built and later providers are not asked.
    return newInstance(contextProvider.get(), responseRepositoryProvider.get(), displayResolutionRepositoryProvider.get(), settingRepositoryProvider.get(), filterDataStoreRepositoryProvider.get(), iconRepositoryProvider.get());
  }

  public static GetMapObjectsImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MapResponseRepository> responseRepositoryProvider,
      javax.inject.Provider<DisplayResolutionRepository> displayResolutionRepositoryProvider,
      javax.inject.Provider<SettingRepository> settingRepositoryProvider,
      javax.inject.Provider<DataStoreRepository> filterDataStoreRepositoryProvider,
      javax.inject.Provider<MapIconRepository> iconRepositoryProvider) {
    // Each of the six javax.inject providers is adapted on its own, and the wrapped arguments keep
    // the order of the constructor's parameter list.
    return new GetMapObjectsImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(responseRepositoryProvider), Providers.asDaggerProvider(displayResolutionRepositoryProvider), Providers.asDaggerProvider(settingRepositoryProvider), Providers.asDaggerProvider(filterDataStoreRepositoryProvider), Providers.asDaggerProvider(iconRepositoryProvider));
  }

  public static GetMapObjectsImpl_Factory create(Provider<Context> contextProvider,
      Provider<MapResponseRepository> responseRepositoryProvider,
      Provider<DisplayResolutionRepository> displayResolutionRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<DataStoreRepository> filterDataStoreRepositoryProvider,
      Provider<MapIconRepository> iconRepositoryProvider) {
    return new GetMapObjectsImpl_Factory(contextProvider, responseRepositoryProvider, displayResolutionRepositoryProvider, settingRepositoryProvider, filterDataStoreRepositoryProvider, iconRepositoryProvider);
  }

  public static GetMapObjectsImpl newInstance(Context context,
      MapResponseRepository responseRepository,
      DisplayResolutionRepository displayResolutionRepository,
      SettingRepository settingRepository, DataStoreRepository filterDataStoreRepository,
      MapIconRepository iconRepository) {
    // Constructs directly from values that are already resolved. get() uses this path, and it also
    // works without any providers.
    return new GetMapObjectsImpl(context, responseRepository, displayResolutionRepository, settingRepository, filterDataStoreRepository, iconRepository);
  }
}
