/*
 * Shows an image with an optional text message, inflating its layout into itself and exposing the
 * image and two text views to callers; init sets the image and decides whether the message is
 * shown.
 */
package de.torvero.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import de.torvero.common.databinding.EmptyViewBinding

class EmptyView : LinearLayout {

    constructor(context: Context) : super(context) {
        binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned in both constructors, each of which inflates the layout and attaches it to this
     * view.
     */
    private val binding: EmptyViewBinding

    val image: ImageView get() = binding.image
    val missing: TextView get() = binding.missing
    val openSettings: TextView get() = binding.openSettings

    fun init(
        @DrawableRes imageRes: Int,
        @StringRes stringRes: Int? = null,
    ) {
        image.setImageResource(imageRes)
        // A null stringRes hides the message as GONE so it takes no space; otherwise it is shown
        // and its text is set next.
        missing.isVisible = stringRes != null
        stringRes?.let {
            missing.setText(it)
        }
    }
}
