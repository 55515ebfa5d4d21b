/*
 * Builds a lambda that returns the host activity's default view-model factory when invoked.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
private inline fun ActivityFactoryProducer(fragment: Fragment) = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
