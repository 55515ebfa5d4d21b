/*
 * User query with an optional string condition on id; the projection keeps its defaults unless one
 * is given.
 */
package de.lorrerel.shared.network.model.user

import de.lorrerel.shared.network.model.query.StringSearch

data class UserSearch(
    val id: StringSearch? = null,
    val projection: UserProfileSearchProjection = UserProfileSearchProjection()
)
