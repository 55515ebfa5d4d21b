/*
 * Runtime-retained Dagger qualifier that picks out one binding among several of the same type.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountSsoClient
