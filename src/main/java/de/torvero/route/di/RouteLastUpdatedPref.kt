/*
 * Qualifier that marks the SharedPreferences file used for route last-updated values.
 */
package de.torvero.route.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteLastUpdatedPref
