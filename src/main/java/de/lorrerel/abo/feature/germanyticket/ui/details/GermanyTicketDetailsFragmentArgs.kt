/*
 * Holds the two required inputs of the details screen, subscription data and customer, and
 * converts them to and from a Bundle or a SavedStateHandle under two fixed string keys. toBundle
 * and toSavedStateHandle write each value under its key, trying Parcelable storage before
 * Serializable. fromBundle and fromSavedStateHandle read the same keys back and throw on a missing
 * key or a null value. The writers and readers share these key strings, so renaming a key in one
 * method means renaming it in all four. Each storage check tests the declared class at run time,
 * so a class implementing neither interface fails on the first conversion call.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import java.io.Serializable

/**
 * Both properties are non-null, which is why the readers throw on an absent or null entry instead
 * of falling back to a default.
 */
data class GermanyTicketDetailsFragmentArgs(
    val germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
    val germanyTicketCustomer: GermanyTicketCustomer
) : NavArgs {
    /**
     * The suppression covers the casts below, which compile whatever the declared classes
     * implement; the isAssignableFrom checks decide at run time which cast is actually taken.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable, never putSerializable.
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
            result.putParcelable("germanyTicketSubscriptionData",
                    this.germanyTicketSubscriptionData as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
            result.putSerializable("germanyTicketSubscriptionData",
                    this.germanyTicketSubscriptionData as Serializable)
        } else {
            // Reached only when the class implements neither interface; the call fails and no
            // Bundle is returned.
            throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice for the customer under its own key; because the subscription entry is
        // written first, a failure here still discards the whole result.
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
            result.putParcelable("germanyTicketCustomer", this.germanyTicketCustomer as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
            result.putSerializable("germanyTicketCustomer", this.germanyTicketCustomer as
                    Serializable)
        } else {
            throw UnsupportedOperationException(GermanyTicketCustomer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, but the values are stored with set under the same keys that
        // fromSavedStateHandle reads.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
            result.set("germanyTicketSubscriptionData",
                    this.germanyTicketSubscriptionData as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
            result.set("germanyTicketSubscriptionData",
                    this.germanyTicketSubscriptionData as Serializable)
        } else {
            throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
            result.set("germanyTicketCustomer", this.germanyTicketCustomer as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
            result.set("germanyTicketCustomer", this.germanyTicketCustomer as Serializable)
        } else {
            throw UnsupportedOperationException(GermanyTicketCustomer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GermanyTicketDetailsFragmentArgs {
            // The class loader is set before any get, so that app classes inside a bundle restored
            // from a parcel can be resolved when their entries are unparcelled.
            bundle.classLoader = GermanyTicketDetailsFragmentArgs::class.java.classLoader
            val __germanyTicketSubscriptionData : GermanyTicketSubscriptionData?
            if (bundle.containsKey("germanyTicketSubscriptionData")) {
                if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java))
                        {
                    // The nullable cast lets a stored null reach the explicit check below, while
                    // an object of any other type throws ClassCastException here.
                    __germanyTicketSubscriptionData =
                            bundle.get("germanyTicketSubscriptionData") as GermanyTicketSubscriptionData?
                } else {
                    throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle filled with putParcelable("germanyTicketSubscriptionData",
                // null) still contains the key but ends up here.
                if (__germanyTicketSubscriptionData == null) {
                    throw IllegalArgumentException("Argument \"germanyTicketSubscriptionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"germanyTicketSubscriptionData\" is missing and does not have an android:defaultValue")
            }
            val __germanyTicketCustomer : GermanyTicketCustomer?
            if (bundle.containsKey("germanyTicketCustomer")) {
                if (Parcelable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java) ||
                        Serializable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
                    __germanyTicketCustomer = bundle.get("germanyTicketCustomer") as GermanyTicketCustomer?
                } else {
                    throw UnsupportedOperationException(GermanyTicketCustomer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__germanyTicketCustomer == null) {
                    throw IllegalArgumentException("Argument \"germanyTicketCustomer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"germanyTicketCustomer\" is missing and does not have an android:defaultValue")
            }
            // After the checks above, both locals are smart-cast to non-null, which matches the
            // constructor's non-null parameters.
            return GermanyTicketDetailsFragmentArgs(__germanyTicketSubscriptionData,
                    __germanyTicketCustomer)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GermanyTicketDetailsFragmentArgs {
            // Same flow as fromBundle, but it uses contains and the typed get of the handle and
            // does not set a class loader.
            val __germanyTicketSubscriptionData : GermanyTicketSubscriptionData?
            if (savedStateHandle.contains("germanyTicketSubscriptionData")) {
                if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java))
                        {
                    // get returns null both for an absent key and for a stored null, so the
                    // contains test above is what selects between the two error messages.
                    __germanyTicketSubscriptionData =
                            savedStateHandle.get<GermanyTicketSubscriptionData?>("germanyTicketSubscriptionData")
                } else {
                    throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__germanyTicketSubscriptionData == null) {
                    throw IllegalArgumentException("Argument \"germanyTicketSubscriptionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"germanyTicketSubscriptionData\" is missing and does not have an android:defaultValue")
            }
            val __germanyTicketCustomer : GermanyTicketCustomer?
            if (savedStateHandle.contains("germanyTicketCustomer")) {
                if (Parcelable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java) ||
                        Serializable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
                    __germanyTicketCustomer =
                            savedStateHandle.get<GermanyTicketCustomer?>("germanyTicketCustomer")
                } else {
                    throw UnsupportedOperationException(GermanyTicketCustomer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null, for example one set with
                // set("germanyTicketCustomer", null), is rejected here.
                if (__germanyTicketCustomer == null) {
                    throw IllegalArgumentException("Argument \"germanyTicketCustomer\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"germanyTicketCustomer\" is missing and does not have an android:defaultValue")
            }
            return GermanyTicketDetailsFragmentArgs(__germanyTicketSubscriptionData,
                    __germanyTicketCustomer)
        }
    }
}
