/*
 * Binds the message-of-the-day repository interface to its implementation, so Dagger injects the
 * implementation wherever the interface is requested.
 */
package de.torvero.common.messageoftheday.di

import dagger.Module
import dagger.Provides
import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepository
import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepositoryImpl
import javax.inject.Singleton

@Module
class MessageOfTheDayModule {

    /**
     * Singleton scope: all injections within the component share one implementation instance.
     */
    @Singleton
    @Provides
    fun providesMessageOfTheDayRepository(impl: MessageOfTheDayRepositoryImpl): MessageOfTheDayRepository =
        impl
}
