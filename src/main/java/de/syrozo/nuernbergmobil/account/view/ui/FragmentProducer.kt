/*
 * Function object that always returns the Fragment it was built with.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
