/*
 * Reads the user id from BmmInterface on every call, without caching it.
 */
package de.lorrerel.bmm.network.auth

import de.lorrerel.bmm.BmmInterface

class BmmAuthManager(private val bmmInterface: BmmInterface) {
    fun getUserId(): String? {
        return bmmInterface.userId
    }
}
