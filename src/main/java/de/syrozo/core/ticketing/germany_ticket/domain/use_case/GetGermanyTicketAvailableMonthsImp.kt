/*
 * Maps each emitted Germany ticket product to the months a ticket can be bought for, plus an
 * optional earliest purchase date. The product's date parameters give a minimum and a maximum
 * calendar. Months are listed from whichever is later, today or the minimum, up to the maximum,
 * and each new product emission yields a new AvailableDate.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.util.locale
import de.syrozo.core.ticketing.utils.formatMinimumDate
import de.syrozo.core.ticketing.utils.getCurrentCalendar
import de.syrozo.core.ticketing.utils.getMinMaxGermanyTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import javax.inject.Inject

class GetGermanyTicketAvailableMonthsImp @Inject constructor(
    private val getGermanyTicketProduct: GetGermanyTicketProduct,
) : GetGermanyTicketAvailableMonths {

    /**
     * @return a flow of the available months in format 'MMMM yyyy' (example January 2024)
     * together with the product's minimum date in format 'dd.MM.yyyy', if any
     * */
    override suspend operator fun invoke(): Flow<AvailableDate> {
        return getGermanyTicketProduct().map { germanyProduct ->
            val currentDate = getCurrentCalendar()
            val sdf = SimpleDateFormat("MMMM yyyy", locale())

            // A null product or missing date parameters fall back to zero days in the past and
            // ahead, with no minimum date.
            val (minDate, maxDate) = germanyProduct?.dateParam.let { dateParam ->
                getMinMaxGermanyTicket(
                    maxDaysPast = dateParam?.maxDaysInPast ?: 0,
                    maxDaysAhead = dateParam?.maxDaysAhead ?: 0,
                    minDatePossible = dateParam?.minDate,
                )
            }

            val availableMonths = mutableListOf<String>()

            // start at whichever is later: today or the earliest allowed date
            val minCalendar = minDate.clone() as java.util.Calendar
            val startCalendar =
                if (currentDate.after(minCalendar)) currentDate else minCalendar

            var calendar = startCalendar
            // Steps one month at a time while not past the maximum, so a start later than the
            // maximum gives an empty list; for example, a start of 15 March with a maximum of 20
            // May yields March, April and May.
            while (calendar <= maxDate) {
                availableMonths.add(sdf.format(calendar.timeInMillis))
                calendar.add(java.util.Calendar.MONTH, 1)
            }

            // Null when the product or its minimum date is absent.
            val minimumDateString =
                germanyProduct?.dateParam?.minDate?.let {
                    SimpleDateFormat("dd.MM.yyyy", locale()).format(
                        formatMinimumDate(
                            it
                        ).timeInMillis
                    )
                }

            AvailableDate(
                months = availableMonths,
                minPurchaseDate = minimumDateString,
            )
        }
    }
}
