/*
 * Switches a text input layout between editable and read-only, greying the box background when not
 * editable.
 */
package de.syrozo.nuernbergmobil.account.ext

import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import de.syrozo.nuernbergmobil.R

fun TextInputLayout.setEditableState(isEditable: Boolean) {
    // A layout without an attached edit text only gets the background change.
    editText?.isEnabled = isEditable
    setBoxBackgroundColor(
        ResourcesCompat.getColor(
            context.resources,
            if (isEditable) R.color.transparent else R.color.lightGray,
            null,
        ),
    )
}
