/*
 * Builds a lambda that looks up the host activity's view-model store on each call.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
private inline fun ActivityStoreProducer(fragment: Fragment) = {
    fragment.requireActivity().viewModelStore
}
