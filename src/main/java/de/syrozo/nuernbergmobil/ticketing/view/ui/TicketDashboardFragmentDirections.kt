/*
 * Builds the navigation requests for actions that leave the ticket dashboard screen. Each
 * companion factory returns a NavDirections that carries an action id. Four of these actions take
 * no arguments. The fifth, showVoucher, wraps a product and two redemption ids in a private data
 * class, which packs them into a Bundle when navigation asks for its arguments.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.torvero.common.data.entity.Product
import de.syrozo.nuernbergmobil.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class TicketDashboardFragmentDirections private constructor() {
  private data class ShowVoucher(
    val product: Product,
    val redemptionId: String,
    val redemptionProductId: String
  ) : NavDirections {
    override val actionId: Int = R.id.showVoucher

    /**
     * This getter builds a new Bundle on every read. The three values are stored under fixed
     * string keys, so renaming a key changes what the receiving side finds.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Product's type is checked at run time. Parcelable wins when Product implements both
        // interfaces, and the cast that follows matches the branch just tested.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("redemptionId", this.redemptionId)
        result.putString("redemptionProductId", this.redemptionProductId)
        return result
      }
  }

  companion object {
    fun showPurchase(): NavDirections = ActionOnlyNavDirections(R.id.showPurchase)

    fun showVoucher(
      product: Product,
      redemptionId: String,
      redemptionProductId: String
    ): NavDirections = ShowVoucher(product, redemptionId, redemptionProductId)

    fun showHistory(): NavDirections = ActionOnlyNavDirections(R.id.showHistory)

    fun showGermanyTicketInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.showGermanyTicketInfo)

    fun showGermanyTicketSubscriptionInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showGermanyTicketSubscriptionInfoFragment)
  }
}
