/*
 * Wraps one fragment as a producer that returns that same instance on every call.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
