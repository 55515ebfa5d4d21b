/*
 * Builds the NavDirections for the showOnboarding action. The companion factory wraps the flag in
 * a private data class, which reports R.id.showOnboarding and packs checkProfile into a Bundle
 * under that key.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

class ForgotPasswordFragmentDirections private constructor() {
  private data class ShowOnboarding(
    public val checkProfile: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.showOnboarding

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("checkProfile", this.checkProfile)
        return result
      }
  }

  public companion object {
    public fun showOnboarding(checkProfile: Boolean = false): NavDirections =
        ShowOnboarding(checkProfile)
  }
}
