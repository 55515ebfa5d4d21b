/*
 * Fills the view model's form flows from a collected LegalGuardian, emitting one field after
 * another in the collector's coroutine.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.util.getDayMonthYearFormatted
import kotlinx.coroutines.flow.FlowCollector

internal class LegalGuardianCollector(private val viewModel: LegalGuardianViewModel) :
    FlowCollector<LegalGuardian?> {
    override suspend fun emit(legalGuardian: LegalGuardian?) {
        // A null guardian emits nothing, so the form keeps its current values.
        legalGuardian?.let {
            // The title index is the gender enum's ordinal, so reordering that enum's constants
            // changes the selected title.
            viewModel._titleIndex.emit(it.gender.ordinal)
            viewModel._firstName.emit(it.firstName)
            viewModel._lastName.emit(it.lastName)
            viewModel._birthday.emit(it.birthday.getDayMonthYearFormatted())
            viewModel._streetName.emit(it.street)
            viewModel._streetNumber.emit(it.streetNumber)
            viewModel._postal.emit(it.zip)
            viewModel._city.emit(it.city)
            viewModel._country.emit(it.country)
            // A missing email is emitted as an empty string.
            viewModel._email.emit(it.email ?: "")
        }
    }
}
