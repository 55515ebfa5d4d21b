/*
 * Builds one AboUser result from a loyalty link lookup, two subscription lookups and a user
 * profile search. The first successful response with a body wins, checked in the order loyalty,
 * Db, Infra, and each user takes the birth date of the first profile entry. When all three lookups
 * report no link, a user with only the birth date is returned. Any other mix of responses yields a
 * generic Error.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.core.utils.AboConstants
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyGetLinkResponse
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.model.user.UserProfileSearchResult
import de.lorrerel.shared.network.network.NetworkResult

import retrofit2.Response

internal object UserAndAboDataCombiner {

    fun combine(
        loyaltyResponse: Response<LoyaltyGetLinkResponse>,
        dbResponse: Response<DbAboResponse>,
        infraResponse: Response<InfraAboResponse>,
        result: UserProfileSearchResult
    ): NetworkResult<AboUser> {
        // No abo is linked anywhere: the user still gets a result with only the birth date
        val linkNotFound =
            loyaltyResponse.errorBody()?.string()
                ?.contains(AboConstants.ERROR_LINK_NOT_FOUND, ignoreCase = true) == true &&
                    dbResponse.code() == 404 &&
                    infraResponse.code() == 404

        // Example: loyalty fails with the not-found text, Db returns 200 with a body and Infra
        // returns 404, which gives a DbRegioAbo user, because Db is checked before linkNotFound.
        val aboUser =
            when {
                // The loyalty link takes priority over both subscriptions and is the only branch
                // that fills in the IBAN.
                loyaltyResponse.isSuccessful && loyaltyResponse.body() != null -> AboUser(
                    result.data.getOrNull(0)?.birthDate,
                    loyaltyResponse.body()?.iban,
                    loyaltyResponse.body()?.cardNumber,
                    AboType.VagAbo,
                    loyaltyResponse.body()?.customerNumber
                )
                dbResponse.isSuccessful && dbResponse.body() != null -> AboUser(
                    result.data.getOrNull(0)?.birthDate,
                    null,
                    dbResponse.body()?.subscriptionNumber,
                    AboType.DbRegioAbo
                )
                infraResponse.isSuccessful && infraResponse.body() != null -> AboUser(
                    result.data.getOrNull(0)?.birthDate,
                    null,
                    infraResponse.body()?.eTicketNumber,
                    AboType.InfraAbo,
                    infraResponse.body()?.customerNumber
                )
                linkNotFound -> AboUser(result.data.getOrNull(0)?.birthDate)
                else -> null
            }

        // A null from the when, for example a Db 500 with no successful response, becomes an Error
        // with no cause.
        return aboUser?.run {
            NetworkResult.Success(this)
        } ?: NetworkResult.Error(Exception())
    }
}
