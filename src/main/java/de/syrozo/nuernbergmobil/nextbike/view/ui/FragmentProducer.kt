/*
 * Builds a lambda that always returns the fragment captured at creation.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
private inline fun FragmentProducer(fragment: Fragment) = { fragment }
