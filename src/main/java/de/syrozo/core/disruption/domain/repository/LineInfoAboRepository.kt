/*
 * Declares subscription ids, both as a plain flow and as a State-wrapped flow.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow

interface LineInfoAboRepository {
    fun abos(): Flow<List<String>>
    fun abosState(): Flow<State<List<String>>>
}
