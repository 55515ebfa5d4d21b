/*
 * Runtime-retained Dagger qualifier that tells apart bindings which share the same type.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PdkApiClient
