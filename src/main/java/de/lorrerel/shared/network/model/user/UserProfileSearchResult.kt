/*
 * Holds the user profiles that were found, together with a count value.
 */
package de.lorrerel.shared.network.model.user

data class UserProfileSearchResult(
    val data: Array<UserProfileRelationsPersistent>,
    val count: Int
)
