/*
 * DelegateModule is a Dagger module that connects the features' delegate interfaces to the
 * implementations this app supplies. Each method is an @Binds with @Singleton, so within the
 * component that installs the module there is one instance per interface, and every injection
 * point gets that same object. Most implementations come from this app's delegate package.
 * AuthDelegateImpl comes from the common auth module. LocalPushDelegate and TicketWidgetDelegate
 * are interfaces from other packages that are bound to this app's implementations. Because of the
 * Singleton scope, the module must be installed in a component that has that scope.
 */
package de.torvero.vag.delegate.di

import dagger.Binds
import dagger.Module
import de.syrozo.nuernbergmobil.core.localpush.delegate.LocalPushDelegate
import de.syrozo.nuernbergmobil.widget.delegate.TicketWidgetDelegate
import de.torvero.common.auth.delegate.AuthDelegate
import de.torvero.common.auth.delegate.AuthDelegateImpl
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.push.delegate.PushServiceDelegate
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.station.delegate.StationDelegate
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.vag.delegate.DepartureDelegateImpl
import de.torvero.vag.delegate.DisruptionDelegateImpl
import de.torvero.vag.delegate.LocalPushDelegateImpl
import de.torvero.vag.delegate.MultiModalDelegateImpl
import de.torvero.vag.delegate.MultiModalNavigationDelegateImpl
import de.torvero.vag.delegate.PushServiceDelegateImpl
import de.torvero.vag.delegate.RouteDelegateImpl
import de.torvero.vag.delegate.StationDelegateImpl
import de.torvero.vag.delegate.TicketWidgetDelegateImpl
import de.torvero.vag.delegate.TicketingDelegateImpl
import de.torvero.vag.delegate.VehicleDelegateImpl
import javax.inject.Singleton

/**
 * Fills the features' optional delegates with the app's implementations. Singletons, so every
 * feature that injects a delegate shares its flows.
 */
@Module
interface DelegateModule {

    /**
     * The only binding whose implementation lives outside this app's delegate package.
     */
    @Binds
    @Singleton
    fun bindAuthDelegate(impl: AuthDelegateImpl): AuthDelegate

    @Binds
    @Singleton
    fun bindDepartureDelegate(impl: DepartureDelegateImpl): DepartureDelegate

    @Binds
    @Singleton
    fun bindDisruptionDelegate(impl: DisruptionDelegateImpl): DisruptionDelegate

    @Binds
    @Singleton
    fun bindLocalPushDelegate(impl: LocalPushDelegateImpl): LocalPushDelegate

    /**
     * MultiModalDelegate is one of the delegates that NavigationViewModel receives as an Optional.
     * Binding it here means that Optional is filled, so tab switches go through this delegate.
     */
    @Binds
    @Singleton
    fun bindMultiModalDelegate(impl: MultiModalDelegateImpl): MultiModalDelegate

    @Binds
    @Singleton
    fun bindMultiModalNavigationDelegate(impl: MultiModalNavigationDelegateImpl): MultiModalNavigationDelegate

    @Binds
    @Singleton
    fun bindPushServiceDelegate(impl: PushServiceDelegateImpl): PushServiceDelegate

    @Binds
    @Singleton
    fun bindRouteDelegate(impl: RouteDelegateImpl): RouteDelegate

    @Binds
    @Singleton
    fun bindStationDelegate(impl: StationDelegateImpl): StationDelegate

    /**
     * Binds an interface from a widget package, so the widget and the app share one instance.
     */
    @Binds
    @Singleton
    fun bindTicketWidgetDelegate(impl: TicketWidgetDelegateImpl): TicketWidgetDelegate

    @Binds
    @Singleton
    fun bindTicketingDelegate(impl: TicketingDelegateImpl): TicketingDelegate

    @Binds
    @Singleton
    fun bindVehicleDelegate(impl: VehicleDelegateImpl): VehicleDelegate
}
