/*
 * Helpers that move values through flows wrapped in State: state() turns a plain flow into
 * Loading, then Idle values or an Error, and the two flatMap helpers pass only Idle values to a
 * mapping while re-emitting Loading and Error. Two more helpers collect non-empty lists and launch
 * one job per value.
 */
package de.torvero.common.util

import de.torvero.common.data.State
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<State<T>>.flatMapConcatState(mapping: suspend (State<T>) -> Flow<State<R>>): Flow<State<R>> =
    flatMapConcat {
        // Each inner flow is collected to completion before the next upstream value is taken, so a
        // slow mapping holds back later states.
        when (it) {
            is State.Idle -> mapping(it)
            is State.Loading -> flow { emit(State.loading()) }
            is State.Error -> flow { emit(State.error(it.error)) }
        }
    }

/**
 * catch sees only failures from upstream and from map, and the flow ends after that Error; onStart
 * puts Loading before any value.
 */
fun <R> Flow<R>.state(): Flow<State<R>> =
    this.map { State.idle(it) }
        .catch { emit(State.error(it)) }
        .onStart { emit(State.loading()) }

/**
 * Runs [block] for every non-null value of this flow, cancelling the job started for the previous value.
 */
fun <T> Flow<T>.singleFlowCancelPrevious(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend (Flow<T>, Job) -> Unit
) {
    // The new scope is not tied to the caller, so this returns at once while collection keeps
    // running on dispatcher.
    CoroutineScope(dispatcher).launch {
        var previousJob: Job? = null

        collect {
            if (it != null) {
                previousJob?.cancel()
                // The job is recorded as soon as it is launched, so the next value cancels it
                // even before it starts. [block] receives the value wrapped in a MutableStateFlow.
                previousJob = launch {
                    // Inside launch this Job is the launched coroutine itself, so block receives
                    // its own job.
                    coroutineContext[Job]?.let { job ->
                        block(MutableStateFlow(it), job)
                    }
                }
            }
        }
    }
}

/**
 * Suspends until the upstream flow completes; empty lists are skipped.
 */
suspend fun <T> Flow<List<T>>.collectIfNotEmpty(block: suspend (List<T>) -> Unit) {
    collect {
        if (it.isNotEmpty()) {
            block(it)
        }
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<State<T>>.flatMapLatestState(mapping: suspend (State<T>) -> Flow<State<R>>): Flow<State<R>> =
    transformLatest {
        // transformLatest cancels the emission for the previous State as soon as a new one
        // arrives.
        when (it) {
            is State.Idle -> emitAll(mapping(it))
            is State.Loading -> emitAll(flow { emit(State.loading()) })
            is State.Error -> emitAll(flow { emit(State.error(it.error)) })
        }
    }
