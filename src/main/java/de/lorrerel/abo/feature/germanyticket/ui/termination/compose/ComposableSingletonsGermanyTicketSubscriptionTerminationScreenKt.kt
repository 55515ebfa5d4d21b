/*
 * Holds reusable composable lambdas, each built once as an object-level value and shared by every
 * caller. Two are animated-visibility content slots: one shows the loading content and one shows
 * the mandatory-date message. The other four render the termination screen from a fixed state
 * flow. Two of them pass termination data and five reasons, and two pass only an error, each with
 * an empty remembered selection list and no-op callbacks.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.ui.LoadingContent
import de.lorrerel.abo.feature.germanyticket.domain.model.exception.GermanyTicketSubscriptionException
import de.lorrerel.abo.feature.germanyticket.ui.termination.datamanager.GermanyTicketSubscriptionTerminationDataManager
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel.GermanyTicketSubscriptionTerminationUiState
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The suppression covers the cast of each composableLambdaInstance result to the plain function
 * type, with Composer and Int parameters, that callers invoke.
 */
@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$GermanyTicketSubscriptionTerminationScreenKt` {
  /**
   * Passing false marks the lambda as untracked by the runtime. It captures nothing that can
   * change.
   */
  internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(-985530701,
      false, @Composable { _: AnimatedVisibilityScope ->
      LoadingContent()
  }) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

  /**
   * Start-aligned message text at 12sp in the theme's primary colour. The scope parameter is
   * unused.
   */
  internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(-985542622,
      false, @Composable { _: AnimatedVisibilityScope ->
      Text(text = stringResource(R.string.abo_germany_ticket_subscription_termination_date_mandatory_message),
          color = MaterialTheme.colors.primary,fontSize = 12.sp,textAlign = TextAlign.Start)
  }) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-985549556,
      false, @Composable {
      // The five reasons are listed explicitly, so the state carries them in exactly this order.
      val list = listOf(SubscriptionTerminationReason.rareusage, SubscriptionTerminationReason.notneedednow, SubscriptionTerminationReason.tooexpensive, SubscriptionTerminationReason.pause, SubscriptionTerminationReason.notattractive)
      val availableTerminationData = GermanyTicketSubscriptionTerminationDataManager.createTerminationDataList()
      val mutableStateFlow = MutableStateFlow(GermanyTicketSubscriptionTerminationUiState(availableTerminationData, terminationReasons = list))
      val localCompositeSpec: () -> Unit = {}
      // remember keeps the same selection list across recompositions. Without it, each
      // recomposition would start a new empty list and drop any reasons added so far.
      val mutableStateListOf = remember { androidx.compose.runtime.mutableStateListOf<SubscriptionTerminationReason>() }
      // After the state flow, the first lambda and the selection list, the last four arguments are
      // empty lambdas, so any callback the screen raises does nothing.
      GermanyTicketSubscriptionTerminationScreen(mutableStateFlow,
          localCompositeSpec, mutableStateListOf, {}, {}, {}, {})
  }) as Function2<Composer, Int, Unit>

  /**
   * Same body as lambda_3, held as a separate instance under its own key.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-985548614,
      false, @Composable {
      val list = listOf(SubscriptionTerminationReason.rareusage, SubscriptionTerminationReason.notneedednow, SubscriptionTerminationReason.tooexpensive, SubscriptionTerminationReason.pause, SubscriptionTerminationReason.notattractive)
      val availableTerminationData = GermanyTicketSubscriptionTerminationDataManager.createTerminationDataList()
      val mutableStateFlow = MutableStateFlow(GermanyTicketSubscriptionTerminationUiState(availableTerminationData, terminationReasons = list))
      val localCompositeSpec: () -> Unit = {}
      val mutableStateListOf = remember { androidx.compose.runtime.mutableStateListOf<SubscriptionTerminationReason>() }
      GermanyTicketSubscriptionTerminationScreen(mutableStateFlow,
          localCompositeSpec, mutableStateListOf, {}, {}, {}, {})
  }) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-985547208,
      false, @Composable {
      // Only the error is set. The termination data and reasons keep whatever defaults the state
      // class declares.
      val mutableStateFlow = MutableStateFlow(GermanyTicketSubscriptionTerminationUiState(error = GermanyTicketSubscriptionException()))
      val localCompositeSpec: () -> Unit = {}
      val mutableStateListOf = remember { androidx.compose.runtime.mutableStateListOf<SubscriptionTerminationReason>() }
      GermanyTicketSubscriptionTerminationScreen(mutableStateFlow,
          localCompositeSpec, mutableStateListOf, {}, {}, {}, {})
  }) as Function2<Composer, Int, Unit>

  /**
   * Same error-state body as lambda_5, held as its own instance.
   */
  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-985553963,
      false, @Composable {
      val mutableStateFlow = MutableStateFlow(GermanyTicketSubscriptionTerminationUiState(error = GermanyTicketSubscriptionException()))
      val localCompositeSpec: () -> Unit = {}
      val mutableStateListOf = remember { androidx.compose.runtime.mutableStateListOf<SubscriptionTerminationReason>() }
      GermanyTicketSubscriptionTerminationScreen(mutableStateFlow,
          localCompositeSpec, mutableStateListOf, {}, {}, {}, {})
  }) as Function2<Composer, Int, Unit>
}
