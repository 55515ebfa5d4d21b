package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer wins; the activity is read only when it is absent or yields null, and the fragment
 * must then be attached.
 */
class ActivityCreationExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
): (() -> CreationExtras) {
    override fun invoke() = extrasProducer?.let {    // Tries to read the extras
        it() // If a value is returned, returns it
    } ?: fragment.requireActivity().defaultViewModelCreationExtras // Otherwise, fallbacks to the default value.
}
