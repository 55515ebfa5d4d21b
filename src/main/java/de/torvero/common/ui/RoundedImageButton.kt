/*
 * A rounded image button whose constructor inflates a frame holding one ImageButton and styles it
 * from XML attributes. It falls back to built-in defaults for padding, size, background, tint and
 * icon. The frame is exposed through binding so the badge extension can attach its badge over it,
 * and setIconDrawable swaps the icon afterwards.
 */
package de.torvero.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton

import de.torvero.common.R
import de.torvero.common.databinding.LayoutRoundedImageBadgeButtonBinding

class RoundedImageButton : FrameLayout {
    val binding: LayoutRoundedImageBadgeButtonBinding
    /**
     * The same view as binding.imageButton.
     */
    val getImageButton: ImageButton

    fun setIconDrawable(iconDrawable: Int?) {
        // A null resource leaves the current icon unchanged.
        iconDrawable?.let {
            this.getImageButton.setImageResource(it)
            this.getImageButton.invalidate()
        }
    }

    /**
     * Both shorter constructors end in the three-argument one, so every path inflates and styles
     * the button once.
     */
    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        binding = LayoutRoundedImageBadgeButtonBinding.inflate(LayoutInflater.from(ctx), this, true)
        this.getImageButton = binding.imageButton
        val style = ctx.obtainStyledAttributes(attrs, R.styleable.RoundedImageButton, 0, 0)
        binding.root.apply {
            // getDimension returns pixels, so an attribute of 8dp on a density-2 screen gives 16f
            // and a padding of 16. The 12f fallback is raw pixels.
            val padding = style.getDimension(R.styleable.RoundedImageButton_iconDrawablePadding, 12f).toInt()
            setPadding(padding, padding, padding, padding)
        }
        binding.imageButton.apply {
            layoutParams.height =
                style.getDimension(R.styleable.RoundedImageButton_iconDrawableHeight, 36f).toInt()
            layoutParams.width =
                style.getDimension(R.styleable.RoundedImageButton_iconDrawableWidth, 36f).toInt()
            setBackgroundResource(
                style.getResourceId(
                    R.styleable.RoundedImageButton_background,
                    R.drawable.round_button
                )
            )
            backgroundTintList = resources.getColorStateList(
                style.getResourceId(
                    R.styleable.RoundedImageButton_backgroundColor,
                    R.color.rounded_button_enabled
                ),
                ctx.theme
            )
            setImageResource(
                style.getResourceId(
                    R.styleable.RoundedImageButton_iconDrawable,
                    R.color.transparent
                )
            )
            iconDrawable?.let { setImageResource(it) }
            imageTintList = resources.getColorStateList(
                style.getResourceId(
                    R.styleable.RoundedImageButton_iconDrawableColor,
                    R.color.colorAccent
                ),
                ctx.theme
            )
        }
        // Recycling must follow the last attribute read, because the typed array cannot be used
        // afterwards.
        style.recycle()
    }

    private var iconDrawable: Int? = null
}
