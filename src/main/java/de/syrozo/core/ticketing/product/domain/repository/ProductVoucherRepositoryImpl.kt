/*
 * Redeems a voucher code through the ticket API and returns the result as a flow of states:
 * loading first, then idle with the adjusted product, or error. Before it is wrapped, the product
 * is rewritten in two steps. A TagesTicketPlus voucher gets a fixed id and price level. A
 * Deutschlandticket voucher gets a required birthday parameter if it has none.
 */
package de.syrozo.core.ticketing.product.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.syrozo.core.ticketing.product.domain.utils.isDeutschlandticketVoucher
import de.syrozo.core.ticketing.product.domain.utils.isTagesTicketPlusVoucher
import de.syrozo.core.ticketing.ticket.data.entity.ProductVoucher
import de.syrozo.core.ticketing.ticket.data.webservice.TicketApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import javax.inject.Inject

class ProductVoucherRepositoryImpl @Inject constructor(
  private val api: TicketApi,
) : ProductVoucherRepository {

  override fun redeemVoucher(voucher: String): Flow<State<ProductVoucher>> =
    flow {
      emit(api.redeemVoucher(voucher))
    }.map {
      // The TagesTicketPlus rewrite runs before the birthday step, and each step returns the
      // product unchanged when its check fails.
      it.copy(product = it.product.changeTagesTicketVoucherParameter().addBirthdayToDtVoucher())
    }
      .map {
        State.idle(it)
      }
      .catch {
        // Because this catch comes before onStart, it turns failures from the API call and both
        // maps into an error state instead of ending the flow with an exception.
        emit(State.error(it))
      }
      .onStart {
        emit(State.loading())
      }

  private fun Product.changeTagesTicketVoucherParameter(): Product =
    if (this.isTagesTicketPlusVoucher()) {
      this.copy(
        id = "TagesTicketPlus_direkt_p2",
        parameters = this.parameters.map {
          if (it is Product.Parameter.PriceLevel) {
            Product.Parameter.PriceLevel(
              values = listOf(
                Product.Parameter.Value(
                  id = "PS_10_TagesTicket",
                  label = "10 (VGN Gesamtraum)",
                ),
              ),
              default = "PS_10_TagesTicket",
            )
          } else {
            it
          }
        },
      )
    } else {
      this
    }

  private fun Product.addBirthdayToDtVoucher(): Product =
    if (isDeutschlandticketVoucher()) {
      // Checking first keeps at most one Birthday entry when the API already sent one; otherwise
      // it is appended last.
      val parameters = if (parameters.any { parameter ->
          parameter is Product.Parameter.Birthday
        }) {
        // Birthday parameter already present --> do nothing
        parameters
      } else {
        // Birthday parameter not yet present --> add parameter
        parameters.toMutableList().also {
          it.add(Product.Parameter.Birthday(isSelected = true, isRequired = true))
        }
      }
      copy(parameters = parameters)
    } else {
      this
    }
}
