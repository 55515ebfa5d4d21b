/*
 * Qualifier that keeps the geocoding client and key apart from other bindings.
 */
package de.torvero.geocoding.maptiler.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MapTilerClient
