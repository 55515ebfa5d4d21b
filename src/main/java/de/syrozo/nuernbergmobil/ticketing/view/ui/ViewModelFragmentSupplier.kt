/*
 * Supplies the fragment given at construction each time it is invoked.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
