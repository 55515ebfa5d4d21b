/*
 * Holds the optional groupType argument for the channels screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "groupType". fromBundle and
 * fromSavedStateHandle read the value when the screen opens, and toBundle and toSavedStateHandle
 * write it back under the same key. A null value therefore makes a round trip unchanged.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChannelsFragmentArgs(
    val groupType: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("groupType", this.groupType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("groupType", this.groupType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
            // A missing key and a key stored with null both give null, so groupType is non-null
            // only when a string was put.
            val __groupType : String?
            if (bundle.containsKey("groupType")) {
                __groupType = bundle.getString("groupType")
            } else {
                __groupType = null
            }
            return ChannelsFragmentArgs(__groupType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChannelsFragmentArgs {
            // Same rule as fromBundle: an absent key and a stored null both give null.
            val __groupType : String?
            if (savedStateHandle.contains("groupType")) {
                __groupType = savedStateHandle["groupType"]
            } else {
                __groupType = null
            }
            return ChannelsFragmentArgs(__groupType)
        }
    }
}
