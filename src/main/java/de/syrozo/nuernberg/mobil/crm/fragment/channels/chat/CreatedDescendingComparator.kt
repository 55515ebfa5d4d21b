/*
 * Comparator over content responses keyed on their created value.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse

import java.util.Comparator

import kotlin.comparisons.compareValues

class CreatedDescendingComparator<T> : Comparator<ContentResponse> {
    /**
     * Orders by creation time, newest first.
     */
    override fun compare(o: ContentResponse, o1: ContentResponse): Int {
        // Swapping the arguments reverses the natural order, and because compareValues ranks null
        // lowest, entries without a created value sort last.
        return compareValues(o1.created, o.created)
    }
}
