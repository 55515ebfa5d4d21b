/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is detached.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryFallbackProvider(
    private val fragment: Fragment
): (() -> ViewModelProvider.Factory){
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
