/*
 * Builds a list-adapter delegate that shows one verification field as a labeled text input. On
 * each bind it prefills the input from the shared map in BmmVerificationMapHolder, and it reports
 * every later edit to the listener with the bound field. That map must be filled before binding
 * for stored values to appear. Read-only fields get a disabled input and a grey background.
 * Editable ones get a white background and an asterisk on their title.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.delegates

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmTextInputDelegateBinding
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.utils.extensions.isNullOrFalse

object BmmTextInputDelegate {

    fun create(
        listener: BmmInputDelegateListener
    ): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<BmmTextInputDelegateData, AdapterData<*>, BmmTextInputDelegateBinding>(
            { layoutInflater, parent ->
                BmmTextInputDelegateBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ -> item is BmmTextInputDelegateData }
        ) {
            with(binding) {
                // The click listener is set only once per view holder, but it reads item at click
                // time, so it reports whichever field is bound at that moment.
                iconInfo.setOnClickListener {
                    listener.onInfoButtonClicked(item.verificationField)
                }
            }

            // Each view holder keeps its own watcher here. When a view is recycled, the watcher
            // from the previous item can then be detached, so edits are not reported for an old
            // field as well.
            var textWatcher: TextWatcher? = null

            bind {
                with(binding) {
                    val isReadOnly = item.verificationField.isReadOnly
                    // Editable fields are marked as required with a trailing asterisk
                    textBoxTitle.text = if (isReadOnly == true) {
                        item.verificationField.label
                    } else {
                        item.verificationField.label + "*"
                    }

                    // If the map is null or has no entry for this field, text is null and the
                    // input is shown empty.
                    val text = BmmVerificationMapHolder.verificationDataMap?.get(item.verificationField)
                    // The old watcher is removed before setText, and the new one is attached only
                    // afterwards, so the prefill is not reported to the listener as an edit.
                    textWatcher?.let { editText.removeTextChangedListener(it) }
                    editText.setText(text)

                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            listener.onTextChanged(item.verificationField, s.toString())
                        }
                    }
                    editText.addTextChangedListener(watcher)
                    textWatcher = watcher

                    // A null isReadOnly counts as editable, the same as for the asterisk above.
                    textInputLayout.isEnabled = isReadOnly.isNullOrFalse()
                    iconInfo.isVisible = item.verificationField.description != null
                    val colorId = if (isReadOnly.isNullOrFalse()) {
                        R.color.shared_white
                    } else {
                        R.color.shared_text_input_background_disabled
                    }

                    textInputLayout.setBoxBackgroundColor(
                        ContextCompat.getColor(context, colorId)
                    )
                }
            }
        }

    data class BmmTextInputDelegateData(
        val verificationField: BmmVerificationField
    ) : AdapterData<BmmTextInputDelegateData> {

        /**
         * Rows count as the same item when their verification fields are equal.
         */
        override fun isItemTheSame(data: BmmTextInputDelegateData): Boolean =
            verificationField == data.verificationField
    }
}
