/*
 * Derives one enabled flag for a send button from two inputs. It emits true only while isValid is
 * true and isLoading is false, and it is recomputed whenever either property is set.
 */
package de.syrozo.nuernberg.mobil.crm.util.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import de.lorrerel.shared.utils.extensions.immutable

class SendButtonStateObserver {
    var isValid: Boolean = false
        set(value) {
            field = value
            mutableEnabledFlow.value = !isLoading && value
        }
    var isLoading: Boolean = false
        set(value) {
            field = value
            mutableEnabledFlow.value = !value && isValid
        }

    /**
     * Has no value until either property is first set, so observers receive nothing before that.
     */
    private val mutableEnabledFlow = MutableLiveData<Boolean>()
    /**
     * The getter builds a new deduplicating LiveData on each read. Consecutive equal flags are not
     * re-emitted.
     */
    val isEnabledFlow: LiveData<Boolean> get() = mutableEnabledFlow.immutable().distinctUntilChanged()
}
