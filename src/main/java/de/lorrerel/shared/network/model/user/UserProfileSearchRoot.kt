/*
 * Top-level search wrapper holding an optional user search, null by default.
 */
package de.lorrerel.shared.network.model.user

data class UserProfileSearchRoot(
    val user: UserSearch? = null
)
