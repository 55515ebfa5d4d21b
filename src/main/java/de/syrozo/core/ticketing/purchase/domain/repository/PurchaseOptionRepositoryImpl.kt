/*
 * Keeps the in-progress ticket purchase as flows and prices it whenever it changes. The flows
 * cover the selected purchase option, the chosen payment option, the personalization data and two
 * order-check flags. A collector started in init watches every new purchase option. It drops
 * invalid options after resetting the price, debounces the rest, sends a prepare request built by
 * createRequest, and publishes loading, result or error states on the price flow. Most setters
 * replace the option with a copy so the state flow sees a new value, and they do nothing while no
 * product is selected because they copy from null.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import de.torvero.common.data.State
import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Quantities
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.isZero
import de.torvero.common.data.util.toLocalDate
import de.torvero.common.error.entity.ApiException
import de.torvero.common.util.singleFlowCancelPrevious
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import de.syrozo.core.ticketing.ticket.data.entity.PaymentOption
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import de.syrozo.core.ticketing.ticket.data.entity.PrepareRequest
import de.syrozo.core.ticketing.ticket.data.entity.ProductOption
import de.syrozo.core.ticketing.ticket.data.entity.toProductOptionParameter
import de.syrozo.core.ticketing.ticket.data.webservice.TicketApi
import de.syrozo.core.ticketing.utils.mapExceptionIfNoInternet
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

class PurchaseOptionRepositoryImpl @Inject constructor(
    private val api: TicketApi,
    private val productRepository: ProductRepository
) : PurchaseOptionRepository {

    /**
     * Shared flow without replay or buffer: states emitted while nobody collects price() are lost,
     * and a late subscriber only sees states emitted after it subscribed.
     */
    private val priceChannel = MutableSharedFlow<State<Int>>()
    /**
     * Null until a product is selected; each new non-null value is picked up by the collector set
     * up in init and triggers a pricing run.
     */
    private val purchaseOptionChannel = MutableStateFlow<PurchaseOption?>(null)
    private val purchaseApiOptionChannel = MutableSharedFlow<PurchaseOption>()
    private val paymentOptionChannel = MutableStateFlow<PaymentOption?>(null)
    /**
     * Starts with all three fields null; the change methods below copy from the current value, so
     * fields are kept across calls.
     */
    private val personalizationChannel = MutableStateFlow(Personalization(null, null, null))
    private val priceLevelChannel = MutableSharedFlow<String>()
    /**
     * Both order-check flags start as true and are only changed through the two setters below.
     */
    private val checkSimilarOrders = MutableStateFlow(true)
    private val checkOpenOrders = MutableStateFlow(true)

    init {
        // The lambda receives the option flow and a job; calculatePrice forwards price states only
        // while that job is active.
        purchaseOptionChannel.singleFlowCancelPrevious { flow, job ->
            flow.filterNotNull().calculatePrice(job)
        }
    }

    /**
     * Invalid options are dropped before debounce, so a valid option sent less than 600 ms earlier
     * is still priced after the reset. Among valid options arriving within 600 ms, only the last
     * is priced. flatMapConcat finishes one request before starting the next. The product index is
     * the option's position in the first list emitted by the product repository, or -1 if it is
     * absent or no list is available.
     */
    suspend fun Flow<PurchaseOption>.calculatePrice(job: Job?) {
        // invalid options reset the price instead of being sent for pricing
        filter { validate(it).also { validation -> if (!validation) resetPrice() } }
            .debounce(600)
            .flatMapConcat { purchaseOption ->
                val request = PrepareRequest(
                    products = listOf(
                        ProductOption(
                            (productRepository.products().firstOrNull()?.data ?: emptyList()).indexOf(
                                purchaseOption.product
                            ), purchaseOption.product.id,
                            createRequest(purchaseOption)
                        )
                    )
                )
                // Each pricing run emits loading first (onStart), then either idle with the
                // response's total price or an error state.
                flow {
                    emit(api.prepare(request))
                }.map { result ->
                    return@map State.idle(data = result.totalPrice)
                }.catch {
                    // Any failure of the prepare call becomes an error state instead of ending the
                    // collector. It is mapped with CouldNotValidateProduct passed as the throwable
                    // argument.
                    emit(
                        State.error(
                            error = it.mapExceptionIfNoInternet(
                                throwable = ApiException.CouldNotValidateProduct
                            )
                        )
                    )
                }.onStart { emit(State.loading()) }
            }
            .collect { if (job?.isActive == true) priceChannel.emit(it) }
    }

    /**
     * Builds a fresh option holding only the product, so every other field takes PurchaseOption's
     * constructor defaults and earlier choices are dropped.
     */
    override suspend fun selectProduct(product: Product) {
        purchaseOptionChannel.value = PurchaseOption(product = product)
    }

    override suspend fun selectPurchaseOption(purchaseOption: PurchaseOption) {
        purchaseOptionChannel.value = purchaseOption
    }

    /**
     * Emits on a shared flow without replay, so this suspends until current subscribers take the
     * value and is lost if none exist.
     */
    override suspend fun validatePurchaseOption(purchaseOption: PurchaseOption) {
        purchaseApiOptionChannel.emit(purchaseOption)
    }

    /**
     * A null date clears the date; with no product selected the option stays null and nothing is
     * priced.
     */
    override suspend fun changeDate(date: Date?) {
        purchaseOptionChannel.value =
            purchaseOptionChannel.value?.copy(date = date?.toLocalDate())
    }

    override fun changePhoto(photo: String?) {
        purchaseOptionChannel.value =
            purchaseOptionChannel.value?.copy(photo = photo)
    }

    override fun changeLegalGuardian(legalGuardian: LegalGuardian?) {
        purchaseOptionChannel.value =
            purchaseOptionChannel.value?.copy(legalRepresentative = legalGuardian)
    }

    /**
     * Only stores the flag; it has no effect on pricing.
     */
    override fun changeCheckSimilarOrders(similar: Boolean){
        checkSimilarOrders.value=similar
    }
    override fun changeCheckOpenOrders(open: Boolean){
        checkOpenOrders.value=open
    }

    override suspend fun changeQuantity(quantities: Quantities) {
        purchaseOptionChannel.value = purchaseOptionChannel.value?.copy(quantities = quantities)
    }

    override suspend fun changeStartStation(station: Station?) {
        purchaseOptionChannel.value = purchaseOptionChannel.value?.copy(startStation = station)
    }

    override suspend fun changeEndStation(station: Station?) {
        purchaseOptionChannel.value = purchaseOptionChannel.value?.copy(endStation = station)
    }

    override suspend fun changePriceLevel(priceLevel: String?) {
        purchaseOptionChannel.value = purchaseOptionChannel.value?.copy(priceLevel = priceLevel)
    }

    /**
     * Sets all four fields in one copy, so the state flow emits once and only one pricing run is
     * started instead of four.
     */
    override suspend fun changePriceLevelParam(
        priceLevel: String?,
        city: String?,
        startStation: Station?,
        endStation: Station?
    ) {
        purchaseOptionChannel.value = purchaseOptionChannel.value?.copy(
            startStation = startStation,
            endStation = endStation,
            priceLevel = priceLevel,
            city = city
        )
    }

    override suspend fun changeUniversity(university: String?) {
        purchaseOptionChannel.value = purchaseOptionChannel.value?.copy(university = university)
    }

    /**
     * Mutates the current option in place instead of copying. The state flow therefore emits
     * nothing and no pricing run starts, but the value is carried into the next copy.
     */
    override suspend fun changeAuthorizationNumber(number: String?) {
        purchaseOptionChannel.value?.authorizationNumber = number
    }

    override suspend fun changeMatriculationNumber(number: String?) {
        purchaseOptionChannel.value?.matriculationNumber = number
    }

    override suspend fun changeCityAndPriceLevel(city: String?, priceLevel: String?) {
        purchaseOptionChannel.value =
            purchaseOptionChannel.value?.copy(priceLevel = priceLevel, city = city)
    }

    /**
     * Replaces all three fields at once, so a null argument clears that field. The single-field
     * setters below instead ignore null.
     */
    override fun changePersonalization(firstName: String?, lastName: String?, birthday: LocalDate?) = runBlocking {
        personalizationChannel.value = Personalization(firstName, lastName, birthday)
    }

    /**
     * A null name is ignored, so this setter cannot clear an existing first name.
     */
    override fun changeFirstName(firstname: String?) {
        firstname?.let {
            runBlocking {
                personalizationChannel.value =
                    personalizationChannel.value.copy(firstName = firstname)
            }
        }
    }

    override fun changeLastName(lastname: String?) {
        lastname?.let {
            runBlocking {
                personalizationChannel.value =
                    personalizationChannel.value.copy(lastName = lastname)
            }
        }
    }

    override fun changeBirthday(birthday: LocalDate?) {
        birthday?.let {
            runBlocking {
                personalizationChannel.value =
                    personalizationChannel.value.copy(birthday = birthday)
            }
        }
    }

    /**
     * A provider with an id becomes a LogPay option with fixed success and cancel redirect URLs; a
     * provider without an id becomes CompanyBudget. runBlocking lets these non-suspending methods
     * call emit, which returns at once on a state flow.
     */
    override fun selectPayment(paymentProvider: PaymentProvider) {
        runBlocking {
            if (paymentProvider.id != null)
                paymentOptionChannel.emit(
                    PaymentOption.LogPay(
                        id = paymentProvider.id,
                        successRedirectUrl = "vag://de.syrozo.nuernbergmobil/ticketing-success",
                        cancelRedirectUrl = "vag://de.syrozo.nuernbergmobil/ticketing-cancel"
                    )
                )
            else
                paymentOptionChannel.emit(PaymentOption.CompanyBudget)
        }
    }

    /**
     * A missing IBAN is sent as an empty string; BIC and names are passed through as they are.
     */
    override fun selectSepa(paymentInformation: PaymentInformation) {
        runBlocking {
            paymentOptionChannel.emit(
                PaymentOption.Sepa(
                    iban = paymentInformation.iban ?: "",
                    bic = paymentInformation.bic,
                    firstName = paymentInformation.firstName,
                    lastName = paymentInformation.lastName
                )
            )
        }
    }

    override fun selectFreeTicket() {
        runBlocking {
            paymentOptionChannel.emit(PaymentOption.Free)
        }
    }

    /**
     * getString throws if the JSON has no "email" key, even when a name is null. If either name is
     * null, nothing is emitted and the previous payment option stays selected. The whole JSON
     * object is passed on as its string form.
     */
    @Throws(InterruptedException::class)
    override fun selectGooglePay(firstName: String?, lastName: String?, jsonObject: JSONObject) {
        runBlocking {
            val email = jsonObject.getString("email")
            if (firstName != null && lastName != null)
                paymentOptionChannel.emit(
                    PaymentOption.GooglePay(
                        authCode = jsonObject.toString(),
                        email = email,
                        firstName = firstName,
                        lastName = lastName
                    )
                )
        }
    }

    /**
     * Same rule as above: without both names no option is emitted and any earlier payment choice
     * remains in place.
     */
    override fun selectPayPal(
        firstName: String?,
        lastName: String?,
        nonce: String,
        deviceData: String,
        email: String
    ) {
        runBlocking {
            if (firstName != null && lastName != null)
                paymentOptionChannel.emit(
                    PaymentOption.PayPal(
                        nonce = nonce,
                        deviceData = deviceData,
                        email = email,
                        firstName = firstName,
                        lastName = lastName
                    )
                )
        }
    }

    override fun selectVoucher(redemptionId: String, redemptionProductId: String) {
        runBlocking {
            paymentOptionChannel.emit(
                PaymentOption.Voucher(
                    redemptionId = redemptionId,
                    redemptionProductId = redemptionProductId
                )
            )
        }
    }

    /**
     * Read-only view of the price states; the repository itself is the only writer.
     */
    override fun price(): Flow<State<Int>> = priceChannel.asSharedFlow()

    override suspend fun resetPrice() {
        priceChannel.emit(State.idle(null))
    }

    override fun priceLevelState(): Flow<String> = priceLevelChannel.asSharedFlow()

    /**
     * Hides the null that stands for no product selected yet, so collectors wait until a product
     * is chosen.
     */
    override fun purchaseOptionState(): Flow<PurchaseOption> =
        purchaseOptionChannel.filterNotNull()

    /**
     * Collectors get the latest payment option at once on subscribing, but nothing until one is
     * selected.
     */
    override fun paymentOptionState(): Flow<PaymentOption> =
        paymentOptionChannel.asStateFlow().filterNotNull()

    override fun personalizationState(): Flow<Personalization> = personalizationChannel

    override fun checkSimilarOrders(): Flow<Boolean> = checkSimilarOrders

    override fun checkOpenOrders(): Flow<Boolean> = checkOpenOrders

    /**
     * Appends parameters in this order: quantities, matriculation number, university, date, price
     * level, start station, end station, city and zone. University and date are added only when
     * both the product declares them and the option has a value.
     */
    private fun createRequest(purchaseOption: PurchaseOption): MutableList<ProductOption.Parameter> {
        val request: MutableList<ProductOption.Parameter> = mutableListOf()
        request += purchaseOption.quantities.toProductOptionParameter()
        if (purchaseOption.product.matriculationNumberParam != null)
            request += ProductOption.Parameter.MatriculationNumber("25361617")
        if (purchaseOption.product.universityParam != null && purchaseOption.university != null)
            request += ProductOption.Parameter.University(purchaseOption.university.orEmpty())
        if (purchaseOption.product.dateParam != null && purchaseOption.date != null)
            request += ProductOption.Parameter.Date(purchaseOption.date ?: LocalDate.now())
        // With exactly one price level, that id is always sent. Otherwise the selected id is sent
        // if it is listed, and the parameter's default is sent if not. Example: values [A, B] with
        // selection C sends the default, and nothing is added when that default is null.
        purchaseOption.product.priceLevelParam?.let {
            (if (it.values.size == 1) {
                it.values.first().id
            } else {
                purchaseOption.priceLevel
                    ?.let { resultPriceLevel ->
                        it.values.find { priceLevel -> priceLevel.id == resultPriceLevel }?.id
                    }
                    ?: it.default
            })
                ?.let { id -> request += ProductOption.Parameter.PriceLevel(id) }
        }
        // An unset station falls back to the product's default; a set station without a globalId
        // adds no parameter at all.
        if (purchaseOption.startStation == null) {
            purchaseOption.product.startStationParam?.let { request += ProductOption.Parameter.StartStation(it.default) }
        } else
            purchaseOption.startStation?.globalId?.let { request += ProductOption.Parameter.StartStation(it) }
        if (purchaseOption.endStation == null) {
            purchaseOption.product.endStationParam?.let { request += ProductOption.Parameter.EndStation(it.default) }
        } else
            purchaseOption.endStation?.globalId?.let { request += ProductOption.Parameter.EndStation(it) }
        // An unset city uses the default of the first City parameter on the product, if any.
        if (purchaseOption.city == null) {
            purchaseOption.product.parameters.filterIsInstance<Product.Parameter.City>()
                .firstOrNull()?.let {
                request += ProductOption.Parameter.City(it.default)
            }
        } else
            purchaseOption.city?.let { request += ProductOption.Parameter.City(it) }
        purchaseOption.product.zoneParam?.let { request += ProductOption.Parameter.Zone(it.zone) }

        return request
    }

    /**
     * Maps each product parameter to a check. Unknown parameter types map to null and are dropped,
     * so they never fail, and a product without parameters is always valid. Example: Date and
     * StartStation with a date set but no start station give [true, false], so the result is
     * false.
     */
    @SuppressLint("NewApi")
    @VisibleForTesting
    internal fun validate(purchaseOption: PurchaseOption): Boolean =
        purchaseOption.product.parameters.mapNotNull {
            when (it) {
                is Product.Parameter.Date -> purchaseOption.date != null
                is Product.Parameter.PriceLevel -> {
                    validate(it, purchaseOption)
                }
                is Product.Parameter.Quantity, is Product.Parameter.AdultChildQuantity -> !purchaseOption.quantities.isZero()
                is Product.Parameter.StartStation -> purchaseOption.startStation != null
                is Product.Parameter.EndStation -> purchaseOption.endStation != null
                is Product.Parameter.University -> purchaseOption.university != null
                is Product.Parameter.City -> purchaseOption.city != null

                else -> null
            }
        }.all { it }

    /**
     * A missing price level fails. A selected id not found among the values passes through the
     * final ?: true, and so does a level with no nested parameters. Otherwise, nested City
     * requires the option's city to be among its values and nested stations must be set. Example:
     * a level needing City [X, Y] with city Z fails.
     */
    private fun validate(priceLevelParam: Product.Parameter.PriceLevel, purchaseOption: PurchaseOption): Boolean {
        purchaseOption.priceLevel ?: return false
        return priceLevelParam.values.firstOrNull { it.id == purchaseOption.priceLevel }?.run {
            if(parameters.isEmpty()) true else {
                parameters.mapNotNull {
                    when (it) {
                        is Product.Parameter.City -> it.values.any { city -> city.id == purchaseOption.city }
                        is Product.Parameter.StartStation -> purchaseOption.startStation != null
                        is Product.Parameter.EndStation -> purchaseOption.endStation != null
                        else -> null
                    }
                }.all { it }
            }
        } ?: true
    }
}
