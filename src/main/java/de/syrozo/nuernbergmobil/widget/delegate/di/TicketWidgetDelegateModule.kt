package de.syrozo.nuernbergmobil.widget.delegate.di

import dagger.BindsOptionalOf
import dagger.Module
import de.syrozo.nuernbergmobil.widget.delegate.TicketWidgetDelegate

@Module
interface TicketWidgetDelegateModule {
    /**
     * Empty Optional unless the host app binds the delegate.
     */
    @BindsOptionalOf
    fun provideDelegate(): TicketWidgetDelegate
}
