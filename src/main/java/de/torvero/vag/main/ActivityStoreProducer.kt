/*
 * Yields the hosting activity's view model store, so view models kept there are shared across the
 * activity's fragments.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
