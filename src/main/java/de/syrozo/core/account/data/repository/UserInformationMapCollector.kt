package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.FlowCollector

public class UserInformationMapCollector(
    private val unsafeFlow: FlowCollector<State<UserInformation>>
) : FlowCollector<Pair<State<UserInformation>, Any>> {
    /**
     * Forwards value.first unchanged; the second pair element is ignored and never reaches
     * unsafeFlow.
     */
    override suspend fun emit(value: Pair<State<UserInformation>, Any>) {
        unsafeFlow.emit(value.first)
    }
}
