/*
 * Checks a tab once and, if it is not yet done and onboarding is wanted, marks it through the
 * repository, which also emits it to showOnBoarding collectors.
 */
package de.torvero.multi_modal.onboarding.domain.use_case

import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class CheckOnboardingImp @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : CheckOnboarding {

    /**
     * For example, a first call with "home" finds false, passes the filter, and marks and emits
     * "home". A second call finds true and does nothing, and so does a call with needOnboarding
     * false.
     */
    override suspend operator fun invoke(item: String, needOnboarding: Boolean) {
        onboardingRepository.hasShownOnBoarding(item)
            .distinctUntilChanged()
            .filter { !it && needOnboarding }
            .collect {
                onboardingRepository.setOnBoarding(item)
            }
    }
}
