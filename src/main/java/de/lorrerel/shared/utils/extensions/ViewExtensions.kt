/*
 * Helpers that animate Views in and out, show a Snackbar and turn View clicks into a Flow. Both
 * toggle functions follow the same pattern. They return early when the view already matches the
 * requested state. They set VISIBLE when a show animation starts and GONE only when a hide
 * animation ends, so the motion stays on screen. One toggle fades alpha; the other animates the
 * bottom margin.
 */
package de.lorrerel.shared.utils.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

fun View?.toggleScrollFab(show: Boolean) {
    // Parsed as (visibility == VISIBLE) == show. For example, show=true on a VISIBLE view returns
    // at once, while INVISIBLE counts as hidden and still animates in.
    if (this == null || this.visibility == View.VISIBLE == show) return
    if (show) {
        // Fades alpha from 0 to 1 over 200 ms, so the view starts transparent even if its alpha
        // was already 1.
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    // Made visible at the start, otherwise the fade would run on a view that is
                    // not drawn.
                    this@toggleScrollFab?.visibility = View.VISIBLE
                }
            })
        }.start()
    } else {
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
            duration = 200

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // GONE is set only after the fade ends; setting it earlier would cut the fade
                    // off.
                    this@toggleScrollFab?.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }.start()
    }
}

fun View?.toggleViaSmoothBottomTransition(show: Boolean) {
    if (this == null || this.visibility == View.VISIBLE == show) return
    if (show) {
        // Animates the bottom margin from -height to 0. For a view 120 px tall that is -120 up to
        // 0. The height is read once, when the animator is built.
        ValueAnimator.ofFloat(-this.height.toFloat(), 0f).apply {
            duration = 300
            startDelay = 50
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    this@toggleViaSmoothBottomTransition.visibility = View.VISIBLE
                }
            })
            addUpdateListener { animation ->
                val layoutParams = this@toggleViaSmoothBottomTransition.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (animation.animatedValue as Float).toInt())
                // Reassigning layoutParams is what makes the new margin take effect in the next
                // layout pass.
                this@toggleViaSmoothBottomTransition.layoutParams = layoutParams
            }
        }.start()
    } else {
        // Runs the show path in reverse, taking the margin from 0 down to -height.
        ObjectAnimator.ofFloat(0f, -this.height.toFloat()).apply {
            duration = 300
            startDelay = 50
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    this@toggleViaSmoothBottomTransition?.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            addUpdateListener { animation ->
                val layoutParams = this@toggleViaSmoothBottomTransition.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (animation.animatedValue as Float).toInt())
                this@toggleViaSmoothBottomTransition.layoutParams = layoutParams
            }
        }.start()
    }
}

fun CoordinatorLayout.showSnackBar(@StringRes messageResId: Int, snackbarLength: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, messageResId, snackbarLength).show()
}

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
fun View.clicks(debounce: Long = 300): Flow<Unit> = callbackFlow {
    setOnClickListener {
        trySend(Unit)
    }
    awaitClose {
        // Runs when the collector cancels and removes the listener so the view no longer feeds a
        // closed flow.
        setOnClickListener(null)
    }
}.debounce(debounce)
