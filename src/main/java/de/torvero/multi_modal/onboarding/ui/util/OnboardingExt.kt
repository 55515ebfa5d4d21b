/*
 * Builds the onboarding tooltip balloons with the Skydoves Balloon library, one factory per
 * highlighted element. Each factory first passes a fresh builder through setup, which fixes the
 * shared look: HTML text at size 15, black text on the primary colour, 8 corner radius, arrow
 * aligned to the anchor, and a visible overlay with a rounded cutout. It then adds its own text,
 * spacing and lifecycle owner, and it passes the caller's onDismiss to the balloon's dismiss
 * listener. The Balloon comes back already built, ready for the caller to show against an anchor
 * view.
 */
package de.torvero.multi_modal.onboarding.ui.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import de.torvero.multi_modal.R

/**
 * Binding the lifecycle owner lets the balloon dismiss itself when that lifecycle ends, instead of
 * outliving the screen.
 */
fun createMapSettingBalloon(
  context: Context, lifecycleOwner: LifecycleOwner, onDismiss: () -> Unit
) = setup(Balloon.Builder(context), context)
  .setLifecycleOwner(lifecycleOwner)
  .setText(context.getString(R.string.onboarding_map_settings))
  .setPadding(8)
  .setMarginRight(16)
  .setOnBalloonDismissListener(onDismiss)
  .build()

/**
 * Same spacing as the map-settings balloon, plus a top margin and an overlay padding of 8 that
 * widens the cutout around the anchor.
 */
fun createQrScanBalloon(
  context: Context, lifecycleOwner: LifecycleOwner, onDismiss: () -> Unit
) = setup(Balloon.Builder(context), context)
  .setLifecycleOwner(lifecycleOwner)
  .setText(context.getString(R.string.onboarding_qr_scan))
  .setPadding(8)
  .setMarginRight(16)
  .setMarginTop(16)
  .setOverlayPadding(8f)
  .setOnBalloonDismissListener(onDismiss)
  .build()

/**
 * Sets the overlay padding from the tiny_gap resource instead of a literal, so the cutout matches
 * the corner radii used in setup.
 */
fun createQuickLinksBalloon(
  context: Context, lifecycleOwner: LifecycleOwner, onDismiss: () -> Unit
) = setup(Balloon.Builder(context), context)
  .setMarginBottom(16)
  .setPadding(8)
  .setOverlayPaddingResource(R.dimen.tiny_gap)
  .setText(context.getString(R.string.onboarding_quicklinks))
  .setLifecycleOwner(lifecycleOwner)
  .setOnBalloonDismissListener(onDismiss)
  .build()

/**
 * Unlike the other factories, it fixes the width at 0.7 of the screen width and pads only
 * horizontally.
 */
fun createEscooterBalloon(
  context: Context, lifecycleOwner: LifecycleOwner, onDismiss: () -> Unit
) =
  setup(Balloon.Builder(context), context)
    .setWidthRatio(0.7f)
    .setMarginRight(16)
    .setPaddingHorizontal(8)
    .setOverlayPaddingResource(R.dimen.tiny_gap)
    .setMarginBottomResource(R.dimen.tiny_gap)
    .setText(context.getString(R.string.onboarding_escooter))
    .setLifecycleOwner(lifecycleOwner)
    .setOnBalloonDismissListener(onDismiss)
    .build()

/**
 * Setters called after setup override these values, so a factory can change any shared default by
 * calling the same setter again.
 */
private fun setup(builder: Balloon.Builder, context: Context): Balloon.Builder {
  // The overlay dims everything except a rounded cutout around the anchor, whose corner radii both
  // come from the tiny_gap dimension resource.
  return builder
    .setTextIsHtml(true)
    .setTextSize(15f)
    .setTextColor(ContextCompat.getColor(context, R.color.black))
    .setOverlayShape(BalloonOverlayRoundRect(R.dimen.tiny_gap, R.dimen.tiny_gap))
    .setIsVisibleOverlay(true)
    .setOverlayColorResource(R.color.overlay)
    .setCornerRadius(8f)
    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
    .setBackgroundColorResource(R.color.colorPrimary)
}
