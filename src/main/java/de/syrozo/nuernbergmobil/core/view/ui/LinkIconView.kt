/*
 * Compound view that shows an underlined text label beside an icon. Both use one tint color, and
 * tapping either opens the stored url. Starting values come from the LinkIconView XML attributes,
 * and the color defaults to R.color.blue. The setters can change them later.
 */
package de.syrozo.nuernbergmobil.core.view.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.torvero.common.ui.util.openUrl
import de.torvero.common.util.underlined
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.LinkIconViewBinding

class LinkIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout as this view's children.
     */
    private val binding = LinkIconViewBinding.inflate(LayoutInflater.from(context), this)

    private val linkText = binding.linkText
    private val linkIcon = binding.linkIcon

    private var url: String? = null

    init {
        val attributeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LinkIconView,
            0, 0
        )
        try {
            val color = attributeArray.getColor(R.styleable.LinkIconView_color, ContextCompat.getColor(context, R.color.blue))
            url = attributeArray.getString(R.styleable.LinkIconView_url)
            // Only the XML text is underlined; setLinkText sets its text as given, without
            // underlined.
            linkText.text = attributeArray.getString(R.styleable.LinkIconView_linkText)?.underlined()
            linkText.setTextColor(color)
            linkIcon.setImageResource(attributeArray.getResourceId(R.styleable.LinkIconView_iconSrc, 0))
            linkIcon.imageTintList = ColorStateList.valueOf(color)
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            attributeArray.recycle()
        }

        // The listeners read url at click time, so a later setUrl takes effect; url is null until
        // an attribute or setUrl provides one.
        linkText.setOnClickListener { url.openUrl(context) }
        linkIcon.setOnClickListener { url.openUrl(context) }
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun setLinkText(text: String) {
        linkText.text = text
    }

    fun setIconResource(@DrawableRes resId: Int) {
        linkIcon.setImageResource(resId)
    }
}
