/*
 * Backs onboarding state with the Once library, scoped to this app install, and announces newly
 * marked tabs through an in-memory shared flow. setOnBoarding is the only producer, and
 * showOnBoarding exposes the stream to collectors.
 */
package de.torvero.multi_modal.onboarding.data.repository

import javax.inject.Inject
import jonathanfinerty.once.Once
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow

class OnboardingRepositoryImpl @Inject constructor(

): OnboardingRepository {

    /**
     * No replay and no buffer, so emit waits for active collectors and drops the value if none
     * exist; a late subscriber never sees earlier tabs.
     */
    private val onBoardingChannel = MutableSharedFlow<String>()

    override suspend fun setOnBoarding(tabValue: String) {
        // Repeated calls for the same tab return here, so each tab is emitted at most once per
        // install.
        if (Once.beenDone(Once.THIS_APP_INSTALL, tabValue)) return
        Once.markDone(tabValue)
        onBoardingChannel.emit(tabValue)
    }

    override suspend fun hasShownOnBoarding(tabValue: String): Flow<Boolean> {
        // Read eagerly, so the returned flow holds one snapshot taken at call time and does not
        // update later.
        val result = Once.beenDone(Once.THIS_APP_INSTALL, tabValue)
        return flow {
            emit(result)
        }
    }

    override suspend fun showOnBoarding() = onBoardingChannel.asSharedFlow()
}
