/*
 * Holds the value Gson reads from the JSON key "sub"; it stays null when absent.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

class JwtToken {

    @SerializedName("sub")
    var subject: String? = null
}
