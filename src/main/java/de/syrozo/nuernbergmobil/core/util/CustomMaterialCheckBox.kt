/*
 * Compound view that pairs a MaterialCheckBox with an icon and a title, all set up from XML
 * attributes in the init block. Check changes, whether they come from the box or from a tap on the
 * title, are passed on to checkBoxListener.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.checkbox.MaterialCheckBox

import de.torvero.common.ui.util.link
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.CustomMaterialCheckBoxBinding

class CustomMaterialCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CustomMaterialCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at each check change, so assigning it after construction takes effect; the default does
     * nothing.
     */
    var checkBoxListener: (Boolean) -> Unit = {}

    val checkBox: MaterialCheckBox
        get() = binding.checkBox

    val title: TextView
        get() = binding.title

    val icon: ImageView
        get() = binding.icon

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomMaterialCheckBox, 0, 0)

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkBoxListener.invoke(isChecked)
        }

        icon.setImageDrawable(typedArray.getDrawable(R.styleable.CustomMaterialCheckBox_checkBoxIcon))

        // Toggling isChecked fires the check-change listener above, so taps on the title also
        // reach checkBoxListener.
        title.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }

        // When the attribute is absent, -1 is passed to link.
        title.link(typedArray.getResourceId(R.styleable.CustomMaterialCheckBox_checkBoxText, -1))

        typedArray.recycle()
    }
}
