/*
 * Contract for a Flow that tells whether the map filters are at their default setting.
 */
package de.torvero.common.map_filter.domain.use_case

import kotlinx.coroutines.flow.Flow

interface IsMapFilterSettingDefault {
    operator fun invoke(): Flow<Boolean>
}
