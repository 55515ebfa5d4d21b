/*
 * Turns a flow of user-information pairs into a State<Unit> flow; each collect call builds a
 * SetUserInformationMapCollector bound to the repository, so Idle results are stored there as they
 * pass.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetUserInformationMapFlow(
    private val upstream: Flow<Pair<State<UserInformation>, *>>,
    private val repository: UserRepositoryImpl,
) : Flow<State<Unit>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<State<Unit>>) {
        upstream.collect(SetUserInformationMapCollector(collector, repository))
    }
}
