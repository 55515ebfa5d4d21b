/*
 * Runtime-retained Dagger qualifier marking the HttpClient aimed at the ticketing server.
 */
package de.syrozo.core.vehicle.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReturnBikeClient
