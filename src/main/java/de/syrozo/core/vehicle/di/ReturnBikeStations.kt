/*
 * Runtime-retained Dagger qualifier marking the HttpClient aimed at the plain nextbike server
 * domain.
 */
package de.syrozo.core.vehicle.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReturnBikeStations
