/*
 * Loads a Lottie animation from a raw resource asynchronously and starts playback when loading
 * completes; a null resource does nothing.
 */
package de.torvero.route.ui.util

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

internal fun LottieAnimationView.animate(animationRawRes: Int?) {
    animationRawRes?.let {
        LottieCompositionFactory.fromRawRes(context, it).addListener { composition ->
            setComposition(composition)
            playAnimation()
        }
    }
}
