/*
 * Builds the two onboarding tooltip balloons on one shared base style. Each public builder runs
 * setup first, then adds its own margins, padding, text and sizing, ties the balloon to the given
 * lifecycle owner and forwards every dismissal to the caller's onDismiss. The overlay dims the
 * screen except for a rounded area around the anchor, widened by the overlay padding.
 */
package de.torvero.route.onboarding.ui.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import de.torvero.route.R

fun createVagRadBalloon(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onDismiss: () -> Unit
): Balloon = Balloon.Builder(context)
    .setup(context)
    .setMarginBottom(16)
    .setPadding(8)
    .setOverlayPaddingResource(R.dimen.tiny_gap)
    .setText(context.getString(R.string.onboarding_vag_rad))
    .setLifecycleOwner(lifecycleOwner)
    .setOnBalloonDismissListener { onDismiss() }
    .build()

fun createSettingsBalloon(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onDismiss: () -> Unit
): Balloon = Balloon.Builder(context)
    .setup(context)
    .setWidthRatio(0.7F)
    .setMarginRight(16)
    .setPaddingHorizontal(8)
    .setOverlayPaddingResource(R.dimen.tiny_gap)
    .setMarginBottomResource(R.dimen.tiny_gap)
    .setText(context.getString(R.string.onboarding_settings))
    .setLifecycleOwner(lifecycleOwner)
    .setOnBalloonDismissListener { onDismiss() }
    .build()

/**
 * Sets only properties the public builders never set again, so nothing here is overridden later in
 * the chain; text is parsed as HTML.
 */
private fun Balloon.Builder.setup(context: Context) =
    setTextIsHtml(true)
        .setTextSize(15F)
        .setTextColor(ContextCompat.getColor(context, R.color.black))
        .setOverlayShape(
            BalloonOverlayRoundRect(
                R.dimen.tiny_gap,
                R.dimen.tiny_gap
            )
        )
        .setIsVisibleOverlay(true)
        .setOverlayColorResource(R.color.overlay)
        .setCornerRadius(8F)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setBackgroundColorResource(R.color.colorPrimary)
