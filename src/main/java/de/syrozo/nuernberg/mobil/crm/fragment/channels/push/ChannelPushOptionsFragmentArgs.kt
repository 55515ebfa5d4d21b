/*
 * Carries the three arguments of the push options screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys position, isNew and groupId. fromBundle and
 * fromSavedStateHandle each rebuild the instance. Both require every key to be present and throw
 * IllegalArgumentException otherwise, so none of the arguments has a default. toBundle pairs with
 * fromBundle, and toSavedStateHandle with fromSavedStateHandle, as exact round trips over the same
 * keys.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChannelPushOptionsFragmentArgs(
    val position: Int,
    val isNew: Boolean,
    val groupId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        result.putBoolean("isNew", this.isNew)
        result.putString("groupId", this.groupId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("position", this.position)
        result.set("isNew", this.isNew)
        result.set("groupId", this.groupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelPushOptionsFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels with this app's
            // classes.
            bundle.classLoader = ChannelPushOptionsFragmentArgs::class.java.classLoader
            val __position : Int
            // containsKey comes first because getInt returns 0 for an absent key, which would look
            // the same as a real position 0.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __isNew : Boolean
            // The same check is needed for isNew, since getBoolean yields false for a missing key.
            if (bundle.containsKey("isNew")) {
                __isNew = bundle.getBoolean("isNew")
            } else {
                throw IllegalArgumentException("Required argument \"isNew\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String
            if (bundle.containsKey("groupId")) {
                // A present key can still hold null. The elvis throw keeps groupId non-null and
                // gives a message distinct from the missing-key case.
                __groupId = bundle.getString("groupId") ?: throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return ChannelPushOptionsFragmentArgs(__position, __isNew, __groupId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelPushOptionsFragmentArgs {
            // Values come back from the handle boxed and nullable, so each one is checked twice:
            // first for presence with contains, then for null after the read.
            val __position : Int?
            if (savedStateHandle.contains("position")) {
                __position = savedStateHandle["position"]
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __isNew : Boolean?
            if (savedStateHandle.contains("isNew")) {
                __isNew = savedStateHandle["isNew"]
                if (__isNew == null) {
                    throw IllegalArgumentException("Argument \"isNew\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isNew\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                __groupId = savedStateHandle["groupId"]
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return ChannelPushOptionsFragmentArgs(__position, __isNew, __groupId)
        }
    }
}
