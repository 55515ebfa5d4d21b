/*
 * Describes one product as it is read from or written to JSON with kotlinx.serialization, under
 * snake_case wire names set by SerialName. The identifier, the two sale dates and the starting
 * price go through custom serializers, and the other fields use the built-in formats. Layout
 * blocks and the next action are nested serializable types that are decoded along with the
 * product.
 */
package de.rendavia.mobileservice.product.dto

import de.rendavia.mobileservice.core.model.LayoutBlockDto
import de.rendavia.mobileservice.core.serilization.BigDecimalSerializer
import de.rendavia.mobileservice.core.serilization.LocalDateTimeSerializer
import de.rendavia.mobileservice.core.serilization.ProductIdentifierSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * The JSON key comes from SerialName, not from the Kotlin property name, so renaming a property
 * leaves the format unchanged. Under the default Json settings, a field with a default may be
 * missing from the input. A field without one, including nullable fields such as saleDateFrom,
 * must be present, even if only as null. The two ticket-security flags differ in this way: a
 * missing key gives false, while an explicit null gives null.
 */
@Serializable
data class ProductDto(
    @Serializable(with = ProductIdentifierSerializer::class)
    val identifier: ProductIdentifierDto,
    @SerialName("ticket_name")
    val ticketName: String,
    @SerialName("ticket_matching_name")
    val ticketMatchingName: String,
    @SerialName("ticket_description")
    val ticketDescription: String,
    @SerialName("ticket_description_html")
    val ticketDescriptionHtml: String? = null,
    @SerialName("sale_date_from")
    @Serializable(with = LocalDateTimeSerializer::class)
    val saleDateFrom: LocalDateTime?,
    @SerialName("sale_date_to")
    @Serializable(with = LocalDateTimeSerializer::class)
    val saleDateTo: LocalDateTime?,
    @SerialName("starting_price")
    @Serializable(with = BigDecimalSerializer::class)
    val startingPrice: BigDecimal?,
    @SerialName("currency")
    val currency: String,
    @SerialName("layout_blocks")
    val layoutBlocks: List<LayoutBlockDto>,
    @SerialName("anonymous")
    val anonymous: Boolean,
    @SerialName("next_action")
    val nextAction: NextActionDto,
    @SerialName("semester_type")
    val semesterType: Int = 0,
    @SerialName("is_unsaleable")
    val isUnsalable: Boolean = false,
    @SerialName("instantly_validity_hint")
    val instantValidityHint: String?,
    @SerialName("divergent_price_hint")
    val divergentPriceHint: String?,
    @SerialName("external_id")
    val externalId: String? = null,
    @SerialName("purchasable_via_timetable")
    val isPurchasableViaTimetable: Boolean,
    @SerialName("storable_as_favorite")
    val isStorableAsFavorite: Boolean,
    @SerialName("needs_authentication")
    val isAuthenticationRequired: Boolean = false,
    @SerialName("process_change_relation")
    val processChangeRelation: Map<String, String> = emptyMap(),
    @SerialName("contingent_request_required")
    val isContingentRequestRequired: Boolean = false,
    @SerialName("ticket_security_enabled")
    val ticketSecurityEnabled: Boolean? = false,
    @SerialName("ticket_security_fallback")
    val ticketSecurityFallback: Boolean? = false,
)
