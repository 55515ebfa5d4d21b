/*
 * Relays app-wide signals from repositories to the main screen. Modal prompts, push state and
 * onboarding events are each collected in init and re-emitted through private shared flows, which
 * the getter functions at the end expose read-only. The message of the day goes through a nullable
 * state flow instead, and its getter hides the initial null. Incoming intents are routed to
 * newsfeed scroll targets, widget ticket callbacks and the push repository. Local favorites are
 * re-uploaded on every REGISTERED login state after the first one observed.
 */
package de.torvero.vag.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.favorite.AddFavoriteLineRequest
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.data.favorite.AddFavoriteStationRequest
import de.torvero.common.data.favorite.FavoriteListRequest
import de.torvero.common.data.util.toStationEntity
import de.torvero.common.messageoftheday.domain.entity.MessageOfTheDayResponse
import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepository
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboarding
import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboarding
import de.torvero.route.data.repository.RouteFavoriteRepository
import de.torvero.route.data.util.toRouteEntity
import de.torvero.station.data.repository.StationFavoriteRepository
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository
import de.syrozo.core.push.domain.repository.PushDataRepository
import de.syrozo.core.validation.data.repository.ModalRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedFragment
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectly
import de.syrozo.nuernbergmobil.widget.WidgetTicket
import jonathanfinerty.once.Once
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import java.util.Optional
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

class MainViewModel @Inject constructor(
    private val modalRepository: ModalRepository,
    private val pushDataRepository: PushDataRepository,
    private val authRepository: AuthRepository,
    private val messageOfTheDayRepository: MessageOfTheDayRepository,
    private val vehicleRepository: VehicleRepository,
    private val showSingleTicketDirectly: ShowSingleTicketDirectly,
    private val checkOnboarding: CheckOnboarding,
    private val shouldShowOnboarding: ShouldShowOnboarding,
    private val routeFavoriteRepository: RouteFavoriteRepository,
    private val stationFavoriteRepository: StationFavoriteRepository,
    private val lineFavoriteRepository: LineFavoriteRepository,
    private val routeDelegate: Optional<RouteDelegate>,
    private val tutorialSettingRepository: TutorialSettingRepository,
) : ViewModel() {
    /**
     * These shared flows have no replay and no buffer. A value emitted while nothing collects is
     * dropped, so the screen must already be collecting to receive a prompt or event.
     */
    private val showModalAccount = MutableSharedFlow<Unit>()
    private val showModalPersonalData = MutableSharedFlow<List<UserValidation>>()
    private val showModalPaymentMethods = MutableSharedFlow<Unit>()
    private val pushState = MutableSharedFlow<Pair<String, Bundle>>()
    private val showOnBoarding = MutableSharedFlow<String>()
    /**
     * Starts as null until loadMessageOfThDay delivers a response. A state flow keeps only the
     * latest value and skips re-emitting one equal to the current value.
     */
    private val messageOfTheDay = MutableStateFlow<MessageOfTheDayResponse?>(null)

    /**
     * Once tag that records that the install-time onboarding has been shown.
     */
    private val appStartOnBoardingTag = "new_onboarding"


    /**
     * Each coroutine forwards one repository flow unchanged for the lifetime of viewModelScope.
     * They run independently, so values from different repositories have no fixed order relative
     * to each other.
     */
    init {
        viewModelScope.launch {
            modalRepository.shouldShowModalLogin().collect {
                showModalAccount.emit(it)
            }
        }
        viewModelScope.launch {
            modalRepository.shouldShowModalMissingData().collect {
                showModalPersonalData.emit(it)
            }
        }
        viewModelScope.launch {
            modalRepository.shouldShowModalMissingPayment().collect {
                showModalPaymentMethods.emit(it)
            }
        }
        viewModelScope.launch {
            pushDataRepository.state().collect {
                pushState.emit(it)
            }
        }
        viewModelScope.launch {
            // With no arguments this resolves to the injected ShouldShowOnboarding use case, not
            // to the two-callback member function below.
            shouldShowOnboarding().collect {
                showOnBoarding.emit(it)
            }
        }

        updateFavoriteList()
    }

    /**
     * Branch order matters: a pending account onboarding flag wins over the first-install check.
     * Example: on a fresh install with the flag false, the second branch shows onboarding and
     * marks the tag. Every later call then reaches checkImportantInfoOnBoarding. In the first
     * branch the callback runs before both flags are reset.
     */
    fun shouldShowOnboarding(showOnboarding: () -> Unit, checkImportantInfoOnBoarding: () -> Unit) {
        when {
            tutorialSettingRepository.isAccountOnboardingChecked() -> {
                showOnboarding()
                tutorialSettingRepository.setOnboardingChecked(false)
                tutorialSettingRepository.setPendingAccountOnboardingChecked(false)
            }

            // scope 0: once per app install
            !Once.beenDone(Once.THIS_APP_INSTALL, appStartOnBoardingTag) -> {
                showOnboarding()
                Once.markDone(appStartOnBoardingTag)
            }

            else -> {
                checkImportantInfoOnBoarding()
            }
        }
    }

    fun checkOnboarding(navigationItem: NavigationItem) {
        viewModelScope.launch {
            // Named arguments select the injected CheckOnboarding use case, not this member
            // function.
            checkOnboarding(
                item = navigationItem.tab.value,
                needOnboarding = navigationItem.needOnboarding
            )
        }
    }

    /**
     * Three independent steps read the same intent. Only the last one runs even when the intent
     * has no extras.
     */
    fun handleIntent(
        intent: Intent,
        navigateToTicket: (purchaseOption: PurchaseOption) -> Unit,
        showTicketDetails: (backend: String, ticketId: String) -> Unit,
        showMyTickets: () -> Unit
    ) {
        intent.extras?.let {
            val contentId = it.getString("contentid")
            if (contentId != null) {
                val groupType = it.getString("grouptype")
                // A missing or unknown grouptype maps to null and falls to the empty branch. Only
                // line and lift malfunctions set a newsfeed scroll target.
                when (GroupType.values().firstOrNull { type -> type.name == groupType }) {
                    GroupType.linemalfunction, GroupType.liftmalfunction ->
                        NewsfeedFragment.scrollTo = UUID.fromString(contentId)

                    else -> {}
                }
            }
        }

        // API 33+ uses the typed getParcelable. Older versions cast the untyped result, so a
        // parcelable of another type yields null and nothing happens.
        intent.extras?.let { bundle ->
            val widgetTicket = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("SHOW_WIDGET_TICKET", WidgetTicket::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("SHOW_WIDGET_TICKET") as? WidgetTicket
            }
            if (widgetTicket != null) {
                viewModelScope.launch {
                    // The callbacks run 200 ms later inside viewModelScope. They never run if the
                    // view model is cleared before then.
                    delay(200)

                    if (widgetTicket is WidgetTicket.FastBuy) {
                        showSingleTicketDirectly { purchaseOption ->
                            navigateToTicket(purchaseOption)
                        }
                    } else if (widgetTicket is WidgetTicket.AllTickets) {
                        showMyTickets()
                    } else {
                        // Every other WidgetTicket subtype opens ticket details, but only when
                        // both backend and ticketId are present. Otherwise the intent is silently
                        // ignored.
                        val backend = widgetTicket.backend
                        val ticketId = widgetTicket.ticketId
                        if (backend != null && ticketId != null) {
                            showTicketDetails(
                                backend,
                                ticketId
                            )
                        }
                    }
                }
            }
        }

        // Launched separately, so forwarding to the push repository is not ordered with the
        // delayed widget handling above.
        viewModelScope.launch {
            pushDataRepository.sendIntent(intent)
        }
    }

    /**
     * The first login state observed is skipped. Example: if the first state is already
     * REGISTERED, no upload happens. A later LOGGED_OUT followed by REGISTERED triggers one.
     * Because updateFavorites suspends inside collect, the next state waits until the sync
     * finishes.
     */
    private fun updateFavoriteList() {
        viewModelScope.launch {
            var isFirstLaunch = true
            authRepository.loginState()
                .collect {
                    if (it == LoginState.REGISTERED && !isFirstLaunch) {
                        updateFavorites()
                    }
                    isFirstLaunch = false
                }
        }
    }

    /*
    * Uploads the local route, station and line favorites through the route delegate
    * and stores the returned lists in the local database.
    */
    private suspend fun updateFavorites() {
        // take(1) makes each source contribute only its current list and then complete. Without it
        // combine would never finish, would re-upload on every local change, and would block the
        // login collector above.
        val localRoutes = routeFavoriteRepository.favoriteRoutes()
            .map { routes ->
                routes.map { favoriteRoute ->
                    AddFavoriteRouteRequest(favoriteRoute.toRouteEntity())
                }
            }.take(1)

        val stations = stationFavoriteRepository.favoriteStations()
            .map { stations ->
                stations.map { favoriteStation ->
                    AddFavoriteStationRequest(favoriteStation.toStationEntity())
                }
            }.take(1)

        val lines = lineFavoriteRepository.favoriteLines()
            .map { list ->
                list.map {
                    // Both arguments of the line request are filled with the line id.
                    AddFavoriteLineRequest(
                        it.lineId,
                        it.lineId
                    )
                }
            }.take(1)

        // Each input emits exactly once, so combine builds a single request. The upload and the
        // database sync run on Dispatchers.Default, and catch swallows any failure so the login
        // collector keeps running.
        combine(localRoutes, stations, lines) { r, s, l ->
            FavoriteListRequest(
                    routeFavorites = r,
                    lineFavorites = l,
                    stationFavorites = s.toMutableList()
            )
        }
            .flatMapConcat { favoriteListRequest ->
                flow {
                    // Without an injected RouteDelegate the inner flow emits nothing, so nothing
                    // is uploaded and the local database stays untouched.
                    routeDelegate.getOrNull()?.let {
                        emit(it.updateFavoriteList(favoriteListRequest))
                    }
                }
            }
            .onEach {
                // A list that is null in the response is passed to the sync as an empty list.
                routeFavoriteRepository.syncToLocalDb(it.routes ?: emptyList())
                stationFavoriteRepository.syncToLocalDb(it.stations ?: emptyList())
                lineFavoriteRepository.syncToLocalDb(it.lines ?: emptyList())
            }
            .catch {
                // no-op
            }.flowOn(Dispatchers.Default)
            .collect()
    }

    /**
     * Fire-and-forget: the caller gets no result or error from the reload.
     */
    fun triggerAggregationReload() {
        viewModelScope.launch {
            vehicleRepository.reloadAggregation()
        }
    }

    /**
     * Every call launches another collector, and all of them write into the same state flow.
     */
    fun loadMessageOfThDay() {
        viewModelScope.launch {
            messageOfTheDayRepository.loadMessageOfTheDay().collect {
                messageOfTheDay.emit(it)
            }
        }
    }

    /**
     * Observers receive nothing until the first non-null message arrives.
     */
    fun messageOfTheDay() = messageOfTheDay.filterNotNull()

    /**
     * The mutable flows are returned typed as SharedFlow, so callers can collect but not emit.
     */
    fun showModalLogin(): SharedFlow<Unit> = showModalAccount
    fun showModalPersonalData(): SharedFlow<List<UserValidation>> = showModalPersonalData
    fun showModalPaymentMethods(): SharedFlow<Unit> = showModalPaymentMethods
    fun pushState(): SharedFlow<Pair<String, Bundle>> = pushState
    fun showOnBoarding(): SharedFlow<String> = showOnBoarding
}
