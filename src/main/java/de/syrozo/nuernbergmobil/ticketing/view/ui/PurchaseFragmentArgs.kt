/*
 * Packs an optional purchase option and a route flag into navigation arguments, and rebuilds them
 * from either a Bundle or a SavedStateHandle. All four methods must use the same two keys,
 * "purchase_option" and "buy_ticket_from_route". On the write side, the storage type is chosen by
 * checking the PurchaseOption class through reflection: Parcelable first, then Serializable. On
 * the read side, a missing key gives the constructor defaults, null and false.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.torvero.common.data.entity.PurchaseOption
import java.io.Serializable

data class PurchaseFragmentArgs(
    val purchaseOption: PurchaseOption? = null,
    val buyTicketFromRoute: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. If it implements neither, no option entry is written, and both readers later
        // return null for it.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOption::class.java)) {
            result.putParcelable("purchase_option", this.purchaseOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOption::class.java)) {
            result.putSerializable("purchase_option", this.purchaseOption as Serializable?)
        }

        // The flag is always written, so readers of this output take the stored value instead of
        // the false default.
        result.putBoolean("buy_ticket_from_route", this.buyTicketFromRoute)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PurchaseOption::class.java)) {
            result["purchase_option"] = this.purchaseOption as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOption::class.java)) {
            result["purchase_option"] = this.purchaseOption as Serializable?
        }

        result["buy_ticket_from_route"] = this.buyTicketFromRoute
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFragmentArgs {
            // The Bundle gets this class's loader before any read, so a parcelled PurchaseOption
            // entry can be resolved when it is unpacked.
            bundle.classLoader = PurchaseFragmentArgs::class.java.classLoader
            val purchaseOption: PurchaseOption?
            if (bundle.containsKey("purchase_option")) {
                // This check runs only when the key is present, so an absent option never throws,
                // even for an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(PurchaseOption::class.java) && !Serializable::class.java.isAssignableFrom(
                        PurchaseOption::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        PurchaseOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The cast is to a nullable type, so an entry explicitly stored as null yields a
                // null option instead of failing.
                purchaseOption = bundle["purchase_option"] as PurchaseOption?
            } else {
                purchaseOption = null
            }

            val buyTicketFromRoute: Boolean
            // A missing flag falls back to false, the same value as the constructor default.
            if (bundle.containsKey("buy_ticket_from_route")) {
                buyTicketFromRoute = bundle.getBoolean("buy_ticket_from_route")
            } else {
                buyTicketFromRoute = false
            }

            return PurchaseFragmentArgs(purchaseOption, buyTicketFromRoute)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PurchaseFragmentArgs {
            val purchaseOption: PurchaseOption?
            if (savedStateHandle.contains("purchase_option")) {
                if (!Parcelable::class.java.isAssignableFrom(PurchaseOption::class.java) && !Serializable::class.java.isAssignableFrom(
                        PurchaseOption::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        PurchaseOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                purchaseOption = savedStateHandle["purchase_option"]
            } else {
                purchaseOption = null
            }

            val buyTicketFromRoute: Boolean
            if (savedStateHandle.contains("buy_ticket_from_route")) {
                // Unlike fromBundle, a key that is present but holds null is rejected with
                // IllegalArgumentException; only a missing key falls back to false.
                buyTicketFromRoute = savedStateHandle.get<Boolean>("buy_ticket_from_route")
                    ?: throw IllegalArgumentException("Argument \"buy_ticket_from_route\" of type boolean does not support null values")
            } else {
                buyTicketFromRoute = false
            }

            return PurchaseFragmentArgs(purchaseOption, buyTicketFromRoute)
        }
    }
}
