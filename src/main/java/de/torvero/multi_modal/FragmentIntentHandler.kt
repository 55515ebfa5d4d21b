/*
 * Wraps the fragment's handleMultiModalIntent as a suspending function object taking a
 * MultiModalIntent.
 */
package de.torvero.multi_modal

private class FragmentIntentHandler(
    private val fragment: MultiModalMapFragment
) {
    suspend operator fun invoke(intent: MultiModalIntent) = fragment.handleMultiModalIntent(intent)
}
