/*
 * Compound button that pairs an image with a title and sets both up from custom XML attributes.
 * The init block reads the image, background, tints, horizontal padding and title, with defaults
 * for the background and its tint. Code can later change the title, image and padding, and
 * enabling the view also enables the title.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.dpToPx
import de.syrozo.nuernbergmobil.databinding.LayoutVehicleImageButtonBinding

class VehicleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutVehicleImageButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both getters hand out the bound views themselves, so callers change the live image and
     * title.
     */
    val image: ImageView
        get() = binding.image
    val title: TextView
        get() = binding.title

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VehicleImageButton, 0, 0).let { array ->
            image.setImageResource(array.getResourceId(R.styleable.VehicleImageButton_image, -1))
            // Without an imageBackground attribute the image gets round_button, tinted below with
            // quaternary_button_enabled unless imageBackgroundColor is set.
            image.setBackgroundResource(array.getResourceId(R.styleable.VehicleImageButton_imageBackground, R.drawable.round_button))
            val imageBackgroundColor = array.getResourceId(R.styleable.VehicleImageButton_imageBackgroundColor, R.color.quaternary_button_enabled)
            image.backgroundTintList = array.resources.getColorStateList(imageBackgroundColor, context.theme)

            // -1 marks a missing imageColor, so the image tint is changed only when the attribute
            // is given.
            array.getResourceId(R.styleable.VehicleImageButton_imageColor, -1).let { imageColor ->
                if (imageColor != -1) image.imageTintList = array.resources.getColorStateList(imageColor, context.theme)
            }

            // getDimension returns pixels, truncated by toInt; e.g. 12.7 becomes 12. Vertical
            // padding is always 0.
            val paddingStart = array.getDimension(R.styleable.VehicleImageButton_imagePaddingStart, 0f).toInt()
            val paddingEnd = array.getDimension(R.styleable.VehicleImageButton_imagePaddingEnd, 0f).toInt()
            image.setPadding(
                paddingStart,
                0,
                paddingEnd,
                0
            )

            title.text = array.getString(R.styleable.VehicleImageButton_title)
            // The TypedArray is recycled once every attribute has been read and must not be used
            // after this.
            array.recycle()
        }
    }

    fun setTitle(content: Int) {
        title.text = context.getString(content)
    }

    /**
     * Unlike the XML attributes, this padding is taken in dp and converted with dpToPx, applied
     * equally on both sides; the default 0 clears any padding from XML.
     */
    fun setImage(imageRes: Int, paddingHorizontal: Int = 0) {
        image.setImageResource(imageRes)
        image.setPadding(paddingHorizontal.dpToPx, 0, paddingHorizontal.dpToPx, 0)
    }

    /**
     * Only the title follows the enabled state; the image is left as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        title.isEnabled = enabled
    }
}
