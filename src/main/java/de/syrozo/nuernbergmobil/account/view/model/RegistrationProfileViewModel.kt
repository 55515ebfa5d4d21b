/*
 * Exposes the PT Nova connection state and remembers the last value seen in a private field.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.repository.PTNovaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

class RegistrationProfileViewModel @Inject constructor(
    private val ptNovaRepository: PTNovaRepository
) : ViewModel() {

    /**
     * Starts as State.idle(false) and afterwards holds the latest connection state seen by any
     * collector of ptNovaConnection().
     */
    private val ptNovaConnection = MutableStateFlow<State<Boolean>>(value = State.idle(false))

    /**
     * Observe the connection state to the PT Nova account
     *
     * @return [Flow] with the [State] of the connection
     */
    fun ptNovaConnection(): Flow<State<Boolean>> {
        // onEach writes each state into the field before passing it on, and it runs only while the
        // returned flow is being collected.
        return ptNovaRepository.connection(dataStrategy = DataStrategy.LATEST)
            .onEach { ptNovaConnection.value = it }
    }
}
