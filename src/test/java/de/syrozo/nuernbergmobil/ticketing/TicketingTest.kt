/*
 * Tests the ticketing repositories and view models directly, wired by hand against a local
 * StubServer through CoreTestEnv. The repositories form a chain: the product repository feeds the
 * purchase option repository, which, together with the ticket repository, feeds the purchase
 * repository. A selection made on the options is therefore what purchase() prices and orders.
 * Server state lives in TicketingRoutes' shared collections, which are cleared around each test.
 * await bounds suspending calls, and poll drives the main looper, where the view models post their
 * results.
 */
package de.syrozo.nuernbergmobil.ticketing

import android.content.Context
import kotlinx.coroutines.cancel
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.registerAnnasCard
import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepositoryImpl
import de.syrozo.core.ticketing.germany_ticket.data.validator.IbanValidatorImpl
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetPaymentInformationImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserIdImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformationImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SavePaymentInformationImp
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateIbanImpl
import de.syrozo.core.validation.domain.use_case.IsLoggedInImp
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidationImp
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanViewModel
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.product.domain.provider.ProductRemoteProviderImpl
import de.syrozo.core.ticketing.product.domain.repository.ProductRepositoryImpl
import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProductsImp
import de.syrozo.core.ticketing.product.domain.webservice.ProductApi
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepositoryImpl
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepositoryImpl
import de.syrozo.core.ticketing.ticket.data.entity.OrderState
import de.syrozo.core.ticketing.ticket.data.provider.TicketRemoteProviderImpl
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepositoryImpl
import de.syrozo.core.ticketing.ticket.data.webservice.TicketApi
import de.syrozo.nuernbergmobil.ticketing.util.DTPriceConfiguration
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketPickerBottomViewModel
import de.torvero.common.data.State
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Quantities
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import stubs.TicketingRoutes

/**
 * The ticketing jobs through the view models and repositories as the injector hands them over, against the
 * stand-in ticketing server.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server, and
     * tearDown stops it.
     */
    private val server = StubServer.start()
    private val env = CoreTestEnv(server)
    private val ticketApi = TicketApi(env.ticketingClient)
    private val products = ProductRepositoryImpl(ProductRemoteProviderImpl(ProductApi(env.ticketingClient)))
    private val tickets = TicketRepositoryImpl(TicketRemoteProviderImpl(ticketApi), env.auth)
    private val options = PurchaseOptionRepositoryImpl(ticketApi, products)
    /**
     * Built last because it takes the option and ticket repositories above; the option repository
     * in turn takes the product repository.
     */
    private val purchases = PurchaseRepositoryImpl(ticketApi, options, tickets)

    /**
     * Runs both before and after each test, so tickets, redemptions and payment methods that one
     * test adds to TicketingRoutes are not seen by the next test in the same JVM.
     */
    @Before
    @After
    fun clearServer() {
        TicketingRoutes.tickets.clear()
        TicketingRoutes.redeemed.clear()
        TicketingRoutes.paymentMethods.clear()
    }

    /**
     * Stops the server that this instance's field initializer started.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * If the block runs longer than 15 seconds, withTimeout throws, so a flow that never emits
     * fails the test instead of hanging it.
     */
    private suspend fun <T> await(block: suspend () -> T): T = withTimeout(15_000) { block() }

    /** Runs the main looper (where the view models work) until [get] has a value. */
    private suspend fun <T> poll(get: () -> T?): T = withTimeout(15_000) {
        // A null from get means "not ready yet", so callers use takeIf to turn a condition into a
        // non-null value.
        var value: T? = null
        while (value == null) {
            // Runs the tasks posted to the main looper first, so LiveData and state updates are
            // applied before get reads them.
            ShadowLooper.idleMainLooper()
            value = get()
            // The pause lets the coroutines waiting on the server make progress between tries;
            // withTimeout ends the loop after 15 seconds.
            if (value == null) delay(20)
        }
        value!!
    }

    /** Selects the adult single ticket at price level B, two of them, as the purchase screen does. */
    private suspend fun selectSingleTicket() {
        // products() emits loading states before the catalogue. first waits for an idle state with
        // data, then throws if no product has this id.
        val single = products.products().first { it.isIdle && it.data != null }.data!!.first { it.id == "EinzelfahrkarteErwachsener_direkt_p2" }
        options.selectPurchaseOption(
            PurchaseOption(single, date = LocalDate.now(), priceLevel = "B", quantities = Quantities.Quantity(2))
        )
        // Personalization and the two order checks are set on the same option repository that
        // purchase() reads later.
        options.changePersonalization("Anna", "Muster", null)
        options.changeCheckSimilarOrders(false)
        options.changeCheckOpenOrders(false)
    }

    @Test
    fun catalogueLeavesTheDeutschlandticketOutOfTheGenericProducts() = runBlocking {
        // The purchase screen hands the loaded catalogue to the product state the picker reads.
        val all = await { products.products().first { it.isIdle && it.data != null } }.data!!
        // The stub catalogue has five products, but only three of them come through as generic
        // products below.
        assertEquals(5, all.size)
        // The picker's use case reads this prepared state, so it must be filled before
        // loadProducts.
        products.prepareState(all)
        val viewModel = TicketPickerBottomViewModel(GetGenericProductsImp(products))
        viewModel.loadProducts()
        // takeIf skips loading states, so poll returns only the finished product list.
        val loaded = poll { viewModel.products().value?.takeIf { it.isIdle }?.data }
        assertEquals(listOf("EinzelfahrkarteErwachsener_direkt_p2", "TT_SOLO", "WK_A"), loaded.map { it.id })
    }

    @Test
    fun purchasePricesTheSelectionAndDeclinesAnUnknownPaymentMethod() = runBlocking {
        await { env.signInAnna() }
        // The price arrives once, after the selection settles.
        val price = async(start = CoroutineStart.UNDISPATCHED) { options.price().first { it.isIdle && it.data != null } }
        // The price collector above was started UNDISPATCHED, so it is already subscribed when
        // this selection produces the first price and cannot miss it.
        await { selectSingleTicket() }
        // 2 × price level B of the tariff (450 cents)
        assertEquals(900, await { price.await() }.data)

        // The server does not know this payment method id, so the order is expected to fail with
        // the server's message.
        options.selectPayment(PaymentProvider(id = "pm-unknown", type = PaymentType.SEPA))
        val declined = await { purchases.purchase().first { !it.isLoading } }
        // realException unwraps the error carried in State.Error down to the ApiException that
        // holds the server's message.
        assertEquals("Die Zahlung wurde abgelehnt.", ((declined as State.Error).error.realException() as ApiException.ClientError).message)

        // The card that the test registers for her pays
        registerAnnasCard()
        // This id becomes payable only after registerAnnasCard has run.
        options.selectPayment(PaymentProvider(id = "pm-anna-cc", type = PaymentType.registered))
        val bought = await { purchases.purchase().first { !it.isLoading } }
        assertEquals(OrderState.SUCCESS, bought.data?.orderState)
        // The order for a quantity of two comes back with a single ticket entry.
        assertEquals(1, bought.data!!.tickets.size)
    }

    @Test
    fun deutschlandticketIbanStepValidatesAndStoresTheMandate() = runBlocking {
        await { env.signInAnna() }
        // The IBAN details are read from and written to these preferences; the use cases below
        // share this one repository.
        val info = TicketInformationRepositoryImpl(env.context.getSharedPreferences("germany_ticket", Context.MODE_PRIVATE))
        val userId = GetUserIdImpl(env.userRepository)
        val loggedIn = IsLoggedInImp(env.auth)
        // The step shows the details stored before (once, as it opens); an IBAN that fails its check is not valid.
        SavePaymentInformationImp(info, userId)(PaymentInformation("DE89370400440532013001", null, "Anna", "Muster"))
        // Built from the same info repository, so the view model sees the IBAN saved on the line
        // above.
        val viewModel = IbanViewModel(
            ValidateIbanImpl(IbanValidatorImpl()),
            GetPaymentInformationImp(info, userId),
            SavePaymentInformationImp(info, userId),
            GetUserInformationImp(env.userRepository),
            loggedIn,
            IsUnderAgeValidationImp(loggedIn, env.userRepository),
        )
        // The collector stands in for a visible screen. It is cancelled at the end, because
        // runBlocking does not return while a child job is still running.
        val screen = launch { viewModel.state.collect {} }
        // Waits until the stored IBAN has loaded into the state and has been marked invalid.
        poll { viewModel.state.value.takeIf { it.iban == "DE89370400440532013001" && !it.isValidIban } }
        viewModel.setIban("DE89370400440532013000")
        // Passes once the state marks the newly set IBAN as valid.
        poll { viewModel.state.value.takeIf { it.isValidIban } }

        viewModel.grantSepaMandate(true)
        viewModel.save()
        // Reads the stored details until the saved IBAN no longer ends in 001, which shows that
        // save has written the new one. The inner runBlocking is needed because poll's lambda
        // cannot suspend.
        val saved = poll { GetPaymentInformationImp(info, userId).let { runBlocking { it().first() } }?.takeUnless { it.iban!!.endsWith("001") } }
        assertEquals("DE89370400440532013000", saved.iban)
        screen.cancel()
    }

    /**
     * Both values depend on the current date, as the comment below notes, so this test holds only
     * after the increase date.
     */
    @Test
    fun deutschlandticketPriceFollowsTheDateOfTheIncrease() {
        // The increase took effect on 2025-01-01; today is later.
        assertTrue(DTPriceConfiguration.isIncreasedPrice)
        assertEquals(5800, DTPriceConfiguration.price)
    }
}
