/*
 * Holds the fields of a token response that Gson fills from snake_case JSON keys. It builds the
 * Bearer authorization header from the access token.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

class AuthToken {

    var access_token = ""

    var expires_in = 0

    var refresh_expires_in = 0

    var refresh_token = ""

    var token_type = ""

    /**
     * Mapped explicitly because the JSON key contains hyphens, which a Kotlin property name
     * cannot.
     */
    @SerializedName("not-before-policy")
    var notBeforePolicy = 0

    var session_state = ""

    var scope = ""

    override fun toString(): String {
        return "AuthToken(access_token='$access_token', expires_in=$expires_in, refresh_expires_in=$refresh_expires_in, refresh_token='$refresh_token', token_type='$token_type', notBeforePolicy=$notBeforePolicy, session_state='$session_state', scope='$scope')"
    }

    fun getAuthHeader() = "Bearer $access_token"

}
