/*
 * Voucher kinds, each mapped by @SerializedName to the lowercase string Gson reads and writes. The
 * same string is also kept in value for use outside Gson.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend

import com.google.gson.annotations.SerializedName

enum class VoucherTypeEnum(val value: String) {
    @SerializedName("product")
    product("product"),
    @SerializedName("discount")
    discount("discount"),
    @SerializedName("fixedvalue")
    fixedvalue("fixedvalue"),
    @SerializedName("residualvalue")
    residualvalue("residualvalue")
}
