/*
 * Returns, on every call, the same Fragment it was built with, as a no-argument function.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment

public class MultiModalMapFragmentFragmentProducer6(
  private val thisViewModels: Fragment,
) : () -> Fragment {
  public override fun invoke(): Fragment {
   return thisViewModels
  }
}
