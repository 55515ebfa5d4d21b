/*
 * Builds a lambda that returns the same captured fragment on every call.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
private inline fun FragmentSource(fragment: Fragment) = { fragment }
