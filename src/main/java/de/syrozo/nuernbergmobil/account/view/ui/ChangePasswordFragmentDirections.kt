/*
 * Builds the navigation action to the account screen. Each time ShowAccount's arguments is read,
 * it puts the checkProfile flag, false by default, into a new Bundle under the key "checkProfile".
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class ChangePasswordFragmentDirections private constructor() {
  private data class ShowAccount(
    val checkProfile: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showAccount

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("checkProfile", this.checkProfile)
        return result
      }
  }

  companion object {
    fun showAccount(checkProfile: Boolean = false): NavDirections = ShowAccount(checkProfile)
  }
}
