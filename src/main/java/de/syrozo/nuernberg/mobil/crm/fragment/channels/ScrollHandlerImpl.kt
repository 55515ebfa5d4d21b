/*
 * Scrolls to the first adapter position found for a UUID and remembers that UUID, so repeating the
 * same request does nothing and returns false.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

class ScrollHandlerImpl : ScrollHandler {
    private var lastElementScrolledTo_byId: UUID? = null

    override fun scrollToRequestedPosition(
        recyclerView: RecyclerView,
        neede_id: UUID
    ): Boolean {
        // A missing adapter also fails this check and throws.
        if(recyclerView.adapter !is SearchableById) {
            throw IllegalArgumentException("The recyclerViews adapter must implement SearchableById")
        }

        if (lastElementScrolledTo_byId == null || lastElementScrolledTo_byId != neede_id) {
            val position = (recyclerView.adapter as SearchableById).findFirstPositionByID(neede_id)

            // A negative position means the id was not found, and the id is not remembered, so a
            // later call retries.
            if (position >= 0) {
                recyclerView.scrollToPosition(position)
                lastElementScrolledTo_byId = neede_id
                return true
            }
            return false
        }

        return false
    }

    override fun scrollToBottom(recyclerView: RecyclerView) {
        // Bottom means adapter position 0 here.
        recyclerView.scrollToPosition(0)
    }
}
