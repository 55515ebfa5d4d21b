/*
 * Declares two no-argument callbacks that a view holder implements, one for selection and one for
 * clearing it.
 */
package de.syrozo.nuernbergmobil.navigation.ui.swipe

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
