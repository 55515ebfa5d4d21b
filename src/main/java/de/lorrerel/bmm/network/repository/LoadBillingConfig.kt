/*
 * Delegates to the repository's getMasterContractBillingConfig and returns its
 * BillingConfigSearchResult unchanged.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchResult

internal suspend fun BmmRepositoryImpl.loadBillingConfig(): BillingConfigSearchResult = getMasterContractBillingConfig()
