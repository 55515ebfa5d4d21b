/*
 * Declares operations to edit a user's address, personal data and phone number, to apply those
 * edits, and to observe personal data and user information.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface UserUpdateRepository {

    suspend fun setAddress(
        streetName: String,
        streetNumber: String,
        postal: String,
        city: String,
        country: Country
    )

    suspend fun setPersonalData(
        firstName: String,
        lastName: String,
        birthDay: LocalDate?
    )

    suspend fun setPhonenumber(phoneNumber: String)

    /**
     * Not suspending; progress of applying the edits arrives as State values of Unit.
     */
    fun applyChanges(): Flow<State<Unit>>

    /**
     * PersonalData can be null and is nested in UserUpdateRepositoryImpl.
     */
    suspend fun personalData(): Flow<UserUpdateRepositoryImpl.PersonalData?>

    suspend fun userInformationState(): Flow<Unit>
}
