/*
 * Strips the second element from each State/value pair in the source, yielding a flow of
 * user-information States through UserInformationMapCollector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UserInformationMappedFlow(
    private val source: Flow<Pair<State<UserInformation>, Any>>
) : Flow<State<UserInformation>> {
    override suspend fun collect(collector: FlowCollector<State<UserInformation>>) {
        // Exceptions from the source propagate to the caller.
        source.collect(UserInformationMapCollector(collector))
    }

}
