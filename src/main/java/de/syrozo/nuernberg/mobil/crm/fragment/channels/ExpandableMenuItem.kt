/*
 * Holds one menu entry: title and icon resource ids, an optional info value that defaults to null,
 * and a click callback.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

data class ExpandableMenuItem(
                val title: Int,
                val info: Int? = null,
                val icon: Int,
                val onItemClicked: () -> Unit
)
