package de.syrozo.nuernbergmobil.core.braintree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * ViewModel holding the success flag of a payment.
 */
class PayPalResponseViewModel @Inject constructor() : ViewModel() {

    private val response = MutableStateFlow(false)

    /**
     * sets the success flag
     */
    fun success() =
        viewModelScope.launch {
            // A StateFlow drops a value equal to its current one, so calling this again emits
            // nothing new.
            response.emit(true)
        }

    /**
     * emits the success flag, debounced by three seconds
     */
    fun hasPayment(): Flow<Boolean> {
        // Only a value left unchanged for three seconds reaches collectors, so the initial false
        // also arrives after three seconds.
        return response.debounce(3_000L)
    }
}
