/*
 * Date filter whose four optional bounds are serialized by Gson under dollar-prefixed operator
 * keys such as "$lt" and "$gte".
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date

data class DateSearch (
    val type: Type,
    @SerializedName("\$lt")
    val lowerThan: Date? = null,
    @SerializedName("\$lte")
    val lowerThanOrEqual: Date? = null,
    @SerializedName("\$gt")
    val greaterThan: Date? = null,
    @SerializedName("\$gte")
    val greaterThanOrEqual: Date? = null
) {
    /**
     * Values: lt,lte,gt,gte
     */
    enum class Type {
        /**
         * These constants have no SerializedName, so Gson writes type by constant name: lt, lte,
         * gt or gte.
         */
        lt,
        lte,
        gt,
        gte
    }

}
