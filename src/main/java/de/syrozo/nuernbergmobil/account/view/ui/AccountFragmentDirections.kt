/*
 * Builds the NavDirections used to leave the account screen, where each factory pairs one R.id
 * action with its arguments. Only showOnboarding carries an argument, packed under checkProfile.
 * Every other action uses ActionOnlyNavDirections, so its arguments are empty. The private
 * constructor leaves the companion functions as the only way in.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.syrozo.nuernbergmobil.R

public class AccountFragmentDirections private constructor() {
  private data class ShowOnboarding(
    public val checkProfile: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.showOnboarding

    /**
     * A new Bundle is built on each read. For example, showOnboarding(true) yields checkProfile =
     * true, and the no-argument call yields false under the same key that AccountFragmentArgs
     * reads.
     */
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

    public fun showChangeEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.showChangeEmail)

    public fun showChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.showChangePassword)

    public fun showBmmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showBmmFragment)

    public fun showAboDtFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showAboDtFragment)

    public fun showAboFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.showAboFragment)

    public fun showPublicTransportInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.showPublicTransportInfo)

    public fun showTutorialSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.showTutorialSetting)

    public fun showNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.showNotificationSettings)

    public fun showMarketingSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.showMarketingSetting)
  }
}
