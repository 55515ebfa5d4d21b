/*
 * Extension helpers for views, text fields and contexts: inflation, text watching and IME
 * handling, HTML and link styling, keyboard control, navigation lookup, haptics, accessibility
 * state and image loading. The helpers are mostly independent. link and makeLinks both render
 * through setHtml and need a LinkMovementMethod to receive taps. hapticFeedback reaches the
 * presets in VibratorExtKt through the private getVibrator.
 */
package de.torvero.common.ui.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.torvero.common.R
import timber.log.Timber

/**
 * [ViewGroup] Extension to avoid awkward and boring inflation calls each time we need to inflate a view.
 *
 * @param layoutRes Layout we want to inflate.
 *
 * @return Inflated view
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun EditText.initTarif(onChanged: (String) -> Unit) {
    // Reports the whole text after every change; the other two callbacks do nothing.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            onChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun TextView.setEmpty() {
    text = ""
}

fun EditText.setImeDoneAction(onDone: (View) -> Unit) {
    setOnEditorActionListener { view, actionId, event ->
        var consumed = false
        // Only the Done action is consumed; other actions return false so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone(view)
            consumed = true
        }
        consumed
    }
}

fun EditText.setContent(content: String?) {
    // Skipping identical content avoids resetting the cursor and re-firing text watchers such as
    // the one from initTarif; a null content leaves the text unchanged.
    if (text.toString() != content) {
        content?.let {
            setText(content)
        }
    }
}

fun TextView.setHtml(html: String) {
    // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
    text = HtmlCompat.fromHtml(html, 0)
}

fun TextView.link(@StringRes stringRes: Int, @ColorRes colorRes: Int = R.color.colorAccent) {
    setHtml(context.getString(stringRes))
    // The parsed text is copied into a SpannableString so a colour span can be laid over each URL
    // span before it is written back.
    val spanned = SpannableString(text)
    val spans = spanned.getSpans(0, text.length, URLSpan::class.java)
    val color = ContextCompat.getColor(context, colorRes)

    spans.forEach {
        val start = spanned.getSpanStart(it)
        val end = spanned.getSpanEnd(it)

        spanned.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spanned

    // Custom movement method so a tap released on a URL span is routed to openUrl; every other
    // event falls through to the default handling.
    movementMethod = object : LinkMovementMethod() {
        override fun onTouchEvent(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // Converts the touch point from view to text-layout coordinates; for example, x
                // 100 with left padding 16 and scrollX 0 gives 84.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // A zero-length range returns the spans covering the tapped character offset; only
                // the first one is opened and the tap is consumed.
                val links = buffer.getSpans(off, off, URLSpan::class.java)
                if (links.isNotEmpty()) {
                    links[0].url.openUrl(context)
                    return true
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}

fun TextView.makeLinks(
    links: Array<out Pair<String, View.OnClickListener>>,
    withUnderline: Boolean = true,
    @ColorRes linkColor: Int = R.color.colorAccent,
    fullText: String? = null
) {
    // A null or blank fullText keeps the current text, and the links are matched against whatever
    // it already shows.
    if (!fullText.isNullOrBlank()) {
        setHtml(fullText)
    }

    val spannableString = SpannableString(this.text)
    // Holds the last match position so each link is searched after the previous one.
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = context.getColor(linkColor)
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                textPaint.isUnderlineText = withUnderline
            }

            override fun onClick(view: View) {
                (view as TextView).text.let {
                    // Collapsing the selection to offset 0 removes the highlight left by the tap;
                    // the cast holds because the text is set as SPANNABLE below.
                    Selection.setSelection(it as Spannable, 0)
                }
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Links must be listed in text order. For "a b a" with links "a" and "a", the matches are
        // at 0 and then 4. A link that is not found resets the index to -1, so the next search
        // starts from 0 again.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink != -1) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun View?.hideKeyboard() {
    // A null receiver does nothing; otherwise the keyboard for this view's window is hidden.
    this ?: return

    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View?.openKeyboard() {
    this ?: return

    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.findNavController(): NavController? {
    // Navigation.findNavController throws when no NavController is set on the view or its
    // ancestors; that case is logged and returned as null.
    return try {
        Navigation.findNavController(this)
    } catch (e: Exception) {
        Timber.e(e)

        null
    }
}

/**
 * True only when the layout params are CoordinatorLayout params carrying a BottomSheetBehavior.
 */
fun View.isBottomSheet(): Boolean {
    val layoutParams = this.layoutParams
    if (layoutParams is CoordinatorLayout.LayoutParams) {
        if (layoutParams.behavior is BottomSheetBehavior<*>) {
            return true
        }
    }

    return false
}

fun View.hapticFeedback(type: HapticFeedback) {
    val vibrator = context.getVibrator()
    // Every listed type currently plays the same tick pattern.
    when (type) {
        HapticFeedback.TICKET -> vibrator.tick()
        HapticFeedback.LINE_INFO_ABO -> vibrator.tick()
        HapticFeedback.PT_NOVA_CONNECTION -> vibrator.tick()
        HapticFeedback.PHONE_NUMBER_VERIFY -> vibrator.tick()
        HapticFeedback.ADD_PAYMENT_PROVIDER -> vibrator.tick()
    }
}

/**
 * On API 31 and above the default vibrator comes from VibratorManager; older versions use
 * VIBRATOR_SERVICE directly.
 */
private fun Context.getVibrator(): Vibrator =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

fun Context.isTalkBackEnabled(lifecycleOwner: LifecycleOwner, action: (isTalkbackOn: Boolean) -> Unit) {
    val am =
        getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // The callback fires once right away with the touch-exploration state. It fires again on each
    // accessibility state change with the enabled flag the listener reports.
    action(am.isTouchExplorationEnabled)
    val listener = AccessibilityManager.AccessibilityStateChangeListener {
        action(it)
    }
    am.addAccessibilityStateChangeListener(listener)
    // The listener is removed on ON_DESTROY so the AccessibilityManager does not keep the callback
    // past the owner's lifetime.
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            am.removeAccessibilityStateChangeListener(listener)
        }
    })
}

fun ImageView.loadImage(mContext: Context, url: String) {
    // Spinner shown as the placeholder until Glide delivers the image, tinted with
    // colorPrimaryDark.
    val circularProgressDrawable = CircularProgressDrawable(mContext)
    circularProgressDrawable.strokeWidth = 10f
    circularProgressDrawable.centerRadius = 50f
    circularProgressDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        ContextCompat.getColor(mContext, R.color.colorPrimaryDark),
        BlendModeCompat.DST_ATOP
    )
    circularProgressDrawable.start()

    // The request is scoped to mContext, not to this view's own context.
    Glide
        .with(mContext)
        .load(url)
        .placeholder(circularProgressDrawable)
        .into(this)
}
