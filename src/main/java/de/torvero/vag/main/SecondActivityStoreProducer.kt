/*
 * Returns the hosting activity's view model store, so view models kept there are shared
 * activity-wide.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class SecondActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
