/*
 * Gathers pending edits to a user's phone number, personal data and address, then writes them onto
 * the latest stored user information in one step. The setters place each edit in its own state
 * flow. applyChanges reads all three once, merges them with what UserRepository reports and saves
 * the result. Once the write reaches an Idle state, it signals userInformationState. Edits must be
 * set before applyChanges is called, and all of them are cleared when the returned flow ends.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class UserUpdateRepositoryImpl @Inject internal constructor(
    private val userRepository: UserRepository
) : UserUpdateRepository {

    /**
     * Each flow holds only the newest pending edit for one part of the user, so a later setter
     * call replaces an earlier one; null means that part stays as stored.
     */
    private val phoneNumberChannel = MutableStateFlow<String?>(null)
    private val personalDataChannel = MutableStateFlow<PersonalData?>(null)
    private val addressDataChannel = MutableStateFlow<Address?>(null)

    /**
     * With replay = 1, a collector that subscribes after a successful apply still receives the
     * latest signal.
     */
    private val userInformationState = MutableSharedFlow<Unit>(replay = 1)

    override suspend fun userInformationState(): Flow<Unit> = userInformationState

    override suspend fun setPhonenumber(phoneNumber: String) = phoneNumberChannel.emit(phoneNumber)

    override suspend fun setPersonalData(firstName: String, lastName: String, birthDay: LocalDate?) {
        personalDataChannel.emit(
            PersonalData(
                firstName = firstName,
                lastName = lastName,
                birthDay = birthDay
            )
        )
    }

    override suspend fun setAddress(streetName: String, streetNumber: String, postal: String, city: String, country: Country) {
        addressDataChannel.emit(
            Address(
                streetName = streetName,
                streetNumber = streetNumber,
                postal = postal,
                city = city,
                country = country
            )
        )
    }


    /**
     * The three values are read when applyChanges is called, not when its flow is collected, so
     * edits set in between are not included in this apply.
     */
    override fun applyChanges(): Flow<State<Unit>> {
        val phoneNumber = phoneNumberChannel.value
        val personalData = personalDataChannel.value
        val address = addressDataChannel.value

        return userRepository.getLatestUserInformation()
            .distinctUntilChanged()
            .flatMapMerge { state ->
                when (state) {
                    is State.Idle -> {
                        val userInformation = state.data
                        // An Idle state with no data cannot be merged, so it is reported as an
                        // error.
                        if (userInformation == null) {
                            flow {
                                emit(State.error(UnknownError()))
                            }
                        } else {
                            // The new address keeps the id of the first stored entry. Without an
                            // edit, that first entry is kept. The saved list never holds more than
                            // one address.
                            val contactaddress = if (address != null) {
                                UserInformation.Contactpostal(
                                    type = "registered",
                                    postal = address.postal,
                                    city = address.city,
                                    streetname = address.streetName,
                                    streetnumber = address.streetNumber,
                                    country = address.country.acronym,
                                    id = userInformation.contactpostal.firstOrNull()?.id
                                )
                            } else {
                                userInformation.contactpostal.firstOrNull()
                            }

                            // The phone number follows the same rule as the address, and any newly
                            // set number is stored as "notverified".
                            val contactphone = if (phoneNumber != null) {
                                UserInformation.Contactphone(
                                    type = "mobile",
                                    number = phoneNumber,
                                    id = userInformation.contactphone.firstOrNull()?.id,
                                    verification = "notverified"
                                )
                            } else {
                                userInformation.contactphone.firstOrNull()
                            }

                            // Each personal field falls back to its stored value when no edit
                            // exists or the edited value is null. For example,
                            // setPersonalData("A", "B", null) keeps the stored birthdate.
                            val nonMutatedUserInformation = userInformation.copy(
                                firstname = personalData?.firstName ?: userInformation.firstname,
                                lastname = personalData?.lastName ?: userInformation.lastname,
                                birthdate = personalData?.birthDay ?: userInformation.birthdate,
                                contactpostal = if (contactaddress != null) listOf(contactaddress) else emptyList(),
                                contactphone = if (contactphone != null) listOf(contactphone) else emptyList()
                            )
                            // This flow is collected here only until its first Idle state. If it
                            // ends without one, the thrown exception reaches catch below. The same
                            // flow is returned afterwards and collected again by the merged
                            // stream.
                            val setUserInformationState = userRepository.setUserInformation(nonMutatedUserInformation)

                            // Only proceed if we receive a Idle complete state!
                            setUserInformationState.firstOrNull { state ->
                                when (state) {
                                    is State.Error -> false
                                    is State.Idle -> true
                                    is State.Loading -> false
                                }
                            } ?: throw IllegalStateException("UserInformation not updated, not received idle state")

                            // The signal goes out only after the write has confirmed an Idle
                            // state.
                            userInformationState.emit(Unit)

                            setUserInformationState
                        }
                    }

                    is State.Loading -> flow {
                        emit(State.loading())
                    }

                    is State.Error<UserInformation> -> flow {
                        emit(State.error(state.error))
                    }
                }
            }
            .catch {
                // Exceptions from upstream, including the missing-Idle case, end the flow with an
                // Error state instead of propagating.
                emit(State.error(it))
            }
            .onCompletion {
                // onCompletion runs on success, on error and on cancellation, so pending edits
                // never carry over into the next apply.
                phoneNumberChannel.emit(null)
                personalDataChannel.emit(null)
                addressDataChannel.emit(null)
            }
    }

    /**
     * Returns the pending personal data, which is null before any set and after an apply ends.
     */
    override suspend fun personalData(): Flow<PersonalData?> = personalDataChannel.asStateFlow()


    inner class PersonalData(
        val firstName: String,
        val lastName: String,
        val birthDay: LocalDate?
    )

    inner class Address(
        val streetName: String,
        val streetNumber: String,
        val postal: String,
        val city: String,
        val country: Country
    )

}
