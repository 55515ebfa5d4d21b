/*
 * Supplies an adapter row that inflates item_chat_newline and shows only that static layout,
 * ignoring whatever entry it is bound to.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.viewholder

import android.view.ViewGroup
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedAdapter

class NewsFeedNewLineViewHolder(
        parent: ViewGroup
) : NewsfeedAdapter.VH(parent, R.layout.item_chat_newline) {
    override fun bind(entry: Any) {
        // No functionality
    }
}
