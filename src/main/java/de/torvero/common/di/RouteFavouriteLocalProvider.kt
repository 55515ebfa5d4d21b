/*
 * Runtime-retained Dagger qualifier for one binding; deprecated, so new code should use
 * RouteEntityDao instead.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Deprecated("Migrated with room, please use RouteEntityDao")
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteFavouriteLocalProvider
