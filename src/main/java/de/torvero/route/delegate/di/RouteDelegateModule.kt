/*
 * Declares an optional RouteDelegate binding, so injection sites can take Optional<RouteDelegate>
 * whether or not a binding exists.
 */
package de.torvero.route.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.common.route.delegate.RouteDelegate

@Module
interface RouteDelegateModule {

    @BindsOptionalOf
    fun provideDelegate(): RouteDelegate
}
