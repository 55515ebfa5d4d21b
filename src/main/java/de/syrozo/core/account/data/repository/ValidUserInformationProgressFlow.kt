/*
 * Narrows a progress flow to valid entries. Each collect call collects the source through
 * ValidUserInformationProgressCollector, which drops any value whose isValid returns false.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.account.data.repository.UserValidationRepositoryImpl.UserInformationProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidUserInformationProgressFlow(
    private val source: Flow<UserInformationProgress>
) : Flow<UserInformationProgress> {
    override suspend fun collect(collector: FlowCollector<UserInformationProgress>) =
        source.collect(ValidUserInformationProgressCollector(collector))
}
