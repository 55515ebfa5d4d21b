/*
 * Returns the same fragment it was built with on every call.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment

private class OwnerFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke() = fragment
}
