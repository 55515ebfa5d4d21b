/*
 * Serializable record pairing an agreement category with whether it was accepted. Both fields are
 * encoded through custom serializers under the names "type" and "agreement".
 */
package de.syrozo.core.account.data.entity

import de.syrozo.core.account.data.serializer.AgreementAgreementSerializer
import de.syrozo.core.account.data.serializer.AgreementTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Agreement(
    @SerialName("type")
    @Serializable(AgreementTypeSerializer::class)
    val type: Type,
    @SerialName("agreement")
    @Serializable(AgreementAgreementSerializer::class)
    val agreement: Boolean,
) {

    @Serializable
    enum class Type {
        LEGAL,
        MARKETING,
        VOI_EMAIL,
        NEXTBIKE_EMAIL,
        /**
         * Extra constant alongside the four named categories.
         */
        UNKNOWN
    }
}
