/*
 * Tints every non-null drawable passed to setImageDrawable with a color state list: the accent
 * color while enabled and dark gray while disabled, so the view's enabled flag alone switches the
 * icon color. A null drawable is passed on unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import de.syrozo.nuernbergmobil.R

class CounterButton : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable != null) {
            // ColorStateList takes the first state set that matches, so the enabled and
            // not-enabled entries decide the color in every state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            )

            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.darkGray),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorAccent)
            )

            val tintList = ColorStateList(states, colors)

            // The wrapped drawable, not the original, carries the tint and is the one the view
            // receives.
            val tintDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTintList(tintDrawable, tintList)

            super.setImageDrawable(tintDrawable)
        } else {
            super.setImageDrawable(drawable)
        }
    }
}
