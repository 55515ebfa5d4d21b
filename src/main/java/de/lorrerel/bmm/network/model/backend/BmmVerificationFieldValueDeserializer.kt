/*
 * Gson deserializer that picks the concrete BmmVerificationFieldValue subclass from the object's
 * datatype string and passes the same JSON back to the context for that class.
 */
package de.lorrerel.bmm.network.model.backend

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.lorrerel.bmm.BmmConstants

import java.lang.reflect.Type

class BmmVerificationFieldValueDeserializer : JsonDeserializer<BmmVerificationFieldValue> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): BmmVerificationFieldValue {
        val jsonObject = json?.asJsonObject
        // A missing datatype field gives null here, which falls to the else branch below.
        val dataType = jsonObject?.get(BmmConstants.JSON_OBJECT_DATATYPE)?.asString

        return when (dataType) {
            // Compares against the lowercased enum name, so "date" selects the date variant but
            // "Date" does not.
            VerificationFieldType.Date.name.lowercase() -> {
                context?.deserialize<BmmVerificationFieldValue>(
                    json,
                    BmmVerificationFieldValue.BmmVerificationDate::class.java
                )!!
            }
            // Both "string" and any unknown or null datatype decode as the string variant; a null
            // context or result makes the !! throw.
            VerificationFieldType.String.name.lowercase() -> {
                context?.deserialize<BmmVerificationFieldValue>(
                    json,
                    BmmVerificationFieldValue.BmmVerificationString::class.java
                )!!
            }
            else -> context?.deserialize<BmmVerificationFieldValue>(
                json,
                BmmVerificationFieldValue.BmmVerificationString::class.java
            )!!
        }
    }
}
