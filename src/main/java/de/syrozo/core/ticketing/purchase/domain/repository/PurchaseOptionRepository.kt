/*
 * Describes the editable purchase form for one ticket: the chosen purchase option, payment choice,
 * personalization, stations, price level and student data, each set through a change or select
 * method and read back through Flow streams. Methods that alter the option, its date, quantities,
 * stations or price are suspending, while payment selection and most personal fields are plain
 * calls. Price and the open and similar order checks are exposed as streams of nullable values,
 * and each order check pairs its stream with a setter.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Quantities
import de.torvero.common.data.entity.Station
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.ticket.data.entity.PaymentOption
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface PurchaseOptionRepository {

    suspend fun validatePurchaseOption(purchaseOption: PurchaseOption)

    suspend fun selectPurchaseOption(purchaseOption: PurchaseOption)

    fun purchaseOptionState(): Flow<PurchaseOption>

    fun paymentOptionState(): Flow<PaymentOption>

    suspend fun changeDate(date: Date?)

    suspend fun changeQuantity(quantities: Quantities)

    fun selectPayment(paymentProvider: PaymentProvider)

    /**
     * The annotation only adds a throws clause for Java callers; Kotlin callers are not forced to
     * handle InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun selectGooglePay(firstName: String?, lastName: String?, jsonObject: JSONObject)

    fun selectSepa(paymentInformation: PaymentInformation)

    fun selectVoucher(
        redemptionId: String,
        redemptionProductId: String
    )

    fun selectPayPal(firstName: String?, lastName: String?, nonce: String, deviceData: String, email: String)

    suspend fun changePriceLevelParam(priceLevel: String?, city: String?, startStation: Station?, endStation: Station?)

    fun selectFreeTicket()

    suspend fun changeStartStation(station: Station?)

    suspend fun changeEndStation(station: Station?)

    suspend fun changePriceLevel(priceLevel: String?)

    suspend fun selectProduct(product: Product)

    suspend fun changeCityAndPriceLevel(city: String?, priceLevel: String?)

    fun changeLegalGuardian(legalGuardian: LegalGuardian?)

    suspend fun changeUniversity(university: String?)

    suspend fun changeMatriculationNumber(number: String?)

    suspend fun changeAuthorizationNumber(number: String?)

    fun changeFirstName(firstname: String?)

    fun changeLastName(lastname: String?)

    fun changePhoto(photo: String?)

    fun changeBirthday(birthday: LocalDate?)

    /**
     * Sets first name, last name and birthday in one call, next to the single-field setters for
     * each.
     */
    fun changePersonalization(firstName: String?, lastName: String?, birthday: LocalDate?)

    fun personalizationState(): Flow<Personalization>

    fun priceLevelState(): Flow<String?>

    fun price(): Flow<State<Int?>>

    suspend fun resetPrice()

    /**
     * Each order check has a setter and a stream of Boolean?, so its stream can emit null as well
     * as true and false.
     */
    fun checkOpenOrders(): Flow<Boolean?>

    fun changeCheckSimilarOrders(similar: Boolean)

    fun checkSimilarOrders(): Flow<Boolean?>

    fun changeCheckOpenOrders(open: Boolean)

}
