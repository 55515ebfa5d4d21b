/*
 * Declares an optional RouteDomainDelegate binding: an injected Optional is present only when some
 * other module binds the type.
 */
package de.torvero.route.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.torvero.route.delegate.RouteDomainDelegate

@Module
interface RouteDomainDelegateModule {

    @BindsOptionalOf
    fun provideDelegate(): RouteDomainDelegate
}
