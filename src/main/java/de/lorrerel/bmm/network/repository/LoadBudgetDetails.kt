/*
 * Delegates to the repository's getUserBillingCycle and returns its UserBillingCycleSearchResult
 * unchanged.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchResult

internal suspend fun BmmRepositoryImpl.loadBudgetDetails(): UserBillingCycleSearchResult = getUserBillingCycle()
