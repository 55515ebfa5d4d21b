/*
 * Scrolling contract for a RecyclerView: jump to an item by UUID, or to the bottom.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

interface ScrollHandler {
    fun scrollToRequestedPosition(
        recyclerView: RecyclerView,
        neede_id: UUID
    ): Boolean

    fun scrollToBottom(recyclerView: RecyclerView)
}
