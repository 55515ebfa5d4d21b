/*
 * Dagger qualifier annotation, kept at runtime, that selects a particular same-typed binding.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StationEntityFavoritesOperationsDelegate
