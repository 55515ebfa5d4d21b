/*
 * Exposes the route setting use cases through their interfaces. Together they read, set and reset
 * the settings, check whether the settings match the defaults, and fetch the default transport
 * list. None of these bindings is scoped.
 */
package de.torvero.route.di

import dagger.Module
import dagger.Provides
import de.torvero.route.domain.use_case.GetDefaultTransportList
import de.torvero.route.domain.use_case.GetDefaultTransportListImpl
import de.torvero.route.domain.use_case.GetRouteSetting
import de.torvero.route.domain.use_case.GetRouteSettingImpl
import de.torvero.route.domain.use_case.IsSearchSettingsDefault
import de.torvero.route.domain.use_case.IsSearchSettingsDefaultImpl
import de.torvero.route.domain.use_case.ResetRouteSetting
import de.torvero.route.domain.use_case.ResetRouteSettingImpl
import de.torvero.route.domain.use_case.SetRouteSetting
import de.torvero.route.domain.use_case.SetRouteSettingImpl

@Module
class RouteSettingDomainModule {

    /**
     * The provider names say SearchSettings while the bound types say RouteSetting. Dagger matches
     * bindings by return type and qualifier, so renaming these methods does not change injection.
     */
    @Provides
    fun provideGetSearchSettings(impl: GetRouteSettingImpl): GetRouteSetting {
        return impl
    }

    @Provides
    fun provideIsSearchSettingsNotDefault(impl: IsSearchSettingsDefaultImpl): IsSearchSettingsDefault {
        return impl
    }

    @Provides
    fun provideSetSearchSettings(impl: SetRouteSettingImpl): SetRouteSetting {
        return impl
    }

    @Provides
    fun provideResetSearchSettings(impl: ResetRouteSettingImpl): ResetRouteSetting {
        return impl
    }

    @Provides
    fun provideGetDefaultTransportList(impl: GetDefaultTransportListImpl): GetDefaultTransportList {
        return impl
    }
}
