/*
 * Contract for recording, checking and observing onboarding that is shown once per tab key.
 */
package de.torvero.route.onboarding.data.repository

import kotlinx.coroutines.flow.Flow

interface IntermodalOnboardingRepository {

    suspend fun setOnBoarding(tabValue: String)

    suspend fun hasShownOnBoarding(tabValue: String): Flow<Boolean>

    suspend fun showOnBoarding(): Flow<String>
}
