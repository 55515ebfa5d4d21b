/*
 * Lets Dagger inject Optional<PushServiceDelegate>, which stays empty unless some module binds the
 * delegate.
 */
package de.torvero.common.push.delegate.di

import dagger.BindsOptionalOf
import dagger.Module

import de.torvero.common.push.delegate.PushServiceDelegate

@Module
interface PushServiceDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): PushServiceDelegate
}
