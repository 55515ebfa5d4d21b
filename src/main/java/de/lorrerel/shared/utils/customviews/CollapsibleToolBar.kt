/*
 * An app bar that inflates a shared toolbar layout into itself and reads two XML attributes to set
 * the start icon's image and visibility. Scroll offset changes are turned into calls on one
 * optional listener: collapsed when the bar has scrolled its full range, uncollapsed otherwise.
 * The title setter passes the text straight to the inner toolbar. Offset events that arrive while
 * no listener is set are dropped.
 */
package de.lorrerel.shared.utils.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.AppBarLayout
import de.lorrerel.shared.R
import de.lorrerel.shared.databinding.SharedCollapsibleToolbarBinding

class CollapsibleToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppBarLayout(context, attrs, defStyle) {

    /**
     * Nothing reads this until the iconStart initializer below, so the layout is inflated during
     * construction, before the init block runs.
     */
    private val binding: SharedCollapsibleToolbarBinding by lazy {
        SharedCollapsibleToolbarBinding.inflate(LayoutInflater.from(context), this)
    }

    private var listener: CollapsingToolbarLayoutListener? = null

    val iconStart: AppCompatImageView = binding.iconStart

    /**
     * The getter returns the last value assigned here, not whatever the inner toolbar currently
     * shows.
     */
    var title: String = ""
        set(value) {
            binding.scrollableToolbar.title = value
            field = value
        }

    init {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CollapsibleToolBar,
            0, 0
        )

        typedArray.getDrawable(R.styleable.CollapsibleToolBar_startIcon)
            ?.let { binding.iconStart.setImageDrawable(it) }

        val hideIcon = typedArray.getBoolean(R.styleable.CollapsibleToolBar_hideIcon, false)
        binding.iconStart.visibility = if (hideIcon) GONE else VISIBLE

        typedArray.recycle()

        // With a total scroll range of 300, offsets from -299 to 0 report uncollapsed and -300
        // reports collapsed. With a range of 0, offset 0 fails the lower bound of 1 and reports
        // collapsed. Every offset callback triggers one of the two methods, so listeners can get
        // the same state several times in a row.
        addOnOffsetChangedListener(
            OnOffsetChangedListener { appBarLayout, offset ->
                // Any offset short of the full scroll range counts as expanded
                if (offset >= -appBarLayout.getTotalScrollRange() + 1 && offset < 1) {
                    listener?.onUncollapsedState()
                } else {
                    listener?.onCollapsedState()
                }
            }
        )
    }

    interface CollapsingToolbarLayoutListener {
        fun onCollapsedState()
        fun onUncollapsedState()
    }

    fun getListener() = listener

    fun setListener(listener: CollapsingToolbarLayoutListener?) {
        this.listener = listener
    }
}
