/*
 * Carries the three required navigation arguments of the voucher screen, a Product and two
 * redemption id strings, and converts them to and from a Bundle or a SavedStateHandle. The writers
 * store each value under the keys "product", "redemptionId" and "redemptionProductId", and the
 * readers look up exactly those keys, so a renamed key must change on both sides. Reading is
 * strict: any key that is missing, or present with a null value, throws IllegalArgumentException,
 * and no default is ever filled in.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.torvero.common.data.entity.Product
import java.io.Serializable

data class VoucherFragmentArgs(
  val product: Product,
  val redemptionId: String,
  val redemptionProductId: String,
) : NavArgs {
  /**
   * Product is written as Parcelable when its class implements Parcelable, otherwise as
   * Serializable. The test is on the class, not on the instance, so every call takes the same
   * branch, and the exception is thrown only if Product implements neither.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("product", this.product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("product", this.product as Serializable)
    } else {
      throw UnsupportedOperationException(Product::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The id strings go in with putString, matching the getString calls in fromBundle under the
    // same keys.
    result.putString("redemptionId", this.redemptionId)
    result.putString("redemptionProductId", this.redemptionProductId)
    return result
  }

  /**
   * Mirrors toBundle but fills a SavedStateHandle, which fromSavedStateHandle reads back; the same
   * Parcelable-before-Serializable choice applies to product.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.set("product", this.product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.set("product", this.product as Serializable)
    } else {
      throw UnsupportedOperationException(Product::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("redemptionId", this.redemptionId)
    result.set("redemptionProductId", this.redemptionProductId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
      // The class loader is set before any value is read so that a Parcelable product can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(VoucherFragmentArgs::class.java.classLoader)
      val __product : Product?
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          // bundle.get returns the stored object in whichever form it was put, and the cast
          // accepts both; a value of another type under this key would fail with
          // ClassCastException.
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor below always gets a non-null product.
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __redemptionId : String?
      if (bundle.containsKey("redemptionId")) {
        __redemptionId = bundle.getString("redemptionId")
        if (__redemptionId == null) {
          throw IllegalArgumentException("Argument \"redemptionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redemptionId\" is missing and does not have an android:defaultValue")
      }
      val __redemptionProductId : String?
      if (bundle.containsKey("redemptionProductId")) {
        __redemptionProductId = bundle.getString("redemptionProductId")
        if (__redemptionProductId == null) {
          throw IllegalArgumentException("Argument \"redemptionProductId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redemptionProductId\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means all three keys were present and non-null; the checks run in the
      // order product, redemptionId, redemptionProductId, so the first failing one decides which
      // exception is thrown.
      return VoucherFragmentArgs(__product, __redemptionId, __redemptionProductId)
    }

    /**
     * Same rules as fromBundle, but read from a SavedStateHandle; no class loader is set here, and
     * the messages differ from fromBundle only by the missing final period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherFragmentArgs {
      val __product : Product?
      if (savedStateHandle.contains("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = savedStateHandle.get<Product?>("product")
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __redemptionId : String?
      if (savedStateHandle.contains("redemptionId")) {
        __redemptionId = savedStateHandle["redemptionId"]
        if (__redemptionId == null) {
          throw IllegalArgumentException("Argument \"redemptionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redemptionId\" is missing and does not have an android:defaultValue")
      }
      val __redemptionProductId : String?
      if (savedStateHandle.contains("redemptionProductId")) {
        __redemptionProductId = savedStateHandle["redemptionProductId"]
        if (__redemptionProductId == null) {
          throw IllegalArgumentException("Argument \"redemptionProductId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redemptionProductId\" is missing and does not have an android:defaultValue")
      }
      return VoucherFragmentArgs(__product, __redemptionId, __redemptionProductId)
    }
  }
}
