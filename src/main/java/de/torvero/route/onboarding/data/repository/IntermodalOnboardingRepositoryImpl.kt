/*
 * Tracks onboarding per tab key with the Once library, scoped to the current app install, and
 * publishes each newly marked key on a shared flow that showOnBoarding exposes.
 */
package de.torvero.route.onboarding.data.repository

import javax.inject.Inject

import jonathanfinerty.once.Once

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow

class IntermodalOnboardingRepositoryImpl @Inject constructor() : IntermodalOnboardingRepository {

    /**
     * With no replay, a key emitted while nobody collects is lost.
     */
    private val onBoardingChannel:MutableSharedFlow<String> = MutableSharedFlow()

    override suspend fun setOnBoarding(tabValue: String) {
        // Only the first call for a key marks and emits it; later calls do nothing.
        if (!Once.beenDone(Once.THIS_APP_INSTALL, tabValue)){
            Once.markDone(tabValue)
            onBoardingChannel.emit(tabValue)
        }
    }

    override suspend fun hasShownOnBoarding(tabValue: String): Flow<Boolean> {
        // The check runs once at call time, so the returned flow emits one value and never
        // updates.
        return if (!Once.beenDone(Once.THIS_APP_INSTALL, tabValue)) {
            flow { emit(false) }
        } else flow { emit(true) }
    }

    override suspend fun showOnBoarding(): Flow<String> = onBoardingChannel.asSharedFlow()
}
