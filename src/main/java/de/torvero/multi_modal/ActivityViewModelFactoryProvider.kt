/*
 * Looks up the host activity's default ViewModel factory at invoke time, so the fragment must be
 * attached by then.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
): (() -> ViewModelProvider.Factory){
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
