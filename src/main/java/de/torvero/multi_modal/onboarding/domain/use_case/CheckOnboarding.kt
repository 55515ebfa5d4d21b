/*
 * Use case that marks a tab's onboarding as started if it has not been shown before.
 */
package de.torvero.multi_modal.onboarding.domain.use_case

interface CheckOnboarding {

    suspend operator fun invoke(item: String, needOnboarding: Boolean = true)

}
