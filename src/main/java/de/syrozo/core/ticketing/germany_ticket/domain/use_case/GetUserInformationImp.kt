/*
 * Builds the Germany-ticket view of the user by combining the repository's user-information and
 * country-list flows, each kept only when idle and non-null. Each new value from either flow
 * rebuilds the name, birthdate and an address taken from the first postal contact.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetUserInformationImp @Inject constructor(
    private val userRepository: UserRepository,
) : GetUserInformation {

    override fun invoke(): Flow<GermanyTicketUserInformation> {
        val userInformation = userRepository.getUserInformation()
            .filter { it.isIdle() }
            .map { it.data }
            .filterNotNull()

        val countryNameList = userRepository.getCountryList()
            .filter { it.isIdle() }
            .map { it.data }
            .filterNotNull()

        // combine emits nothing until both flows have produced a value, then re-emits on any later
        // value from either; missing names become empty strings.
        return combine(
            userInformation,
            countryNameList,
        ) { userInformationData, countries ->
            GermanyTicketUserInformation(
                name = userInformationData.firstname ?: "",
                lastName = userInformationData.lastname ?: "",
                birthdate = userInformationData.birthdate,
                address = assembleAddress(userInformationData, countries),
            )
        }
    }

    /**
     * Looks up the first postal contact's country code among the acronyms; for code "DE" with no
     * match it returns "DE" itself, and "" when there is no contact.
     */
    private fun findCountryName(countries: List<Country>, userInformation: UserInformation): String {
        return countries.firstOrNull {
            it.acronym == userInformation.contactpostal.firstOrNull()?.country
        }?.name ?: userInformation.contactpostal.firstOrNull()?.country ?: ""
    }

    private fun assembleAddress(userInformation: UserInformation, countries: List<Country>): String {
        // No postal contact yields an empty address rather than a partial one.
        val contactPostal = userInformation.contactpostal.firstOrNull() ?: return ""
        val streetLine = "${contactPostal.streetname} ${contactPostal.streetnumber}"
        val countryName = findCountryName(countries, userInformation)
        val cavLine = "${contactPostal.postal} ${contactPostal.city}, $countryName"
        return "$streetLine\n$cavLine"
    }

}
