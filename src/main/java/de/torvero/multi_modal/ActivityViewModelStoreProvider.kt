/*
 * Reads the activity's ViewModelStore when invoked; requireActivity throws IllegalStateException
 * if the fragment has no activity yet.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
): (()->ViewModelStore) {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
