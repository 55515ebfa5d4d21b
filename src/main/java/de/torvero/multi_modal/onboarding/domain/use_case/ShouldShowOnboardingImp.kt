/*
 * Passes the repository's shared flow straight through, so collectors only receive tabs marked
 * after they start collecting.
 */
package de.torvero.multi_modal.onboarding.domain.use_case

import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepository
import javax.inject.Inject

class ShouldShowOnboardingImp @Inject constructor(
    private val onboardingRepository: OnboardingRepository
): ShouldShowOnboarding {

    override suspend operator fun invoke() = onboardingRepository.showOnBoarding()
}
