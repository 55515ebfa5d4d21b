/*
 * Holds composable lambdas for the Germany Ticket history screen as fields of one object, so each
 * lambda instance is created once and reused. Two lambdas build pieces of the screen: a centered
 * message for an empty history and a loading indicator shown inside an animated visibility block.
 * The other four call GermanyTicketHistoryScreen with a fixed state and dummyContract(): one year
 * group, an empty list, loading, and an error. Each of those four builds a new MutableStateFlow
 * whenever it runs, and nothing emits to it afterwards, so the screen only ever sees the starting
 * state.
 */
package de.lorrerel.abo.feature.germanyticket.ui.history.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.ui.LoadingContent
import de.lorrerel.abo.feature.germanyticket.core.ui.germanyTicketUserSubscriptionData
import de.lorrerel.abo.feature.germanyticket.ui.history.viewmodel.GermanyTicketHistoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Being an object, its vals are initialised once on first access and shared by every caller.
 */
@Suppress("ktlint")
object `ComposableSingletons$GermanyTicketSelectionScreenKt` {

    /**
     * Fills all available space with the surface colour and centers its single child both
     * vertically and horizontally inside 24 dp of padding.
     */
    internal val `lambda-1`: @Composable (PaddingValues) -> Unit = { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centered alignment keeps the message centered when it wraps onto several lines.
            Text(
                text = stringResource(R.string.abo_germany_ticket_history_empty),
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The opt-in is needed because the lambda's receiver type belongs to the experimental
     * animation API.
     */
    @OptIn(ExperimentalAnimationApi::class)
    internal val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingContent() }

    /**
     * State with one year group "2024" holding one subscription. The safe-call copy keeps the
     * contract null when the sample has none, and otherwise replaces only its display name.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        GermanyTicketHistoryScreen(
            uiStateFlow = MutableStateFlow(
                GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(
                    subscriptions = listOf(
                        Pair(
                            "2024",
                            listOf(
                                germanyTicketUserSubscriptionData.copy(
                                    contract = germanyTicketUserSubscriptionData.contract?.copy(
                                        displayName = "Abo Deutschlandticket Nürnberg-Pass"
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            contract = dummyContract()
        )
    }

    /**
     * The empty list is passed positionally as the state's first constructor argument, and every
     * other field keeps its default.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        GermanyTicketHistoryScreen(
            MutableStateFlow(
                GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(
                    emptyList()
                )
            ),
            dummyContract()
        )
    }

    /**
     * Only the loading flag is set, so every other field keeps its default.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        GermanyTicketHistoryScreen(
            MutableStateFlow(
                GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(
                    isLoading = true
                )
            ),
            dummyContract()
        )
    }

    /**
     * The loading flag is set to false explicitly alongside the error, so that this state differs
     * from the loading one; the Throwable carries no message.
     */
    internal val `lambda-6`: @Composable () -> Unit = {
        GermanyTicketHistoryScreen(
            MutableStateFlow(
                GermanyTicketHistoryViewModel.GermanyTicketHistoryUiState(
                    isLoading = false,
                    errorThrowable = Throwable()
                )
            ),
            dummyContract()
        )
    }
}
