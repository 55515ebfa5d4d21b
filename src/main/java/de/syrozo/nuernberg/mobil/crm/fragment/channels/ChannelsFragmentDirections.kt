/*
 * Builds the navigation actions that leave the channels screen, each as a NavDirections that pairs
 * an action id from R with an argument Bundle. The class has a private constructor and its data
 * classes are private, so the companion factories are the only way to get these objects. Three
 * actions carry arguments: a restart of the channels screen with optional groupid and groupType,
 * and two actions that pass a GroupResponse to the newsfeed or the chat screen. The other actions
 * carry no arguments and use ActionOnlyNavDirections.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import java.io.Serializable

class ChannelsFragmentDirections private constructor() {
    /**
     * Both strings are written even when null, so the target sees a present key holding null
     * rather than a missing key.
     */
    private data class ActionRestartChannelsFragment(
        val groupid: String? = null,
        val groupType: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_restart_channels_fragment

        /**
         * The getter runs on each read, so every access builds a fresh Bundle from the current
         * fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("groupid", this.groupid)
                result.putString("groupType", this.groupType)
                return result
            }
    }

    private data class ActionChannelsFragmentToNewsfeedFragment(
        val groupResponse: GroupResponse
    ) : NavDirections {
        override val actionId: Int = R.id.action_channelsFragment_to_newsfeedFragment

        override val arguments: Bundle
            /**
             * The suppression covers the casts below, which cannot be proven at compile time; the
             * isAssignableFrom checks guard them at run time.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type is tested at run time, and Parcelable is chosen if GroupResponse
                // implements both interfaces. If it implements neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    result.putParcelable("groupResponse", this.groupResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    result.putSerializable("groupResponse", this.groupResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(GroupResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs its argument exactly like the newsfeed action, under the same key groupResponse, and
     * differs only in the action id.
     */
    private data class ActionChannelsFragmentToChatFragment(
        val groupResponse: GroupResponse
    ) : NavDirections {
        override val actionId: Int = R.id.action_channelsFragment_to_chatFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    result.putParcelable("groupResponse", this.groupResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GroupResponse::class.java)) {
                    result.putSerializable("groupResponse", this.groupResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(GroupResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Both parameters default to null, so actionRestartChannelsFragment() with no arguments
         * builds a Bundle with groupid and groupType stored as null.
         */
        fun actionRestartChannelsFragment(
            groupid: String? = null,
            groupType: String? = null
        ): NavDirections = ActionRestartChannelsFragment(groupid, groupType)

        fun actionChannelsFragmentToNewsfeedFragment(groupResponse: GroupResponse): NavDirections =
                ActionChannelsFragmentToNewsfeedFragment(groupResponse)

        fun actionChannelsFragmentToChatFragment(groupResponse: GroupResponse): NavDirections =
                ActionChannelsFragmentToChatFragment(groupResponse)

        /**
         * This action and the ones after it take no arguments, and ActionOnlyNavDirections
         * supplies only the id with an empty argument Bundle.
         */
        fun actionShowDefectReportOnboardingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_show_defect_report_onboarding_fragment)

        fun actionChannelsFragmentShowSubscriptions(): NavDirections =
                ActionOnlyNavDirections(R.id.action_channelsFragment_showSubscriptions)

        fun actionChannelsFragmentShowPushDetails(): NavDirections =
                ActionOnlyNavDirections(R.id.action_channelsFragment_showPushDetails)

        fun actionShowLineSubscriptionsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionShowLineSubscriptionsFragment)

        fun actionShowLiftSubscriptionsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionShowLiftSubscriptionsFragment)
    }
}
