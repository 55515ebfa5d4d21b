/*
 * Dagger qualifier for the history `StationLocalProvider` binding, marked deprecated in favour of
 * `StationEntityDao`.
 */
package de.torvero.station.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Deprecated("Migrated with room, please use StationEntityDao")
annotation class StationHistoryLocalProvider
