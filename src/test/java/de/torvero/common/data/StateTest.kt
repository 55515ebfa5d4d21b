/*
 * Checks the State wrapper. state() turns a plain flow into a Loading, then one Idle per value.
 * When the upstream throws, it ends with a single Error holding that exception instead of
 * rethrowing. mapData and mapDataIfPresent change the carried data but keep the kind.
 * flatMapConcatState maps only Idle states and passes Loading and Error through, retyped.
 */
package de.torvero.common.data

import de.torvero.common.util.flatMapConcatState
import de.torvero.common.util.state
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StateTest {

    @Test
    fun stateFlowGivesLoadingThenIdleAndEndsOnError() = runBlocking {
        // Two values give three states, because the Loading comes before any value.
        assertEquals(listOf(State.loading(), State.idle(1), State.idle(2)), flowOf(1, 2).state().toList())

        val failure = IllegalStateException("kaputt")
        // The flow emits 1 and then throws, yet toList still returns normally: the failure arrives
        // as the last state, not as an exception.
        val states = flow { emit(1); throw failure }.state().toList()
        assertEquals(listOf(State.loading<Int>(), State.idle(1), State.error<Int>(failure)), states)
    }

    @Test
    fun mapDataKeepsKindAndErrorAndSkipsMissingData() {
        val failure = RuntimeException()
        // mapData runs even on an Error and keeps its exception: data 2 becomes 4.
        assertEquals(State.Error(failure, 4), State.error(2, failure).mapData { it!! * 2 })
        // Loading keeps its kind as well: 2 + 1 gives Loading(3).
        assertEquals(State.Loading(3), State.loading(2).mapData { (it ?: 0) + 1 })
        var calls = 0
        // The counter proves mapDataIfPresent never calls the lambda when the data is null, so
        // Idle(null) stays as it is.
        assertEquals(State.Idle<Int>(null), State.idle<Int>().mapDataIfPresent { calls++; 1 })
        assertEquals(0, calls)
        // isNothing looks at the kind as well as the data: an empty Idle is nothing, but an empty
        // Loading is not.
        assertTrue(State.idle<Int>().isNothing() && !State.loading<Int>().isNothing())
    }

    @Test
    fun flatMapConcatStatePassesLoadingAndErrorWithoutMapping() = runBlocking {
        val failure = RuntimeException()
        val mapped = flowOf(State.loading(1), State.error(failure), State.idle(2))
            .flatMapConcatState { flowOf(State.idle("x${it.data}")) }
            .toList()
        // Loading(1) comes out as a Loading without data, and the Error keeps its exception;
        // neither reaches the lambda. Only Idle(2) is mapped, to "x2".
        assertEquals(listOf(State.loading<String>(), State.error<String>(failure), State.idle("x2")), mapped)
    }
}
