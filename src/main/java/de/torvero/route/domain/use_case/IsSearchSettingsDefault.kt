/*
 * Declares the use case that reports, as a flow, whether the search settings equal the defaults.
 */
package de.torvero.route.domain.use_case

import kotlinx.coroutines.flow.Flow

interface IsSearchSettingsDefault {
    operator fun invoke(): Flow<Boolean>
}
