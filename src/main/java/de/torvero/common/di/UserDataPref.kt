/*
 * Dagger qualifier annotation, kept at runtime, that separates bindings sharing one type.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserDataPref
