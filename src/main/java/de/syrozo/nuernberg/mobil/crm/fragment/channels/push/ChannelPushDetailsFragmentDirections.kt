/*
 * Builds the navigation action from the push details screen to its options screen. The private
 * constructor leaves the companion factory as the only entry point. That factory returns a
 * NavDirections whose action id and argument Bundle the NavController reads.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernberg.mobil.crm.R

class ChannelPushDetailsFragmentDirections private constructor() {
    /**
     * The keys are the argument names of ChannelPushOptionsFragment (position, isNew, groupId).
     */
    private data class ActionChannelPushDetailsFragmentShowOptions(
        val index: Int,
        val new: Boolean,
        val groupId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_channelPushDetailsFragment_showOptions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // ChannelPushOptionsFragmentArgs.fromBundle reads these keys back, so renaming a
                // key on one side makes it throw for a missing argument.
                result.putInt("position", this.index)
                result.putBoolean("isNew", this.new)
                result.putString("groupId", this.groupId)
                return result
            }
    }

    companion object {
        fun actionChannelPushDetailsFragmentShowOptions(
            index: Int,
            new: Boolean,
            groupId: String
        ): NavDirections = ActionChannelPushDetailsFragmentShowOptions(index, new, groupId)
    }
}
