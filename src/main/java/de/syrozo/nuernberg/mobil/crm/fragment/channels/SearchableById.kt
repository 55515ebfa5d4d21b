/*
 * Maps a UUID to its first list position; ScrollHandlerImpl treats negative results as absent.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import java.util.UUID

interface SearchableById {
    fun findFirstPositionByID(needle_id: UUID): Int
}
