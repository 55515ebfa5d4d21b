/*
 * A user profile record that Gson fills from JSON by the snake-free lowercase keys in
 * SerializedName. Apart from id, every field is nullable and defaults to null, so a key missing
 * from the JSON leaves that field null. State, gender and title reuse the enums in this package,
 * so their JSON strings must match those enum names.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.user

import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import de.syrozo.nuernberg.mobil.crm.model.backend.IdPerms
import java.util.UUID

/**
 * Most data fields have a companion IdPerms field whose name adds a perms suffix, such as email
 * with emailperms and customerid with customeridperms; idperms sits beside id.
 */
data class UserProfileRelations(
    @SerializedName("id") val id: UUID,
    @SerializedName("idperms") val idperms: IdPerms? = null,
    @SerializedName("stateperms") val stateperms: IdPerms? = null,
    @SerializedName("emailperms") val emailperms: IdPerms? = null,
    @SerializedName("genderperms") val genderperms: IdPerms? = null,
    @SerializedName("titleperms") val titleperms: IdPerms? = null,
    @SerializedName("firstnameperms") val firstnameperms: IdPerms? = null,
    @SerializedName("lastnameperms") val lastnameperms: IdPerms? = null,
    @SerializedName("birthdateperms") val birthdateperms: IdPerms? = null,
    @SerializedName("imageidperms") val imageidperms: IdPerms? = null,
    @SerializedName("customeridperms") val customeridperms: IdPerms? = null,
    @SerializedName("customerid") val customerid: Int? = null,
    @SerializedName("state") val state: UserProfileStateEnum? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("gender") val gender: GenderEnum? = null,
    @SerializedName("title") val title: AcademicTitleEnum? = null,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("lastname") val lastname: String? = null,
    @SerializedName("birthdate") val birthdate: Date? = null,
    @SerializedName("imageid") val imageid: UUID? = null
)
