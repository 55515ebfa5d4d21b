/*
 * Provides the hosting activity's default view model factory; requireActivity makes this throw if
 * the fragment is not attached.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class SecondActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
