/*
 * Builds the ordered list of items that the Germany ticket details screen renders, from the
 * subscription data and the customer. `createDetailsList` starts from an empty mutable list and
 * calls private extension functions in a fixed order. Each function appends zero or more entries
 * of the sealed `GermanyTicketSubscriptionDetails` type, so the call order is the display order.
 * Sections whose source values are null or blank are simply left out. All item types are
 * `Parcelable` through `@Parcelize`.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.datamanager

import android.os.Parcelable

import androidx.annotation.StringRes

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.utils.IStringProvider

import kotlinx.parcelize.Parcelize

object GermanyTicketDetailsDataManager {

    /**
     * With a valid-from date, no termination, a first name only and status Active, the result is:
     * Spacer, CardUiData, Spacer, valid-from CardDetail, card holder CardDetail, DurationInfo,
     * Spacer, TerminationButton, Spacer.
     */
    fun createDetailsList(
        stringProvider: IStringProvider,
        germanyTicketSubscriptionData: GermanyTicketSubscriptionData,
        customer: GermanyTicketCustomer
    ): List<GermanyTicketSubscriptionDetails> {
        val list = mutableListOf<GermanyTicketSubscriptionDetails>()

        list.addSpacer()

        list.createCardUiData(customer)
        list.createSubscriptionValidFromSection(germanyTicketSubscriptionData)
        list.createSubscriptionTerminationDateSection(germanyTicketSubscriptionData)
        list.createCardHolderSection(stringProvider, customer)
        list.addTerminationSection(germanyTicketSubscriptionData)
        list.addSpacer()

        return list
    }

    private fun MutableList<GermanyTicketSubscriptionDetails>.addTerminationSection(
        germanyTicketSubscriptionData: GermanyTicketSubscriptionData
    ) {
        // Only these three statuses get the duration info and termination button. Any other status
        // adds nothing here, so the list ends after the card holder section and the final spacer.
        if (germanyTicketSubscriptionData.status == GermanyTicketSubscriptionStatus.Active ||
            germanyTicketSubscriptionData.status == GermanyTicketSubscriptionStatus.Ordered ||
            germanyTicketSubscriptionData.status == GermanyTicketSubscriptionStatus.Preordered
        ) {
            add(GermanyTicketSubscriptionDetails.DurationInfo)
            addSpacer()
            add(GermanyTicketSubscriptionDetails.TerminationButton)
        }
    }

    private fun MutableList<GermanyTicketSubscriptionDetails>.addSpacer() {
        // Every spacer built in this file uses the default `dpInInt` of 0.
        add(GermanyTicketSubscriptionDetails.Spacer())
    }

    /**
     * Creates the card holder section.
     * If neither first nor last name is provided, this section will be skipped.
     */
    private fun MutableList<GermanyTicketSubscriptionDetails>.createCardHolderSection(
        stringProvider: IStringProvider,
        customer: GermanyTicketCustomer
    ) {
        if (customer.firstName.isNullOrBlank().and(customer.lastName.isNullOrBlank())) return

        val title = R.string.abo_germany_ticket_card_holder_title
        val infoDialog = R.string.abo_germany_ticket_card_holder_data_change_information

        // Joins whichever name parts are non-blank, with a single space between them. First "A"
        // and last null gives "A"; first "A" and last "B" gives "A B".
        val name = customer.firstName
            .let { first ->
                customer.lastName.let {
                    if (!first.isNullOrBlank() && !it.isNullOrBlank()) {
                        "$first $it"
                    } else {
                        if (!first.isNullOrBlank()) {
                            first
                        } else if (!it.isNullOrBlank()) {
                            it
                        } else ""
                    }
                }
            }
        val birthDate = customer.birthDate
        // With a birth date, the `{name}` and `{birthDate}` placeholders in the resource string
        // are replaced, and the date is formatted with `DATE_FORMAT_GERMAN`. Without one, the
        // content is just the name.
        val nameAndBirthDate = birthDate
            ?.let {
                stringProvider.getString(R.string.abo_germany_ticket_card_birthday)
                    .replace("{name}", name ?: "")
                    .replace("{birthDate}", it.format(SharedConstants.DATE_FORMAT_GERMAN))
            } ?: name

        // This is the only CardDetail built here that carries dialog data, which lets the user
        // open the information-change dialog for the holder data.
        add(
            GermanyTicketSubscriptionDetails.CardDetail(
                title = title,
                content = nameAndBirthDate.toString(),
                informationChangeDialogData = InformationChangeDialogData(infoDialog)
            )
        )
    }

    private fun MutableList<GermanyTicketSubscriptionDetails>.createSubscriptionTerminationDateSection(
        germanyTicketSubscriptionData: GermanyTicketSubscriptionData
    ) {
        // The section is added only when `termination` is non-null and its `terminationDate` is
        // also set. The date is formatted the same way as the birth date.
        germanyTicketSubscriptionData.termination.let {
            val endDate = it?.terminationDate
            if (endDate != null) {
                add(
                    GermanyTicketSubscriptionDetails.CardDetail(
                        title = R.string.abo_germany_ticket_valid_until_title_terminated,
                        content = endDate.format(SharedConstants.DATE_FORMAT_GERMAN)
                    )
                )
            }
        }
    }

    private fun MutableList<GermanyTicketSubscriptionDetails>.createSubscriptionValidFromSection(
        germanyTicketSubscriptionData: GermanyTicketSubscriptionData
    ) {
        // `validFrom` is passed through unchanged as the content, without the date formatting
        // applied to the termination date.
        val validFrom = germanyTicketSubscriptionData.state.validFrom
        if (validFrom != null) {
            add(
                GermanyTicketSubscriptionDetails.CardDetail(
                    title = R.string.abo_germany_ticket_valid_from_title,
                    content = validFrom
                )
            )
        }
    }

    private fun MutableList<GermanyTicketSubscriptionDetails>.createCardUiData(
        customer: GermanyTicketCustomer
    ) {
        // This entry is added unconditionally with the raw nullable names, even when both names
        // are blank and the card holder section is skipped.
        add(
            GermanyTicketSubscriptionDetails.CardUiData(
                subscriberFirstName = customer.firstName,
                subscriberLastName = customer.lastName
            )
        )

        addSpacer()
    }

    sealed class GermanyTicketSubscriptionDetails : Parcelable {

        @Parcelize
        data class Spacer(val dpInInt: Int = 0) : GermanyTicketSubscriptionDetails()

        @Parcelize
        data class CardDetail(
            @StringRes val title: Int,
            val content: String,
            val informationChangeDialogData: InformationChangeDialogData? = null
        ) : GermanyTicketSubscriptionDetails()

        @Parcelize
        data class CardUiData(
            val subscriberFirstName: String? = null,
            val subscriberLastName: String? = null
        ) : GermanyTicketSubscriptionDetails()

        /**
         * Stateless markers: the screen needs no data to render these entries.
         */
        @Parcelize
        object TerminationButton : GermanyTicketSubscriptionDetails()

        @Parcelize
        object DurationInfo : GermanyTicketSubscriptionDetails()
    }

    /**
     * Holds only the string resource id of the dialog text shown for a CardDetail.
     */
    @Parcelize
    data class InformationChangeDialogData(
        @StringRes val dialogText: Int
    ) : Parcelable
}
