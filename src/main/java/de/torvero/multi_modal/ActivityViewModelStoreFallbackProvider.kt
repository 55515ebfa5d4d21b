/*
 * Hands out the host activity's ViewModelStore, so ViewModels built with it are scoped to the
 * activity, not the fragment.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallbackProvider(
    private val fragment: Fragment
): (()->ViewModelStore) {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
