package de.lorrerel.shared.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lorrerel.shared.databinding.SharedToolbarBinding

/**
 * Toolbar of the abo and bmm screens: a back icon, a centred title and an OK text button, which is
 * hidden until a screen shows it.
 */
class SharedToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: SharedToolbarBinding =
        SharedToolbarBinding.inflate(LayoutInflater.from(context), this)

    val backIcon: AppCompatImageView = binding.iconBack

    val okButton: AppCompatTextView = binding.textOk

    var title: String = ""
        set(value) {
            binding.bmmToolbarText.text = value
            field = value
        }
}
