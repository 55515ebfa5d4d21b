package de.lorrerel.bmm.network.repository

import de.lorrerel.shared.network.model.query.StringSearch
import de.lorrerel.shared.network.model.user.UserProfileSearchResult
import de.lorrerel.shared.network.model.user.UserProfileSearchRoot
import de.lorrerel.shared.network.model.user.UserSearch

/**
 * Looks up profiles whose user id matches bmmInterface.userId under the "eq" operator of
 * StringSearch.
 */
internal suspend fun BmmRepositoryImpl.searchUserUserDeferred(): UserProfileSearchResult {
    return usersApi.getUser(
        UserProfileSearchRoot(
            UserSearch(
                StringSearch(
                    "eq",
                    bmmInterface.userId
                )
            )
        )
    )
}
