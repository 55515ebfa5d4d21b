/*
 * Builds the navigation actions of the registration screen: one action with no arguments and two
 * that carry typed values. Companion factory functions hand out NavDirections, and each private
 * data class builds its argument Bundle anew on every read of arguments. It chooses putParcelable
 * or putSerializable by checking which interface the declared class of each value implements. The
 * keys "aboType", "aboInputField" and "aboUser" are the names a destination must read its
 * arguments back under.
 */
package de.lorrerel.abo.feature.abo.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class AboRegistrationFragmentDirections private constructor() {
    companion object {
        /**
         * Only the action id is passed, so the bottom sheet opens without arguments.
         */
        fun actionShowAboTypeSelectionBottomSheet(): NavDirections = ActionOnlyNavDirections(R.id.action_show_abo_type_selection_bottom_sheet)

        fun actionShowDetailedScreen(aboType: AboType, aboInputField: AboInputField): NavDirections = ActionShowDetailedScreen(aboType, aboInputField)

        fun actionNavigateToAboOverview(aboUser: AboUser, aboType: AboType): NavDirections = ActionNavigateToAboOverview(aboUser, aboType)
    }

    /**
     * As a data class it compares equal to another instance holding the same type and field.
     */
    private data class ActionShowDetailedScreen(
        val aboType: AboType,
        val aboInputField: AboInputField
    ) : NavDirections {
        override val actionId: Int = R.id.action_show_detailed_screen

        @Suppress("kotlin:S6507")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check looks at the declared class AboType, not the runtime object, so the
                // branch taken is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(AboType::class.java)) {
                    bundle.putParcelable("aboType", aboType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AboType::class.java)) {
                    bundle.putSerializable("aboType", aboType as Serializable)
                } else {
                    // Reading arguments then throws, so navigating with this action fails instead
                    // of sending no type.
                    throw UnsupportedOperationException(AboType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // AboInputField implements Parcelable, so this branch is always taken.
                if (Parcelable::class.java.isAssignableFrom(AboInputField::class.java)) {
                    bundle.putParcelable("aboInputField", aboInputField as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AboInputField::class.java)) {
                    bundle.putSerializable("aboInputField", aboInputField as Serializable)
                } else {
                    throw UnsupportedOperationException(AboInputField::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    private data class ActionNavigateToAboOverview(
        val aboUser: AboUser,
        val aboType: AboType
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigate_to_abo_overview

        @Suppress("kotlin:S6507")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Same dispatch as above; aboUser and aboType go under separate keys in one
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(AboUser::class.java)) {
                    bundle.putParcelable("aboUser", aboUser as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AboUser::class.java)) {
                    bundle.putSerializable("aboUser", aboUser as Serializable)
                } else {
                    throw UnsupportedOperationException(AboUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(AboType::class.java)) {
                    bundle.putParcelable("aboType", aboType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AboType::class.java)) {
                    bundle.putSerializable("aboType", aboType as Serializable)
                } else {
                    throw UnsupportedOperationException(AboType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }
}
