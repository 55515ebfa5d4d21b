/*
 * Builds a lambda that returns the caller's creation extras or, when absent or null, the host
 * activity's default extras.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName")
private inline fun ActivityExtrasProducer(
    noinline extrasProducer: (() -> CreationExtras?)?,
    fragment: Fragment,
) = { extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
