/*
 * Function object returning the Fragment it holds, behaving the same as FragmentProducer.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.fragment.app.Fragment

class FragmentProducerAlt(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
