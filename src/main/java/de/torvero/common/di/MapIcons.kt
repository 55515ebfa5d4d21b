/*
 * Runtime-retained Dagger qualifier that marks one binding among several of the same type.
 */
package de.torvero.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MapIcons
