/*
 * Use case that returns the stream of tab keys whose onboarding should be displayed.
 */
package de.torvero.multi_modal.onboarding.domain.use_case

import kotlinx.coroutines.flow.Flow

interface ShouldShowOnboarding {
    suspend operator fun invoke(): Flow<String>
}
