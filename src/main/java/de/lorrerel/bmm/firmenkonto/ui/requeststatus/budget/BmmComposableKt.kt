/*
 * Shows a titled budget line made of a right-aligned "consumed / maximum" text and a horizontal
 * bar whose filled part animates to the consumed share. AnimatedHorizontalProgressView formats the
 * figures and hands the raw values to AnimatedProgressView. That function measures the track
 * width, turns the consumed share into a Dp width with percentageToDp, and animates the filled
 * surface toward it. The filled surface writes its current width back into shared state, and that
 * state decides whether the percentage is drawn inside the filled part or beside it. Unlimited
 * budgets draw no filled part and show only an info text beside the empty track.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.lorrerel.bmm.R
import de.lorrerel.shared.utils.extensions.pxToDp
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Width animation length in milliseconds. The outside label's 1200 ms fade-in delay equals the 200
 * ms start delay plus this value, so it appears once the bar has settled.
 */
private const val progressAnimationDuration = 1000
/**
 * A filled part at least this wide shows the percentage inside itself; a narrower one shows it to
 * its right.
 */
private val minPercentageWidth = 45.dp

/**
 * Public entry point: a title line, a value line and the animated bar, stacked in a column.
 */
@Composable
fun AnimatedHorizontalProgressView(
    title: String,
    consumedValue: BigDecimal,
    limitation: Limitation,
    dataUnit: BudgetDataUnit,
) {
    // MIN values are printed with BigDecimal.toString as they are, so 0.2 stays "0.2". EUR values
    // are rounded up (CEILING) to two places and get a comma separator, so 100.33333333333 becomes
    // "100,34".
    val consumedBudget = when (dataUnit) {
        BudgetDataUnit.MIN -> consumedValue
        BudgetDataUnit.EUR -> consumedValue.setScale(2, RoundingMode.CEILING)
            .toString().replace(".", ",")
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp, bottom = 24.dp)) {

        Text(
            text = title,
            fontSize = 16.sp,
            color = colorResource(R.color.shared_text_primary),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp))

        // Single line, ellipsized if too long; Unlimited puts the infinity string resource where
        // the maximum would be.
        Text(
            text = when (limitation) {
                is Limitation.Unlimited -> {
                    "$consumedBudget${dataUnit.suffix} / ${stringResource(id = R.string.bmm_char_infinite)}"
                }
                is Limitation.Limited -> {
                    // The maximum is formatted by the same rules as the consumed value, so an EUR
                    // limit of 200 reads "200,00".
                    val maxBudget = when (dataUnit) {
                        BudgetDataUnit.MIN -> limitation.maxValue
                        BudgetDataUnit.EUR -> limitation.maxValue.setScale(2, RoundingMode.CEILING)
                            .toString().replace(".", ",")
                    }
                    "$consumedBudget${dataUnit.suffix} / ${maxBudget}${dataUnit.suffix}"
                }
            },
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = colorResource(R.color.shared_text_primary),
            textAlign = TextAlign.End,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.End)
                .padding(bottom = 6.dp)
        )

        // Receives the unformatted BigDecimal values, because the bar needs the numeric ratio and
        // not the text.
        AnimatedProgressView(
            consumedValue = consumedValue,
            limitation = limitation,
            dataUnit = dataUnit,
        )
    }
}

/**
 * Draws the track, the animated filled part and the percentage or unlimited label.
 */
@Composable
private fun AnimatedProgressView(
    consumedValue: BigDecimal,
    limitation: Limitation,
    dataUnit: BudgetDataUnit
) {
    // Track width in pixels; it stays 0 until the first layout pass, and writing it triggers a
    // recomposition that computes the real target width.
    var progressViewWidth by remember { mutableStateOf(0) }

    // Both flags start false, so no percentage shows before the filled surface has been laid out.
    // After that they are always opposites. With Unlimited they are never written, because the
    // filled surface is not composed.
    var showPercentageWithinBlueProgress by remember { mutableStateOf(false) }
    var showPercentageOutsideOfBlueProgress by remember { mutableStateOf(false) }

    Box {
        // The track clips its content to the 8 dp rounded shape, so a square-edged filled part
        // still gets rounded left corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .onGloballyPositioned { coordinates -> progressViewWidth = coordinates.size.width },
            shape = RoundedCornerShape(8.dp),
            color = colorResource(R.color.shared_light_blue_background)
        ) {
            // A Row, so the outside label sits directly after the filled part's current width.
            Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                // consumed progress view
                if (limitation is Limitation.Limited) {
                    // Truncated to a whole percent: 0.20 / 0.93 * 100 = 21.5 gives 21. It can
                    // exceed 100, so 0.20 / 0.15 gives 133.
                    val usagePercentage =
                        (consumedValue.toDouble() / limitation.maxValue.toDouble() * 100).toInt()

                    // While the track is unmeasured the target is 0 dp; this is also the
                    // animation's initial value, so the bar grows from zero once the width is
                    // known.
                    val targetWidth = when {
                        progressViewWidth == 0 -> 0.dp
                        else -> percentageToDp(
                            consumedValue = consumedValue.toDouble(),
                            maxValue = limitation.maxValue.toDouble(),
                            widthDp = progressViewWidth.pxToDp.dp
                        )
                    }

                    Box {
                        // On a target change the width waits 200 ms, then animates for
                        // progressAnimationDuration from its current value.
                        val animatedWidth by animateDpAsState(
                            targetValue = targetWidth,
                            animationSpec = tween(
                                durationMillis = progressAnimationDuration,
                                delayMillis = 200
                            )
                        )

                        // The callback runs on every animated width, so the flags flip as the bar
                        // crosses 45 dp. A label fading in with a delay may never show if the bar
                        // passes the threshold first.
                        Surface(
                            modifier = Modifier
                                .width(animatedWidth)
                                .height(20.dp)
                                .onGloballyPositioned { coordinates ->
                                    showPercentageWithinBlueProgress =
                                        coordinates.size.width.pxToDp.dp >= minPercentageWidth
                                    showPercentageOutsideOfBlueProgress =
                                        coordinates.size.width.pxToDp.dp < minPercentageWidth
                                },
                            shape = if (consumedValue.toDouble() == limitation.maxValue.toDouble()) {
                                RoundedCornerShape(8.dp)
                            } else {
                                RectangleShape
                            },
                            color = colorResource(R.color.bmm_consumed_progress_color)
                        ) {
                            // Remembered so the fade specs are not rebuilt on each recomposition;
                            // the inside label appears 600 ms after becoming visible.
                            val enterAnimation = remember {
                                fadeIn(
                                    animationSpec = tween(
                                        durationMillis = 100,
                                        delayMillis = 600,
                                        easing = FastOutLinearInEasing
                                    )
                                )
                            }
                            val exitAnimation = remember {
                                fadeOut(
                                    animationSpec = tween(
                                        durationMillis = 100,
                                        delayMillis = 0,
                                        easing = FastOutSlowInEasing
                                    )
                                )
                            }

                            androidx.compose.animation.AnimatedVisibility(
                                visible = showPercentageWithinBlueProgress,
                                modifier = Modifier.padding(end = 6.dp),
                                enter = enterAnimation,
                                exit = exitAnimation
                            ) {
                                // White percentage, pushed to the right end of the filled part by
                                // the 6 dp end padding and wrapContentWidth(End).
                                Text(
                                    modifier = Modifier
                                        .wrapContentWidth(Alignment.End)
                                        .wrapContentHeight(Alignment.CenterVertically)
                                        .padding(bottom = 1.dp),
                                    text = "${usagePercentage}%",
                                    color = colorResource(R.color.shared_white_fix),
                                    fontSize = 13.sp,
                                )
                            }
                        }
                    }
                }

                // usage label beside the consumed progress
                val usageLabelHorizontalPadding = when (limitation) {
                    is Limitation.Unlimited -> 8.dp
                    is Limitation.Limited -> 4.dp
                }
                // Shown when the filled part is narrower than minPercentageWidth, or always for
                // Unlimited. Its padding is 8 dp for Unlimited and 4 dp for Limited, and its
                // fade-in waits 1200 ms.
                AnimatedVisibility(
                    visible = showPercentageOutsideOfBlueProgress
                            || limitation is Limitation.Unlimited,
                    modifier = Modifier
                        .padding(horizontal = usageLabelHorizontalPadding)
                        .align(Alignment.CenterVertically),
                    enter = remember {
                        fadeIn(
                            animationSpec = tween(
                                durationMillis = 100,
                                delayMillis = 1200,
                                easing = FastOutLinearInEasing
                            )
                        )
                    },
                    exit = remember {
                        fadeOut(
                            animationSpec = tween(
                                durationMillis = 100,
                                delayMillis = 0,
                                easing = FastOutSlowInEasing
                            )
                        )
                    }) {
                    // The percentage is recomputed here by the same truncating formula, because
                    // usagePercentage is only in scope inside the Limited branch above.
                    Text(
                        text = when (limitation) {
                            is Limitation.Unlimited -> stringResource(id = dataUnit.unlimitedInfoRes)
                            is Limitation.Limited -> {
                                "${(consumedValue.toDouble() / limitation.maxValue.toDouble() * 100).toInt()}%"
                            }
                        },
                        fontSize = 13.sp,
                        color = colorResource(R.color.shared_text_primary_fix),
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

/**
 * Maps consumed/maxValue to a whole-dp width of the track. For example, on a 288 dp track, 0.20 /
 * 0.93 ≈ 0.215 gives 61.9 and is truncated to 61 dp. A ratio above 1.0 returns the track width
 * plus 2 dp, which the track's clipping cuts off; a ratio of exactly 1.0 uses the truncated track
 * width.
 */
private fun percentageToDp(
    consumedValue: Double,
    maxValue: Double,
    widthDp: Dp
): Dp {
    val pct = consumedValue / maxValue
    return when {
        pct > 1.0 -> widthDp + 2.dp
        else -> (pct * widthDp.value).toInt().dp
    }
}

/**
 * At 320 dp preview width the padded track is 288 dp if pxToDp converts exactly, so this case
 * gives a 61 dp bar with "21%" inside and the label "0.2 / 0.93" plus the unit suffix.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Limited_minutes_incl_usage() {
    MaterialTheme {
        AnimatedHorizontalProgressView(
            title = "Spontanes Arbeiten",
            consumedValue = 0.20.toBigDecimal(),
            limitation = Limitation.Limited(maxValue = 0.93.toBigDecimal()),
            dataUnit = BudgetDataUnit.MIN,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Limited_minutes_incl_usage_exceeded_limit() {
    MaterialTheme {
        // Over the limit: the ratio 1.33 sends percentageToDp down its width-plus-2-dp branch, and
        // the label reads "133%" inside a square-edged, clipped bar.
        AnimatedHorizontalProgressView(
            title = "Regelmäßige Wartungsarbeiten",
            consumedValue = 0.20.toBigDecimal(),
            limitation = Limitation.Limited(maxValue = 0.15.toBigDecimal()),
            dataUnit = BudgetDataUnit.MIN,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Limited_minutes_all_used() {
    MaterialTheme {
        // Consumed equals the maximum, so the bar takes the rounded 8 dp shape and shows "100%".
        AnimatedHorizontalProgressView(
            title = "Spontanes Arbeiten",
            consumedValue = 0.93.toBigDecimal(),
            limitation = Limitation.Limited(maxValue = 0.93.toBigDecimal()),
            dataUnit = BudgetDataUnit.MIN,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Limited_minutes_without_usage() {
    MaterialTheme {
        // A zero ratio gives a 0 dp filled part, so the outside flag becomes true and "0%" fades
        // in beside the empty track.
        AnimatedHorizontalProgressView(
            title = "Spontanes Arbeiten",
            consumedValue = 0.00.toBigDecimal(),
            limitation = Limitation.Limited(maxValue = 0.93.toBigDecimal()),
            dataUnit = BudgetDataUnit.MIN,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Limited_EUR_incl_usage() {
    MaterialTheme {
        // EUR rounding: the label reads "100,34" over "200,00", and a ratio of about 0.502 gives a
        // 144 dp bar showing "50%".
        AnimatedHorizontalProgressView(
            title = "Spontanes Arbeiten",
            consumedValue = 100.33333333333.toBigDecimal(),
            limitation = Limitation.Limited(maxValue = 200.toBigDecimal()),
            dataUnit = BudgetDataUnit.EUR,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Limited_EUR_without_usage() {
    MaterialTheme {
        AnimatedHorizontalProgressView(
            title = "Spontanes Arbeiten",
            consumedValue = 0.00.toBigDecimal(),
            limitation = Limitation.Limited(maxValue = 200.toBigDecimal()),
            dataUnit = BudgetDataUnit.EUR,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Unlimited() {
    MaterialTheme {
        // Unlimited: no filled part; the value line shows "2856167,88" with the suffix over the
        // infinity string, and the unit's unlimited info text sits beside the track.
        AnimatedHorizontalProgressView(
            title = "Regelmäßige Wartungsarbeiten",
            consumedValue = 2856167.88.toBigDecimal(),
            limitation = Limitation.Unlimited,
            dataUnit = BudgetDataUnit.EUR,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 120)
@Composable
fun PreviewHorizontalProgressView_Unlimited_zero() {
    MaterialTheme {
        // Zero with EUR is still set to two places and printed as "0,00".
        AnimatedHorizontalProgressView(
            title = "Regelmäßige Wartungsarbeiten",
            consumedValue = 0.toBigDecimal(),
            limitation = Limitation.Unlimited,
            dataUnit = BudgetDataUnit.EUR,
        )
    }
}
