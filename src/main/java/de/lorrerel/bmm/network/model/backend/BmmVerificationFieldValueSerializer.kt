/*
 * Turns a verification field value into a JSON object with two properties, a datatype and a value,
 * for Gson to emit. Which branch runs depends on the runtime subtype of the value: dates are
 * formatted to text, and strings pass through unchanged.
 */
package de.lorrerel.bmm.network.model.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.soywiz.klock.DateFormat

import de.lorrerel.bmm.BmmConstants

import java.lang.reflect.Type

class BmmVerificationFieldValueSerializer : JsonSerializer<BmmVerificationFieldValue> {
    override fun serialize(
        src: BmmVerificationFieldValue,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Both branches write the same two keys, so a reader can take the datatype first and parse
        // the value according to it.
        return JsonObject().apply {
            when (src) {
                is BmmVerificationFieldValue.BmmVerificationDate -> {
                    // The datatype's name is lowercased, so a name such as STRING is sent as
                    // string.
                    addProperty(
                        BmmConstants.JSON_OBJECT_DATATYPE,
                        src.datatype.name.lowercase()
                    )

                    addProperty(
                        BmmConstants.JSON_OBJECT_VALUE,
                        src.verificationValue.toString(DateFormat.FORMAT2)
                    )
                }
                is BmmVerificationFieldValue.BmmVerificationString -> {
                    addProperty(
                        BmmConstants.JSON_OBJECT_DATATYPE,
                        src.datatype.name.lowercase()
                    )

                    addProperty(
                        BmmConstants.JSON_OBJECT_VALUE,
                        src.verificationValue
                    )
                }
            }
        }
    }
}
