/*
 * Supplies the navigation action to the details screen as an argument-free NavDirections, while
 * the class itself cannot be instantiated.
 */
package de.torvero.route.ui.list.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.torvero.route.R

class RoutesListFragmentDirections private constructor() {
  companion object {
    fun showDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.showDetailsFragment)
  }
}
