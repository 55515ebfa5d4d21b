/*
 * Function object that returns the same fragment it was constructed with on every call.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): (() -> Fragment) {
    override fun invoke() = fragment
}
