/*
 * Carries one optional navigation argument, `error`, and converts it to and from a Bundle or a
 * SavedStateHandle. Both directions use the same "error" key, and a missing key always gives null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GermanyTicketInfoFragmentArgs(
    val error: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("error", this.error)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("error", this.error)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GermanyTicketInfoFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = GermanyTicketInfoFragmentArgs::class.java.classLoader
            val __error : String?
            if (bundle.containsKey("error")) {
                __error = bundle.getString("error")
            } else {
                __error = null
            }
            return GermanyTicketInfoFragmentArgs(__error)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
      GermanyTicketInfoFragmentArgs {
            val __error : String?
            if (savedStateHandle.contains("error")) {
                __error = savedStateHandle["error"]
            } else {
                __error = null
            }
            return GermanyTicketInfoFragmentArgs(__error)
        }
    }
}
