/*
 * DelegateDomainModule is a Dagger module that binds four domain-delegate interfaces from the
 * departure, multi-modal, route and vehicle features to the app's implementations. Each @Binds
 * makes a request for the interface resolve to its implementation's own binding. None of these
 * bindings carries a scope, so how often an instance is made depends on how that implementation is
 * bound.
 */
package de.torvero.vag.delegate.di

import dagger.Binds
import dagger.Module
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate
import de.torvero.departure.delegate.DepartureDomainDelegate
import de.torvero.multi_modal.delegate.MultiModalDomainDelegate
import de.torvero.route.delegate.RouteDomainDelegate
import de.torvero.vag.delegate.DepartureDomainDelegateImpl
import de.torvero.vag.delegate.MultiModalDomainDelegateImpl
import de.torvero.vag.delegate.RouteDomainDelegateImpl
import de.torvero.vag.delegate.VehicleDomainDelegateImpl

/**
 * Fills the features' optional domain delegates, in the view-model component where their use cases
 * live.
 */
@Module
interface DelegateDomainModule {

    /**
     * A request for DepartureDomainDelegate is answered with DepartureDomainDelegateImpl.
     */
    @Binds
    fun bindDepartureDomainDelegate(impl: DepartureDomainDelegateImpl): DepartureDomainDelegate

    @Binds
    fun bindMultiModalDomainDelegate(impl: MultiModalDomainDelegateImpl): MultiModalDomainDelegate

    @Binds
    fun bindRouteDomainDelegate(impl: RouteDomainDelegateImpl): RouteDomainDelegate

    /**
     * The vehicle binding comes from the common module's interface, unlike the three feature-level
     * ones above.
     */
    @Binds
    fun bindVehicleDomainDelegate(impl: VehicleDomainDelegateImpl): VehicleDomainDelegate
}
