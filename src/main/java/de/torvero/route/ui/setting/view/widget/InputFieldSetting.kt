/*
 * Builds a compound settings row that inflates a title and an editable text field into itself and
 * exposes the field's text as a string. When the view is created from XML, its styled attributes
 * supply a title resource and an integer default, which is written into the field as text. The
 * code-only constructor skips that step, so the title and field start empty until setText is
 * called. Callers read the current input back through getValue.
 */
package de.torvero.route.ui.setting.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.torvero.route.R
import de.torvero.route.databinding.RouteSearchSettingInputFieldBinding

class InputFieldSetting : ConstraintLayout {

    /**
     * Assigned in every constructor before init runs, since init writes the title and default
     * through it.
     */
    private val binding: RouteSearchSettingInputFieldBinding

    constructor(context: Context) : super(context) {
        binding = RouteSearchSettingInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = RouteSearchSettingInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = RouteSearchSettingInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.InputFieldSetting,
            0,
            0
        )
        binding.apply {
            title.setText(attributeArray.getResourceId(R.styleable.InputFieldSetting_title, 0))
            // The integer default is written as text, so when the attribute is absent the field
            // shows "0".
            editText.setText(attributeArray.getInt(R.styleable.InputFieldSetting_defaultValue, 0).toString())
        }
        // Releases the TypedArray once both values have been read; it must not be used after this
        // call.
        attributeArray.recycle()
    }

    fun setText(value: String) {
        binding.editText.setText(value)
    }

    /**
     * Returns the raw text, possibly empty and never parsed as a number, or null only when the
     * field's Editable is null.
     */
    fun getValue(): String? {
        return binding.editText.text?.toString()
    }
}
