/*
 * Inflates widget_ticket_layout into itself with attachToRoot set, so that layout's views become
 * this ConstraintLayout's children; the shorter constructors chain to the three-argument one, so
 * inflation happens once per instance.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.syrozo.nuernbergmobil.R

class TicketLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_layout, this, true)
    }
}
