package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.FlowCollector

public class UserInformationMapCollector(
    private val downstream: FlowCollector<State<UserInformation>>
) : FlowCollector<Pair<State<UserInformation>, Any>> {
    /**
     * Forwards value.first unchanged; the second pair element is ignored and never reaches
     * downstream.
     */
    override suspend fun emit(value: Pair<State<UserInformation>, Any>) {
        downstream.emit(value.first)
    }
}
