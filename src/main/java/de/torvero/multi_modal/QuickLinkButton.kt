/*
 * Inflates its own layout into itself and sets up a quick-link tile whose icon and title come from
 * XML attributes. After construction, ticket counts and rental badges are shown through its
 * setters. At construction all badges and the count start hidden. setTicketsNumber also swaps the
 * icon, replacing whatever the XML attribute set.
 */
package de.torvero.multi_modal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.torvero.multi_modal.databinding.QuickLinkBinding

class QuickLinkButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Must stay declared above init: property initializers and init blocks run in source order, so
     * init relies on binding already being inflated.
     */
    private val binding: QuickLinkBinding =
        QuickLinkBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QuickLinkButton, defStyleAttr, 0)

        binding.icon.setImageDrawable(ta.getDrawable(R.styleable.QuickLinkButton_icon))
        binding.title.text = ta.getString(R.styleable.QuickLinkButton_title)
        binding.title.contentDescription = ta.getString(R.styleable.QuickLinkButton_title)

        setBadge()

        count.visibility = View.GONE

        ta.recycle()
    }

    /**
     * These getter-only properties have no backing field, so init can use them even though they
     * are declared after it.
     */
    private val count
        get() = binding.count
    private val active
        get() = binding.active
    private val reserved
        get() = binding.reserved
    private val bookmark
        get() = binding.bookmark
    private val title
        get() = binding.title
    private val icon
        get() = binding.icon

    fun setTicketsNumber(ticketCount: Int) {
        count.visibility = if (ticketCount > 0) View.VISIBLE else View.GONE
        // Caps the label at one digit: 7 shows "7" and 12 shows "9+". A count of 0 or below still
        // sets the text, but the count view stays hidden.
        if (ticketCount < 10) {
            count.text = ticketCount.toString()
        } else {
            count.text = "9+"
        }
        icon.setImageResource(if (ticketCount > 0) R.drawable.quick_link_my_tickets else R.drawable.quick_link_buy_ticket)
    }

    fun setText(titleText: String) {
        title.text = titleText
    }

    // An active rental hides the reserved badge; either one hides the bookmark badge.
    fun setBadge(isActiveRental: Boolean = false, isReserved: Boolean = false, isBookmarked: Boolean = false) {
        this.active.visibility = if (isActiveRental) View.VISIBLE else View.GONE
        this.reserved.visibility = if (isReserved && !isActiveRental) View.VISIBLE else View.GONE
        this.bookmark.visibility = when {
            !isBookmarked -> View.GONE
            isActiveRental -> View.GONE
            isReserved -> View.GONE
            else -> View.VISIBLE
        }
    }
}
