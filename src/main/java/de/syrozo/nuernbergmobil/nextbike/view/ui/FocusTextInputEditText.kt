package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The problem-report detail field: a TextInputEditText that the report layout declares by this name.
 */
class FocusTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr)
