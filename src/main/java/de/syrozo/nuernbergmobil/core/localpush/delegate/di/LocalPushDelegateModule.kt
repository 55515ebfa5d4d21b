/*
 * Declares an optional binding, so consumers inject Optional<LocalPushDelegate>, which is empty
 * unless another module binds it.
 */
package de.syrozo.nuernbergmobil.core.localpush.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.syrozo.nuernbergmobil.core.localpush.delegate.LocalPushDelegate

@Module
interface LocalPushDelegateModule {
    @BindsOptionalOf
    fun provideDelegate(): LocalPushDelegate
}
