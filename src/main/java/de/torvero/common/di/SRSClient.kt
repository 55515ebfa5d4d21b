/*
 * Dagger qualifier, kept at runtime, that separates bindings sharing the same type.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SRSClient
