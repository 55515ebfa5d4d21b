/*
 * Builds a ticket purchase from the user's current selections and sends it through TicketApi, and
 * also offers a student check and a relay for 3-D Secure results. buyRequest takes the first value
 * of each PurchaseOptionRepository flow and assembles one BuyRequest. createRequest turns the
 * product's declared parameters into the parameter list, and createPersonalization decides how
 * much personal data goes along. purchase wraps the API call in loading, idle and error States and
 * reloads tickets afterwards, while buy returns the raw response. set3DSecureResult and
 * get3DSecureState share resultChannel.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

import android.os.Build
import de.torvero.common.data.State
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Validity
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.ticket.data.entity.BuyOption
import de.syrozo.core.ticketing.ticket.data.entity.BuyRequest
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.ticket.data.entity.PaymentOption
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import de.syrozo.core.ticketing.ticket.data.entity.ProductOption.Parameter
import de.syrozo.core.ticketing.ticket.data.entity.toProductOptionParameter
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository
import de.syrozo.core.ticketing.ticket.data.webservice.TicketApi
import de.syrozo.core.ticketing.utils.mapToPurchaseMightHaveHappenedIfNeeded
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class PurchaseRepositoryImpl @Inject constructor(
    val api: TicketApi,
    private val purchaseOptionRepository: PurchaseOptionRepository,
    private val ticketRepository: TicketRepository,
) : PurchaseRepository {
    /**
     * Shared flow with no replay: a result emitted while nobody collects get3DSecureState is
     * dropped, so the collector must subscribe before the result is set.
     */
    private val resultChannel = MutableSharedFlow<Boolean?>()

    /**
     * onStart makes loading the first state. An API exception is turned into an error state by
     * catch instead of ending the flow. onEach sees every state, including loading and error, so
     * it filters for idle itself.
     */
    override fun purchase(deviceData: String?): Flow<State<BuyResponse>> =
        buyRequest(deviceData).map {
            State.idle(api.buy(it))
        }.catch {
            emit(State.error(it.mapToPurchaseMightHaveHappenedIfNeeded()))
        }.onStart {
            emit(State.loading())
        }.onEach {
            if (it.isIdle()) {
                // Runs only after api.buy returned, so the ticket list is fetched fresh and
                // includes the new purchase.
                ticketRepository.reload(DataStrategy.LATEST)
            }
        }

    override fun buy(): Flow<BuyResponse> {
        // Without the State wrapper, API exceptions reach the collector directly, no ticket reload
        // happens, and LogPay gets no device data.
        return buyRequest(null).map { api.buy(it) }
    }

    override suspend fun set3DSecureResult(success: Boolean?) {
        // Null is passed through as a value in its own right, so collectors can tell it apart from
        // true and false.
        resultChannel.emit(success)
    }

    override fun get3DSecureState(): Flow<Boolean?> {
        return resultChannel.asSharedFlow()
    }

    /**
     * Each source is limited to one value, so combine emits at most one BuyRequest and then
     * completes. Personalization and both order-check flags must first become non-null; until they
     * do, nothing is emitted.
     */
    private fun buyRequest(deviceData: String?): Flow<BuyRequest> {
        return combine(
            purchaseOptionRepository.purchaseOptionState().take(1),
            purchaseOptionRepository.paymentOptionState().take(1),
            purchaseOptionRepository.personalizationState().filterNotNull().take(1),
            purchaseOptionRepository.checkSimilarOrders().filterNotNull().take(1),
            purchaseOptionRepository.checkOpenOrders().filterNotNull().take(1),
        ) { purchaseOption, paymentOption, personalization, checkSimilarOrders, checkOpenOrders ->
            BuyRequest(
                products = listOf(
                    BuyOption(
                        purchaseOption.product.id,
                        createRequest(
                            purchaseOption,
                            personalization
                        )
                    )
                ),
                paymentMethod = if (paymentOption is PaymentOption.LogPay) {
                    // Only the LogPay payment option carries device data. The copy sets it to the
                    // argument, which may be null.
                    paymentOption.copy(payPalDeviceData = deviceData)
                } else {
                    paymentOption
                },
                redirectUrl = "vag://purchase-success",
                personalization = createPersonalization(
                    personalization,
                    purchaseOption
                ),
                deviceInfo = Build.MODEL + ", Android " + Build.VERSION.RELEASE,
                checkForSimilarOrders = checkSimilarOrders,
                checkForOpenOrders = checkOpenOrders
            )
        }
    }

    /**
     * The full personalization, birthday included, is sent only when the product has a birthday
     * parameter. Otherwise a new Personalization holding just the first and last name is built, so
     * any other fields are not passed through.
     */
    private fun createPersonalization(
        personalization: Personalization,
        purchaseOption: PurchaseOption
    ): Personalization =
        if (purchaseOption.product.birthdayParam != null) {
            personalization
        } else {
            Personalization(
                firstName = personalization.firstName,
                lastName = personalization.lastName
            )
        }

    /**
     * Quantities are always added first. Most other parameters are added only when the product
     * declares the matching param and the option holds a value. The list order follows the code
     * order.
     */
    private fun createRequest(
        purchaseOption: PurchaseOption,
        personalization: Personalization
    ): List<Parameter> {
        val parameters = mutableListOf<Parameter>()

        // quantities
        parameters.add(purchaseOption.quantities.toProductOptionParameter())

        // university
        val university = purchaseOption.university
        if (purchaseOption.product.universityParam != null && university != null) {
            parameters.add(
                Parameter.University(
                    university
                )
            )
        }

        // matrikelnummer and authorizationNumber
        val matriculationNumber = purchaseOption.matriculationNumber
        // Gated by universityParam rather than by a param of its own, so a product without a
        // university parameter never receives a matriculation number.
        if (purchaseOption.product.universityParam != null && matriculationNumber != null) {
            parameters.add(
                Parameter.MatriculationNumber(
                    matriculationNumber
                )
            )
        }

        val authorizationNumber = purchaseOption.authorizationNumber
        if (purchaseOption.product.authorizationNumberParam != null &&
            authorizationNumber != null
        ) {
            parameters.add(
                Parameter.AuthorizationNumber(
                    authorizationNumber
                )
            )
        }

        // birthday
        val birthday = personalization.birthday
        if (purchaseOption.product.birthdayParam != null && birthday != null) {
            parameters.add(
                Parameter.Birthday(
                    birthday
                )
            )
        }

        // date
        val date = purchaseOption.date
        if (purchaseOption.product.dateParam != null && date != null) {
            parameters.add(Parameter.Date(date))
        }

        // photo
        val photo = purchaseOption.photo
        if (purchaseOption.product.photoParam != null && photo != null) {
            parameters.add(Parameter.Photo(photo))
        }

        // legalRepresentative
        val legalRepresentative = purchaseOption.legalRepresentative
        if (purchaseOption.product.legalRepresentativeParam != null && legalRepresentative != null) {
            parameters.add(
                Parameter.LegalRepresentative(legalRepresentative)
            )
        }

        // priceLevel
        val priceLevelParam = purchaseOption.product.priceLevelParam
        // Precedence example: with a single value [A], A is used even if B was selected. With
        // values [A, B] and selection B, B is used. With selection C or none, the param's default
        // is used. With no param, no price level is added.
        val priceLevel = when {
            purchaseOption.product.priceLevelParam?.values?.size == 1 -> {
                // In some cases, there is only one price level, but the param is still available
                purchaseOption.product.priceLevelParam!!.values[0].id
            }

            priceLevelParam != null && purchaseOption.priceLevel != null &&
                priceLevelParam.values.find { it.id == purchaseOption.priceLevel } != null -> {
                // If we have a price level selected, use it
                purchaseOption.priceLevel
            }

            priceLevelParam != null -> {
                priceLevelParam.default
            }

            else -> null
        }

        priceLevel?.let { parameters.add(Parameter.PriceLevel(it)) }

        // start & end station
        if (purchaseOption.startStation == null) {
            purchaseOption.product.startStationParam?.let {
                parameters.add(Parameter.StartStation(it.default))
            }
        } else {
            purchaseOption.startStation!!.globalId?.let {
                parameters.add(Parameter.StartStation(it))
            }
        }

        if (purchaseOption.endStation == null) {
            purchaseOption.product.endStationParam?.let {
                parameters.add(Parameter.EndStation(it.default))
            }
        } else {
            purchaseOption.endStation!!.globalId?.let {
                parameters.add(Parameter.EndStation(it))
            }
        }

        // cities
        when {
            // A chosen city wins. Otherwise the first value of cityParam is used, and an empty
            // list or a missing param adds no city.
            purchaseOption.city != null -> parameters.add(Parameter.City(purchaseOption.city!!))
            else -> {
                purchaseOption.product.cityParam?.values?.firstOrNull()?.id?.let {
                    parameters.add(Parameter.City(it))
                }
            }
        }

        // The zone comes from the product's param alone, with no user selection involved, and is
        // added whenever the param exists.
        purchaseOption.product.zoneParam?.let {
            parameters.add(Parameter.Zone(it.zone))
        }

        return parameters
    }

    /**
     * The API is called only for products whose date param has SEMESTER validity and when date,
     * matriculation number and university are all set. Every other case, including a null option,
     * emits idle(true) at once. There is no loading state.
     */
    override fun validateStudent(purchaseOption: PurchaseOption?): Flow<State<Boolean>> {
        purchaseOption?.let {
            return if (purchaseOption.product.dateParam != null &&
                purchaseOption.product.dateParam?.validity == Validity.SEMESTER
            ) {
                val date = purchaseOption.date
                val matriculationNumber = purchaseOption.matriculationNumber
                val university = purchaseOption.university

                if (date != null && matriculationNumber != null && university != null) {
                    flow<Unit> {
                        // The return value is ignored. Success means only that the call did not
                        // throw, and an exception becomes State.error through catch below.
                        api.validateStudent(date.toString(), matriculationNumber, university)
                        emit(Unit)
                    }
                        .map<Unit, State<Boolean>> { State.idle(true) }
                        .catch { emit(State.error(it)) }
                } else {
                    flow { emit(State.idle(true)) }
                }
            } else {
                flow { emit(State.idle(true)) }
            }
        }
        return flow { emit(State.idle(true)) }
    }
}
