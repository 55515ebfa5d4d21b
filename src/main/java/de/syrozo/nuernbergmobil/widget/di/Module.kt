/*
 * Binds GetWidgetTicket to GetWidgetTicketImpl, so code injecting the interface receives the
 * implementation Dagger builds.
 */
package de.syrozo.nuernbergmobil.widget.di

import dagger.Module
import dagger.Provides
import de.syrozo.nuernbergmobil.widget.GetWidgetTicket
import de.syrozo.nuernbergmobil.widget.GetWidgetTicketImpl

@Module
class Module {

    @Provides
    fun provideGetWidgetTicket(impl: GetWidgetTicketImpl): GetWidgetTicket {
        return impl
    }
}
