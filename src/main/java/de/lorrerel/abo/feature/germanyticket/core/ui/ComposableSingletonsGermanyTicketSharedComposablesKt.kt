/*
 * Holds fixed composable lambdas, each built once with the object and returned unchanged on every
 * read, so callers share one instance.
 */
package de.lorrerel.abo.feature.germanyticket.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.lorrerel.abo.R

internal object `ComposableSingletons$GermanyTicketSharedComposablesKt` {
  /**
   * Ignores its RowScope argument and only adds a 64 dp horizontal gap.
   */
  internal val lambda_1: @Composable (RowScope) -> Unit =
      @Composable { Spacer(Modifier.width(64.dp)) }

  internal val lambda_2: @Composable () -> Unit = @Composable { ErrorView(doOnRetry = {})
      }

  internal val lambda_3: @Composable () -> Unit = @Composable { ErrorView(doOnRetry = {})
      }

  /**
   * Both top-bar lambdas show the ticket title, with a back action that does nothing and zero
   * elevation.
   */
  internal val lambda_4: @Composable () -> Unit =
      @Composable { GermanyButtonTopAppBar(title = R.string.abo_germany_ticket_top_bar_title,
      onBackPressed = {}, elevation = 0.dp) }

  internal val lambda_5: @Composable () -> Unit =
      @Composable { GermanyButtonTopAppBar(title = R.string.abo_germany_ticket_top_bar_title,
      onBackPressed = {}, elevation = 0.dp) }
}
