/*
 * Holds one optional error string passed to the ticket configuration screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "error". Reading gives null both when
 * the key is absent and when it is present with a null value, so a round trip keeps the value
 * either way.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TicketConfigFragmentArgs(
    val error: String? = null
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("error", this.error)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("error", this.error)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketConfigFragmentArgs {
            // The bundle's class loader is set to this class's loader before anything is read from
            // it.
            bundle.setClassLoader(TicketConfigFragmentArgs::class.java.classLoader)
            val __error : String?
            if (bundle.containsKey("error")) {
                __error = bundle.getString("error")
            } else {
                __error = null
            }
            return TicketConfigFragmentArgs(__error)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TicketConfigFragmentArgs {
            val __error : String?
            if (savedStateHandle.contains("error")) {
                __error = savedStateHandle["error"]
            } else {
                __error = null
            }
            return TicketConfigFragmentArgs(__error)
        }
    }
}
