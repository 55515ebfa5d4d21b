package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity is read only when the producer is absent or returns null, so only then must the
 * fragment be attached.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
): (() -> CreationExtras) {
    override fun invoke() = extrasProducer?.let {    // Tries to read the extras
        it() // If a value is returned, returns it
    } ?: fragment.requireActivity().defaultViewModelCreationExtras // Otherwise, fallbacks to the default value.
}
