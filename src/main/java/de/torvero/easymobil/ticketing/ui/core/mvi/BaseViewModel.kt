/*
 * Base for MVI view models. onEvent emits into a shared flow whose collector, launched at
 * construction, forwards each event to handleEvents. Handlers change state through updateState and
 * send one-off effects through setEffect, while the UI reads state and effect. The first state
 * comes from initialState, requested lazily on first access.
 */
package de.torvero.easymobil.ticketing.ui.core.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.syrozo.core.mvi.SharingStartedProvider
import de.syrozo.core.mvi.SharingStartedProviderImpl

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A base ViewModel that provides a handling of [State], [Event] and [Effect]
 */
abstract class BaseViewModel<State : MVI.State, Event : MVI.Event, Effect : MVI.Effect>(
    private val sharingStartedProvider: SharingStartedProvider = SharingStartedProviderImpl(),
) : ViewModel() {

    private val _state: MutableStateFlow<State> by lazy { MutableStateFlow(initialState()) }
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    /**
     * Conflated, so only the latest unreceived effect is kept: setEffect never suspends, and an
     * earlier unconsumed effect is replaced.
     */
    private val _effect: Channel<Effect> = Channel(Channel.CONFLATED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()
    val state: StateFlow<State>
        get() = _state.stateIn(
            viewModelScope,
            sharingStartedProvider.started,
            _state.value,
        )

    init {
        observeEvents()
    }

    fun onEvent(event: Event) {
        // Each event is emitted in its own coroutine; the flow has no buffer, so emission waits
        // for the collector started in init.
        viewModelScope.launch { _event.emit(event) }
    }

    fun updateState(function: (State) -> State) {
        // update retries when the value changes concurrently, so function may run more than once
        // per call.
        _state.update { function(it) }
    }

    fun setEffect(builder: () -> Effect) {
        _effect.trySend(builder())
    }

    protected fun launch(coroutineContext: CoroutineContext = EmptyCoroutineContext, block: suspend () -> Unit) {
        viewModelScope.launch(coroutineContext) {
            block()
        }
    }

    fun currentState(): State {
        return _state.value
    }

    private fun observeEvents() {
        viewModelScope.launch {
            _event.collect { handleEvents(it) }
        }
    }

    /**
     * This will be called for every emitted [Event]
     */
    abstract fun handleEvents(event: Event)

    /**
     * This will be called once when the state is first accessed
     */
    abstract fun initialState(): State
}
