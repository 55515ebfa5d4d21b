/*
 * Dagger qualifier annotation, kept at runtime, that marks which same-typed binding is meant.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PdkDataStore
