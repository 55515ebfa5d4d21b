/*
 * Presents an onboarding screen whose only actions close it. Both the toolbar close icon and the
 * next button call dismiss, and nothing else is recorded or returned. The close icon also gets a
 * content description for accessibility.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeOnboardingFragmentBinding

@AndroidEntryPoint
class NextBikeOnboardingFragment : Hilt_NextBikeOnboardingFragment<NextBikeOnboardingFragmentBinding>(
    R.layout.next_bike_onboarding_fragment
) {
    override val binding: NextBikeOnboardingFragmentBinding by viewBinding(NextBikeOnboardingFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setNavigationIcon(R.drawable.ic_modal_close)
            toolbar.navigationContentDescription = getString(R.string.cd_close)
            toolbar.setNavigationOnClickListener { dismiss() }

            // This text goes through setHtml, so markup in the string resource is rendered rather
            // than shown literally.
            point4Text.setHtml(getString(R.string.nextbike_onboarding_point4))

            next.setOnClickListener { dismiss() }
        }
    }
}
