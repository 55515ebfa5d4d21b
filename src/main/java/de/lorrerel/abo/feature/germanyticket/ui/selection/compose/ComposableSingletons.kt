/*
 * Holds fixed composable lambdas for the Germany ticket selection screen. They cover two section
 * headers, each followed by a light grey divider, a loading slot, and a centered empty-state
 * message. Three more are previews that pass GermanyTicketSelectionScreen a MutableStateFlow
 * holding one fixed GermanyTicketSelectionUiState, together with dummyContract(). Since each
 * lambda is stored in a val, every read returns the same instance instead of building a new
 * lambda.
 */
package de.lorrerel.abo.feature.germanyticket.ui.selection.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.lorrerel.abo.R
import de.lorrerel.abo.composable.ListHeader
import de.lorrerel.abo.feature.germanyticket.core.ui.LoadingContent
import de.lorrerel.abo.feature.germanyticket.core.ui.germanyTicketUserSubscriptionData
import de.lorrerel.abo.feature.germanyticket.ui.selection.viewmodel.GermanyTicketSelectionViewModel.GermanyTicketSelectionUiState
import de.lorrerel.shared.compose.theme.LightGrey
import kotlinx.coroutines.flow.MutableStateFlow

object ComposableSingletons {

    /**
     * Groups the lambdas that belong to GermanyTicketSelectionScreen. All members are internal, so
     * only code in this module can reach them.
     */
    object GermanyTicketSelectionScreenKt {

        /**
         * Header for the current-tickets section. The LazyItemScope receiver means it can only run
         * as an item block inside a lazy list, and the divider is drawn right below the header
         * text.
         */
        internal val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
            ListHeader(
                text = stringResource(R.string.abo_germany_ticket_header_current_tickets)
            )
            Divider(
                color = LightGrey
            )
        }

        /**
         * Same layout as lambda-1; only the string resource differs, naming the future-tickets
         * section.
         */
        internal val `lambda-2`: @Composable (LazyItemScope.() -> Unit) = {
            ListHeader(
                text = stringResource(R.string.abo_germany_ticket_header_future_tickets)
            )
            Divider(
                color = LightGrey
            )
        }

        /**
         * Has an AnimatedVisibilityScope receiver, so it is content for an AnimatedVisibility
         * block and shows LoadingContent while that block is visible.
         */
        internal val `lambda-3`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
            LoadingContent()
        }

        /**
         * Empty-state body. The PaddingValues argument is never read, so spacing comes only from
         * the fixed 24 dp padding on every side of a full-size surface-coloured Column.
         */
        internal val `lambda-4`: @Composable ((PaddingValues) -> Unit) = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.surface)
                    .padding(
                        all = 24.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Column centers the Text as a block. textAlign keeps each wrapped line of a
                // long message centered as well.
                Text(
                    text = stringResource(R.string.abo_germany_ticket_empty),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        /**
         * Previews two rows. The first is a copy with only the contract's displayName
         * replaced. If that contract is null, contract?.copy yields null, so both rows stay
         * identical.
         */
        internal val `lambda-5`: @Composable (() -> Unit) = {
            GermanyTicketSelectionScreen(
                uiStateFlow = MutableStateFlow(
                    value = GermanyTicketSelectionUiState(
                        currentGermanyTicketSubscriptions = listOf(
                            germanyTicketUserSubscriptionData.copy(
                                contract = germanyTicketUserSubscriptionData.contract?.copy(
                                    displayName = "Abo Deutschlandticket Nürnberg-Pass"
                                )
                            ),
                            germanyTicketUserSubscriptionData
                        )
                    )
                ),
                contract = dummyContract()
            )
        }

        /**
         * Loading preview. Only isLoading is set, so every other field keeps its
         * GermanyTicketSelectionUiState constructor default.
         */
        internal val `lambda-6`: @Composable (() -> Unit) = {
            GermanyTicketSelectionScreen(
                uiStateFlow = MutableStateFlow(
                    value = GermanyTicketSelectionUiState(
                        isLoading = true
                    )
                ),
                contract = dummyContract()
            )
        }

        /**
         * Error preview. isLoading is set false explicitly so that only errorThrowable is set.
         * Throwable() carries no message.
         */
        internal val `lambda-7`: @Composable (() -> Unit) = {
            GermanyTicketSelectionScreen(
                uiStateFlow = MutableStateFlow(
                    value = GermanyTicketSelectionUiState(
                        isLoading = false,
                        errorThrowable = Throwable()
                    )
                ),
                contract = dummyContract()
            )
        }
    }
}
