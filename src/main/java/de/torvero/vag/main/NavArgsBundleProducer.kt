/*
 * Returns the fragment's arguments bundle; checkNotNull throws IllegalStateException naming the
 * fragment when it is null.
 */
package de.torvero.vag.main

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundleProducer(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke() =
        checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}
