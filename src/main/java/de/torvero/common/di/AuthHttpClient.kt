/*
 * Dagger qualifier, retained at runtime, that marks which same-typed binding to inject.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthHttpClient
