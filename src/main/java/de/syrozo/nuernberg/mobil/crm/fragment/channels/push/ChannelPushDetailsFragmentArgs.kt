/*
 * Carries the five required string arguments of the push details screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both targets use the same five keys, and each from-method
 * reads back what the matching to-method writes, so a key renamed in one place must be changed in
 * all four methods. Reading is strict: a missing key or a null value stops with an
 * IllegalArgumentException that names the argument, and no argument has a default.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * All five fields are non-null Strings, and isMember is passed through as text like the others.
 */
data class ChannelPushDetailsFragmentArgs(
    val name: String,
    val id: String,
    val imageId: String,
    val type: String,
    val isMember: String,
) : NavArgs {
    /**
     * Writes each field under a key equal to its property name, and fromBundle expects exactly
     * these keys.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("id", this.id)
        result.putString("imageId", this.imageId)
        result.putString("type", this.type)
        result.putString("isMember", this.isMember)
        return result
    }

    /**
     * Uses the same key layout as toBundle, for callers that restore arguments through a
     * SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("name", this.name)
        result.set("id", this.id)
        result.set("imageId", this.imageId)
        result.set("type", this.type)
        result.set("isMember", this.isMember)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelPushDetailsFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = ChannelPushDetailsFragmentArgs::class.java.classLoader
            val __name : String
            if (bundle.containsKey("name")) {
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two error messages tell these cases apart.
                __name = bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // Each later argument goes through the same check, and the first failing key ends
            // parsing, so keys after it are never looked at.
            val __id : String
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __imageId : String
            if (bundle.containsKey("imageId")) {
                __imageId = bundle.getString("imageId") ?: throw IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __isMember : String
            if (bundle.containsKey("isMember")) {
                __isMember = bundle.getString("isMember") ?: throw IllegalArgumentException("Argument \"isMember\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"isMember\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position, so their order must match the constructor: name,
            // id, imageId, type, isMember.
            return ChannelPushDetailsFragmentArgs(__name, __id, __imageId, __type, __isMember)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChannelPushDetailsFragmentArgs {
            // Declared nullable because the handle's get returns a nullable value, and after the
            // null check below it is smart-cast to String for the constructor call.
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in the Bundle path, a missing key and a stored null are told apart: contains
                // passes for an explicit null, which the null test then catches.
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __imageId : String?
            if (savedStateHandle.contains("imageId")) {
                __imageId = savedStateHandle["imageId"]
                if (__imageId == null) {
                    throw IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __isMember : String?
            if (savedStateHandle.contains("isMember")) {
                __isMember = savedStateHandle["isMember"]
                if (__isMember == null) {
                    throw IllegalArgumentException("Argument \"isMember\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isMember\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means all five keys were present and non-null, so the result
            // equals the args that produced the handle through toSavedStateHandle.
            return ChannelPushDetailsFragmentArgs(__name, __id, __imageId, __type, __isMember)
        }
    }
}
