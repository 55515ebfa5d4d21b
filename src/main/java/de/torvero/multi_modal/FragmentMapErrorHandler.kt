/*
 * Wraps the fragment's renderMapError as a suspending function object taking a Throwable.
 */
package de.torvero.multi_modal

private class FragmentMapErrorHandler(
    private val fragment: MultiModalMapFragment
) {
    suspend operator fun invoke(throwable: Throwable) = fragment.renderMapError(throwable)
}
