/*
 * A slide-to-confirm control in which the user drags a thumb across a card, and letting go past a
 * threshold snaps the thumb to the far edge, flips between forward and reverse state and fires a
 * callback. Child touch listeners only set flags on ACTION_DOWN and return false, so the gesture
 * can reach this layout's onTouchEvent, which uses those flags to choose between a drag and a hint
 * nudge. The isCheckedIn and sliderType fields drive the title, subtitle, icon, text margins and
 * tail anchoring. animateThumb moves the thumb with a ValueAnimator whose updates also resize the
 * tail, and isLoading blocks dragging and snaps the thumb back to its resting edge.
 */
package eos.uptrade.ui_components

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.core.view.isVisible
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import eos.uptrade.ui_components.utility.dimensionFromAttribute

/**
 * The context is wrapped in a Material theme overlay before it reaches the superclass, so
 * this.context in init is the themed context used both to read attributes and to inflate the
 * layout.
 */
@SuppressLint("ClickableViewAccessibility")
@Suppress("unused")
class EosUiSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.eosUiSliderStyle,
) : ConstraintLayout(
    MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES),
    attrs,
    defStyleAttr) {

    companion object {
        /**
         * Durations in milliseconds: the short one is for hint nudges and returns after a tap or
         * cancel, the long one for full snaps to an edge.
         */
        const val ANIM_DURATION_SHORT = 400L
        const val ANIM_DURATION = 1700L
    }
    /**
     * FULL slides go to an edge; HINT slides move the thumb only 6.6% of the card width away from
     * its resting edge.
     */
    enum class SliderAnimationTypes {
        FULL_RIGHT_SLIDE, FULL_LEFT_SLIDE, HINT_RIGHT_SLIDE, HINT_LEFT_SLIDE
    }

    /**
     * Both methods fire at finger release, while the snap animation is still running.
     */
    interface Callback {
        @Suppress("unused")
        fun onReverseSlideCompleted()
        fun onSlideCompleted()
    }

    /**
     * The field of this type flips after every completed slide, because animateSliderToLeft and
     * animateSliderToRight rewrite it, so it reflects the side the thumb rests on.
     */
    enum class SliderType {
        SLIDER,
        SLIDER_REVERSE
    }

    /** Callback for slider outcome event. */
    var callback: Callback? = null

    private val density = resources.displayMetrics.density

    /**
     * Always 0, so the thumb's minimum x is 0 and its maximum is width minus thumb width.
     */
    private val padding = 0 * density

    private var isDragEnabled: Boolean = true

    // Views from layout
    private val slider: CardView
    private val textsLayout: LinearLayout
    private val title: TextView
    private val subtitle: TextView
    private val progressbar: ProgressBar
    private val progressbarBackground: View
    private val thumb: View
    private val thumbTail: View
    private val thumbIcon: ImageView

    /** Switch between normal Slider and Reverse Slider */
    var sliderType: SliderType? = null
        set(value) {
            // The equality check stops recursion: updateSlider calls animateSliderToLeft or
            // animateSliderToRight, which assign sliderType again with the same value, and that
            // assignment is then a no-op.
            if (field != value) {
                field = value
                updateSlider()
            }
        }

    /** Change the forward state title */
    var forwardText: CharSequence? = null
        set(value) {
            field = value
            updateTitle()
        }

    /** Change the reverse state title */
    var reverseText: CharSequence? = null
        set(value) {
            field = value
            updateTitle()
        }

    /** Change the forward state subtitle */
    var forwardSubtitleText: CharSequence? = null
        set(value) {
            field = value
            updateSubtitle()
        }

    /** Change the reverse state subtitle */
    var reverseSubtitleText: CharSequence? = null
        set(value) {
            field = value
            updateSubtitle()
        }

    /** Change the drawable for forward state through code. */
    var forwardIconDrawable: Drawable? = null
        set(value) {
            field = value
            updateIcon()
        }

    /** Change the drawable for reverse state through code. */
    var reverseIconDrawable: Drawable? = null
        set(value) {
            field = value
            updateIcon()
        }

    /** Returns true if the slider is in revers state, false otherwise */
    private var isCheckedIn = false

    /** A flag indicating whether the slider is currently being dragged. */
    private var isSliding = false

    /** Gets and sets threshold value to trigger slide callback */
    var snapPercent: Float = 0.75F

    /** An X position of a thumb where user tapped to start a drag. */
    private var startTouchX: Float = 0F

    /** An animator for thumb snapping. */
    private var thumbAnimator: ValueAnimator? = null

    /** An animator for tail width. */
    private var tailAnimator: ValueAnimator? = null

    /** A flag indicating whether the thumb button is being touched. */
    private var buttonTouched = false

    /** A flag indicating whether the slider background is being touched. */
    private var bgTouched = false

    /** Loading state of the slider, clickable state is disabled */
    var isLoading: Boolean = false
        set(value) {
            // Turning loading on also disables dragging; turning it off re-enables dragging
            // without moving the thumb.
            field = value
            progressbar.isVisible = value
            progressbarBackground.isVisible = value
            setDragEnabled(!value)
        }

    /** Enable and disable slider view */
    private fun setDragEnabled(isEnabled: Boolean) {
        // Only a real change acts; disabling animates the thumb to the edge matching isCheckedIn,
        // undoing any partial drag.
        if (isDragEnabled != isEnabled) {
            isDragEnabled = isEnabled
            if (!isEnabled) {
                if (isCheckedIn)
                    animateThumb(SliderAnimationTypes.FULL_RIGHT_SLIDE, ANIM_DURATION)
                else
                    animateThumb(SliderAnimationTypes.FULL_LEFT_SLIDE, ANIM_DURATION)
            }
        }
    }


    fun setForwardIconDrawableRes(@DrawableRes drawableRes: Int) {
        forwardIconDrawable = ContextCompat.getDrawable(context, drawableRes)
    }

    fun setReverseIconDrawableRes(@DrawableRes drawableRes: Int) {
        reverseIconDrawable = ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * Views must be found before the property setters below run, because every setter writes to
     * views; before first layout animateThumb does nothing, so these assignments only set texts,
     * icons and margins.
     */
    init {
        val themedContext = this.context
        val a =
            themedContext.obtainStyledAttributes(attrs, R.styleable.EosUiSlider, defStyleAttr, DEF_STYLE_RES)
        inflate(themedContext, R.layout.eos_ui_slider, this)

        slider = findViewById<CardView>(R.id.eos_ui_slider)!!
        textsLayout = findViewById<LinearLayout>(R.id.eos_ui_slider_texts)!!
        title = findViewById<TextView>(R.id.eos_ui_slider_text)!!
        subtitle = findViewById<TextView>(R.id.eos_ui_slider_subtitle)!!
        progressbar = findViewById<ProgressBar>(R.id.eos_ui_slider_progressBar)!!
        progressbarBackground = findViewById<View>(R.id.eos_ui_slider_progressBarBG)!!
        thumb = findViewById<View>(R.id.eos_ui_slider_thumb)!!
        thumbTail = findViewById<View>(R.id.eos_ui_slider_thumb_tail)!!
        thumbIcon = findViewById<ImageView>(R.id.eos_ui_slider_thumb_icon)!!

        clipChildren = false
        clipToPadding = false
        elevation = dimensionFromAttribute(themedContext, R.attr.eosUiDimButtonElevation)

        // Integer 1 selects reverse mode; 0, a missing attribute or any other value gives the
        // forward slider.
        sliderType = if (a.getInteger(R.styleable.EosUiSlider_eosUiSliderType, 0) == 1) {
            SliderType.SLIDER_REVERSE
        } else {
            SliderType.SLIDER
        }

        // A non-blank android:text wins; otherwise the custom forward-text attribute is used,
        // which may be null.
        forwardText =
            a.getString(R.styleable.EosUiSlider_android_text)?.takeIf { it.isNotBlank() }
                ?: a.getString(R.styleable.EosUiSlider_eosUiSliderForwardText)
        reverseText = a.getString(R.styleable.EosUiSlider_eosUiSliderReverseText)
        forwardSubtitleText = a.getString(R.styleable.EosUiSlider_eosUiSliderForwardSubtitle)
        reverseSubtitleText = a.getString(R.styleable.EosUiSlider_eosUiSliderReverseSubtitle)
        // Without an attribute, double-chevron drawables are used, pointing left for reverse and
        // right for forward.
        reverseIconDrawable = a.getDrawable(R.styleable.EosUiSlider_eosUiSliderReverseIcon)
            ?: ContextCompat.getDrawable(themedContext, R.drawable.eos_ui_ic_chevron_left_double)
        forwardIconDrawable = a.getDrawable(R.styleable.EosUiSlider_eosUiSliderForwardIcon)
            ?: ContextCompat.getDrawable(themedContext, R.drawable.eos_ui_ic_chevron_right_double)
        snapPercent = a.getFloat(R.styleable.EosUiSlider_eosUiSliderSnapPos, 0.75F)

        // Returning false leaves the touch unconsumed so it can continue to onTouchEvent, which
        // reads buttonTouched on ACTION_DOWN to start a drag.
        thumb.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_DOWN) buttonTouched = true
            false
        }

        textsLayout.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_DOWN) bgTouched = true
            false
        }

        // The sliderType setter above has already set this through animateSliderToLeft or
        // animateSliderToRight; this reassignment keeps it consistent with the final type.
        isCheckedIn = sliderType == SliderType.SLIDER_REVERSE
        thumb.x = padding

        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // On a size or position change the thumb jumps straight to its resting edge; updateSlider
        // reapplies text margins now that thumb.width is known, and cancelling both animators
        // right after keeps them from moving the thumb away from that edge.
        if (changed) {
            thumb.x = if (isCheckedIn) {
                width - padding - thumb.width
            } else {
                padding
            }
            updateSlider()
            thumbAnimator?.cancel()
            tailAnimator?.cancel()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Clearing buttonTouched stops a tap made while disabled from starting a drag later.
        if (!isDragEnabled || !isEnabled) {
            buttonTouched = false
            return false
        }
        if (event == null) return false
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (buttonTouched) {
                    isSliding = true
                    // The offset of the finger inside the thumb in screen coordinates, so the
                    // thumb does not jump under the finger: rawX 130 on a thumb at x 100 gives 30,
                    // and a later move to rawX 250 places the thumb at 220.
                    startTouchX = event.rawX - thumb.x
                    // Keeps parent containers such as scroll views from taking over the gesture
                    // mid-drag.
                    requestDisallowInterceptTouchEvent(true)
                    thumbAnimator?.cancel()
                    tailAnimator?.cancel()
                    buttonTouched = false
                    return true
                } else if (bgTouched) {
                    isSliding = false
                    animateSliderHint()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isSliding) {
                    val targetPos = event.rawX - startTouchX
                    val minPos = padding
                    // For a width of 400 and a thumb of 60, the thumb x is clamped to 0..340.
                    val maxPos = width - padding - thumb.width
                    thumb.x = MathUtils.clamp(targetPos, minPos, maxPos)
                    updateTail()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isSliding) {
                    //Reverse slider
                    if (sliderType == SliderType.SLIDER_REVERSE) {
                        // With width 400 and snapPercent 0.75, the reverse slide completes when
                        // the thumb's left edge is left of 100.
                        if (thumb.x < width * (1 - snapPercent)) {
                            animateSliderToLeft()
                            deferredTailAnim()
                            // Runs after animateSliderToLeft has flipped isCheckedIn, so the tail
                            // is re-anchored to the new resting side.
                            switchConstraints()
                            callback?.onReverseSlideCompleted()
                        } else {
                            animateSliderToRight()
                        }
                    }
                    //Slider
                    else {
                        // With width 400, snapPercent 0.75 and a thumb of 60, a thumb at x 250 has
                        // its right edge at 310, which is past 300, so the slide completes.
                        if (thumb.x + thumb.width > width * (snapPercent)) {
                            animateSliderToRight()
                            deferredTailAnim()
                            switchConstraints()
                            callback?.onSlideCompleted()
                        } else {
                            animateSliderToLeft()
                        }
                    }
                    isSliding = false
                    return true
                } else if (bgTouched) {
                    animateSliderHintReturn()
                    bgTouched = false
                    return true
                }
            }
            // Returns the thumb to the resting edge for the current sliderType at short duration,
            // whether the cancelled gesture was a drag or a tap.
            MotionEvent.ACTION_CANCEL -> {
                isSliding = false
                animateSliderHintReturn()
                bgTouched = false
                return true
            }
            else -> {
                return false
            }
        }
        // Reached by a down with neither flag set, or a move or up when neither dragging nor
        // tapping.
        return false
    }

    /**
     * Snaps the thumb to the edge matching sliderType, which also sets isCheckedIn, texts and
     * icon, then shrinks the tail and re-anchors it.
     */
    private fun updateSlider() {
        if (sliderType == SliderType.SLIDER) {
            animateSliderToLeft()
        } else {
            animateSliderToRight()
        }
        deferredTailAnim()
        switchConstraints()
    }

    private fun updateTitle() {
        // Either text may be null, which leaves the title empty.
        title.text = if (isCheckedIn) reverseText else forwardText
    }

    private fun updateSubtitle() {
        if (isCheckedIn) {
            subtitle.text = reverseSubtitleText
            // A null or blank subtitle is hidden with GONE so it takes no space in the text
            // column.
            subtitle.visibility = if (!reverseSubtitleText.isNullOrBlank()) View.VISIBLE else View.GONE
        } else {
            subtitle.text = forwardSubtitleText
            subtitle.visibility = if (!forwardSubtitleText.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    private fun updateIcon() {
        if (isCheckedIn) {
            thumbIcon.setImageDrawable(reverseIconDrawable)
        } else {
            thumbIcon.setImageDrawable(forwardIconDrawable)
        }
    }

    /**
     * The hint moves away from the resting edge: rightwards for forward, leftwards for reverse.
     */
    private fun animateSliderHint() {
        if (sliderType == SliderType.SLIDER) {
            animateThumb(SliderAnimationTypes.HINT_RIGHT_SLIDE, ANIM_DURATION_SHORT)
        } else {
            animateThumb(SliderAnimationTypes.HINT_LEFT_SLIDE, ANIM_DURATION_SHORT)
        }
    }

    private fun animateSliderHintReturn() {
        if (sliderType == SliderType.SLIDER) {
            animateThumb(SliderAnimationTypes.FULL_LEFT_SLIDE, ANIM_DURATION_SHORT)
        } else {
            animateThumb(SliderAnimationTypes.FULL_RIGHT_SLIDE, ANIM_DURATION_SHORT)
        }
    }

    /**
     * The start margin equal to the thumb width keeps the centred text clear of the thumb resting
     * at the left.
     */
    private fun animateSliderToLeft() {
        animateThumb(SliderAnimationTypes.FULL_LEFT_SLIDE, ANIM_DURATION)
        isCheckedIn = false
        sliderType = SliderType.SLIDER
        setHorizontalMargins(textsLayout, thumb.width, 0)
        updateTitle()
        updateSubtitle()
        updateIcon()
    }

    private fun animateSliderToRight() {
        animateThumb(SliderAnimationTypes.FULL_RIGHT_SLIDE, ANIM_DURATION)
        isCheckedIn = true
        sliderType = SliderType.SLIDER_REVERSE
        setHorizontalMargins(textsLayout, 0, thumb.width)
        updateTitle()
        updateSubtitle()
        updateIcon()
    }

    /**
     * Also forces centre gravity so the text stays centred within whatever space the margins
     * leave.
     */
    private fun setHorizontalMargins(view: LinearLayout, startMargin: Int, endMargin: Int) {
        val lParams = view.layoutParams as LayoutParams
        lParams.marginStart = startMargin
        lParams.marginEnd = endMargin
        view.layoutParams = lParams
        view.gravity = Gravity.CENTER
        view.requestLayout()
    }

    /**
     * Anchors the view to the given sides and sets its width to 0 before the params are
     * reassigned.
     */
    private fun setHorizontalConstraints(view: View, startToStartId: Int, endToEndId: Int): LayoutParams {
        val lParams = view.layoutParams as LayoutParams
        lParams.startToStart = startToStartId
        lParams.endToEnd = endToEndId
        view.layoutParams.width = 0
        view.layoutParams = lParams
        view.requestLayout()
        return lParams
    }

    /**
     * Targets use the card's width, while dragging clamps to this layout's width. For a card of
     * 400 and a thumb of 60, the hint distance is 26.4, HINT_LEFT targets 313.6 and FULL_RIGHT
     * targets 340.
     */
    private fun animateThumb(dir: SliderAnimationTypes, animTime: Long) {
        // Distance of the hint slide
        val maxPos = slider.width * 0.066F
        val minPos = padding
        val endPos = slider.width.toFloat() - thumb.width
        val targetPos: Float = when(dir) {
            SliderAnimationTypes.FULL_RIGHT_SLIDE -> endPos
            SliderAnimationTypes.FULL_LEFT_SLIDE -> minPos
            SliderAnimationTypes.HINT_RIGHT_SLIDE -> maxPos
            SliderAnimationTypes.HINT_LEFT_SLIDE -> endPos - maxPos
        }
        // Before first layout no animation runs and the thumb does not move, though callers still
        // update state, texts and margins.
        if (isLaidOut) {
            thumbAnimator?.cancel()
            thumbAnimator = ValueAnimator.ofFloat(thumb.x, targetPos)
            thumbAnimator?.apply {
                interpolator = DecelerateInterpolator(2.6F)
                duration = animTime
                addUpdateListener {
                    thumb.x = it.animatedValue as Float
                    updateTail()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Clearing the reference on end or cancel means a later cancel call does
                    // nothing when no animation is running.
                    override fun onAnimationEnd(animation: Animator) {
                        thumbAnimator = null
                    }
                    override fun onAnimationCancel(animation: Animator) {
                        thumbAnimator = null
                    }
                })
            }
            thumbAnimator?.start()
        }
    }

    /**
     * The tail spans from its anchored edge to the far side of the thumb. Forward: thumb at 250
     * with width 60 gives 310. Reverse with a card of 400: 400 minus 250 gives 150.
     */
    private fun updateTail() {
        if (isCheckedIn) {
            thumbTail.layoutParams.width = slider.width - thumb.x.toInt()
            thumbTail.requestLayout()
        } else {
            thumbTail.layoutParams.width = thumb.x.toInt() + thumb.width
            thumbTail.requestLayout()
        }
        invalidate()
    }

    /**
     * Returns early while a shrink is already running, so repeated calls do not restart it; the
     * tail shrinks from its current width to 0 over the long duration.
     */
    private fun deferredTailAnim() {
        if (tailAnimator != null) return
        if (isLaidOut){
            tailAnimator?.cancel()
            val lParams = thumbTail.layoutParams as LayoutParams
            val startTailWidth = lParams.width
            tailAnimator = ValueAnimator.ofInt(startTailWidth, 0)
            tailAnimator?.apply {
                addUpdateListener {
                    lParams.width = it.animatedValue as Int
                    thumbTail.requestLayout()
                }
                duration = ANIM_DURATION
                doOnEnd {
                    // doOnEnd also runs after a cancel, so the width ends at exactly 0 either way.
                    lParams.width = 0
                    tailAnimator = null
                }
            }
            tailAnimator?.start()
        }
    }

    /**
     * Anchors the tail to the edge where the thumb rests: the parent's end edge when checked in,
     * its start edge otherwise.
     */
    private fun switchConstraints() {
        if (isCheckedIn) {
            setHorizontalConstraints(thumbTail, ConstraintSet.UNSET, ConstraintSet.PARENT_ID)
        } else {
            setHorizontalConstraints(thumbTail, ConstraintSet.PARENT_ID, ConstraintSet.UNSET)
        }
    }

}
