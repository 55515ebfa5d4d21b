/*
 * Builds the navigation directions for the four actions that leave the Germany ticket selection
 * screen. Callers use only the companion factory functions. Each function returns either a private
 * data class or an ActionOnlyNavDirections, and each of these pairs an action id from R with an
 * arguments Bundle. For each argument, the Bundle getter tries Parcelable first, then
 * Serializable, and throws if the type is neither. That failure therefore shows up when the
 * arguments are read, not when the directions object is created.
 */
package de.lorrerel.abo.feature.germanyticket.ui.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; everything is reached through the
 * companion object.
 */
class GermanyTicketSelectionFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal subscription data and customer are equal and
   * share a hashCode.
   */
  private data class ActionNavigateToTicketDetails(
    public val germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
    public val germanyTicketCustomer: GermanyTicketCustomer
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigate_to_ticket_details

    /**
     * The getter builds a new Bundle each time the property is read; nothing is cached between
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime object, so the same branch is
        // taken on every call. A type that implements both interfaces is stored as Parcelable,
        // because that branch is tested first.
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putParcelable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putSerializable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Serializable)
        } else {
          // This is only reached when the declared type is neither Parcelable nor Serializable.
          // The exception comes out of the property read, so building the object with the factory
          // still succeeds.
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Subscription data is put first, so if its type fails, the exception is thrown before the
        // customer is examined. For example, if both types fail, only the subscription data
        // message is seen.
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
          result.putParcelable("germanyTicketCustomer", this.germanyTicketCustomer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
          result.putSerializable("germanyTicketCustomer", this.germanyTicketCustomer as
              Serializable)
        } else {
          throw UnsupportedOperationException(GermanyTicketCustomer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds the same two arguments under the same keys as ActionNavigateToTicketDetails. Only the
   * action id differs, so both actions hand the destination identically shaped bundles.
   */
  private data class ActionNavigateToTicketDetailsWithSlideAnimation(
    public val germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
    public val germanyTicketCustomer: GermanyTicketCustomer
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigate_to_ticket_details_with_slide_animation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putParcelable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putSerializable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
          result.putParcelable("germanyTicketCustomer", this.germanyTicketCustomer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GermanyTicketCustomer::class.java)) {
          result.putSerializable("germanyTicketCustomer", this.germanyTicketCustomer as
              Serializable)
        } else {
          throw UnsupportedOperationException(GermanyTicketCustomer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only the subscription data, so the bundle has a single key and no customer entry.
   */
  private data class ActionNavigateToTermination(
    public val germanyTicketSubscriptionData: GermanyTicketSubscriptionData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigate_to_termination

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putParcelable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putSerializable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These are the only public ways to obtain the directions, since the data classes themselves are
   * private.
   */
  public companion object {
    public fun actionNavigateToTicketDetails(
      germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
      germanyTicketCustomer: GermanyTicketCustomer
    ): NavDirections = ActionNavigateToTicketDetails(germanyTicketSubscriptionData,
        germanyTicketCustomer)

    public fun actionNavigateToTicketDetailsWithSlideAnimation(
      germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
      germanyTicketCustomer: GermanyTicketCustomer
    ): NavDirections = ActionNavigateToTicketDetailsWithSlideAnimation(germanyTicketSubscriptionData,
        germanyTicketCustomer)

    public fun actionNavigateToTermination(germanyTicketSubscriptionData: GermanyTicketSubscriptionData):
        NavDirections = ActionNavigateToTermination(germanyTicketSubscriptionData)

    /**
     * Passes no arguments; ActionOnlyNavDirections supplies an empty Bundle alongside the history
     * action id.
     */
    public fun actionNavigateToHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigate_to_history)
  }
}
