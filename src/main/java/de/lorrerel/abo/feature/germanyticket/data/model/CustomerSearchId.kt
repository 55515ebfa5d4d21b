/*
 * Wraps the user id filter under the JSON key "userid".
 */
package de.lorrerel.abo.feature.germanyticket.data.model

import com.google.gson.annotations.SerializedName

class CustomerSearchId(
    @SerializedName("userid") val userid: CustomerSearchIdQuery
)
