/*
 * Supplies fixed sample values for the ticket feature: one active subscription and one customer.
 */
package de.lorrerel.abo.feature.germanyticket.core.ui

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parseDate
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketContractData
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.shared.SharedConstants
import java.util.UUID

/**
 * Both ids are random UUID strings, so they change between process runs but stay the same within
 * one.
 */
val germanyTicketUserSubscriptionData = GermanyTicketSubscriptionData(
    id = UUID.randomUUID().toString(),
    userId = UUID.randomUUID().toString(),
    status = GermanyTicketSubscriptionStatus.Active,
    contract = GermanyTicketContractData(validFrom = "2023-02-01")
)

/**
 * The birth date is parsed with the shared ISO date pattern.
 */
val germanyTicketCustomer =
    GermanyTicketCustomer(
        firstName = "John",
        lastName = "Doe",
        birthDate = DateFormat(SharedConstants.DATE_FORMAT_ISO).parseDate("1990-11-22")
    )
