/*
 * Gives a type-safe navigation action to the departure detail screen, carrying no arguments.
 */
package de.torvero.departure.view.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.torvero.vag.R

/**
 * The private constructor means the class is used only through its companion object.
 */
class DepartureListFragmentDirections private constructor() {
  companion object {
    fun showDepartureDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.showDepartureDetailFragment)
  }
}
