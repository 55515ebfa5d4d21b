package de.lorrerel.abo.feature.abo.ui.registration.delegates

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands every finished text change to [afterTextChanged]; the other two callbacks do nothing.
 */
class AboTextWatcher(private val afterTextChanged: (Editable?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged.invoke(s)
    }
}
