/*
 * Hands out the hosting activity's default view model factory; calling it before the fragment
 * attaches throws.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
