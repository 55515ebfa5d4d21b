/*
 * Contract for onboarding state, keyed by a tab string: it marks a tab as done, reads whether it
 * is done, and streams the tabs whose onboarding should start.
 */
package de.torvero.multi_modal.onboarding.data.repository

import kotlinx.coroutines.flow.Flow

interface OnboardingRepository {

    suspend fun setOnBoarding(tabValue: String)

    suspend fun hasShownOnBoarding(tabValue: String): Flow<Boolean>

    suspend fun showOnBoarding(): Flow<String>

}
