/*
 * Suspending callable passing an OnboardingConductorViewModel.Tooltips value straight to the
 * fragment's handleTooltips, adding no logic of its own.
 */
package de.torvero.multi_modal

import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel

private class FragmentTooltipsHandler(
    private val fragment: MultiModalMapFragment
) {
    suspend operator fun invoke(tooltips: OnboardingConductorViewModel.Tooltips) = fragment.handleTooltips(tooltips)
}
