/*
 * Builds a list adapter delegate that shows one text input row of the subscription registration
 * form and formats what the user types as they type it. Each bind restores the row's stored value
 * from AboFormHolder. It then picks the hint, length limit and text watcher from the pair of
 * selected AboType and AboInputField, and reports each change to the AboInputDelegateListener. A
 * deletion flag kept per view holder is written by key listeners and read by the formatting
 * functions. This lets separators be appended while typing forward but not while deleting.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import de.lorrerel.abo.R
import de.lorrerel.abo.databinding.AboTextInputDelegateBinding
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.shared.adapterdelegate.AdapterData

/**
 * Holds no state itself: only the delegate factory, the formatting functions and the row's data
 * type.
 */
object AboTextInputDelegate {

    /**
     * The outer block runs once per created view holder, so the watchers and the deletion flag
     * below belong to that holder and outlive rebinds. The watchers read item when they fire, so
     * they always report for the item currently bound.
     */
    fun create(
        listener : AboInputDelegateListener
    ): AdapterDelegate<List<AdapterData<*>>> =
        adapterDelegateViewBinding<AboTextInputDelegateData, AdapterData<*>, AboTextInputDelegateBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                AboTextInputDelegateBinding.inflate(inflater, parent, false)
            }
        ) {

                // set by the key listeners, read by the formatting watchers
                var isDeletion = false

                // Formats first and only then reports, so the listener receives the e-ticket text
                // with its separators already inserted.
                val vagAboNoAddDotAndDashRule = AboTextWatcher {
                    addNumberWithVagAboEticketNoPattern(it, isDeletion)
                    listener.onTextChanged(item.aboInputField, it.toString())
                }

                // Drops a trailing non-digit before reporting the customer number.
                val vagAboCustomerNumberRule = AboTextWatcher {
                    addNumberWithVagAboCustomerNumberPattern(it, isDeletion)
                    listener.onTextChanged(item.aboInputField, it.toString())
                }

                // Passes text through unformatted; used for the Infra customer number and for
                // every DB Regio field.
                val textWatcher = AboTextWatcher {
                    listener.onTextChanged(item.aboInputField, it.toString())
                }

                // Set once per holder; reading item at click time reports the type and field of
                // whichever row is bound now.
                binding.iconInfo.setOnClickListener {
                    listener.onInfoIconClicked(item.selectedAboType, item.aboInputField)
                }

                bind {
                    with(binding) {
                        iconInfo.visibility = if (item.aboInputField.showInfoIcon) View.VISIBLE else View.GONE

                        // Each branch resolves to the field's title resource, the third one
                        // through casts to the two DB field types; null means no title, which
                        // hides the title view below.
                        @StringRes val textBoxHintRes: Int? = when {
                            item.selectedAboType == AboType.VagAbo -> item.aboInputField.title
                            item.selectedAboType == AboType.InfraAbo -> item.aboInputField.title
                            item.selectedAboType == AboType.VagAbo || item.aboInputField is AboInputField.DbAboNumber || item.aboInputField is AboInputField.BirthdateDbAbo -> {
                                (item.aboInputField as? AboInputField.DbAboNumber)?.title ?: (item.aboInputField as? AboInputField.BirthdateDbAbo)?.title
                            }
                            else -> item.aboInputField.title
                        }

                        textBoxTitle.visibility =
                            if (textBoxHintRes != null)
                                View.VISIBLE
                            else
                                View.GONE
                        if (textBoxHintRes != null) textBoxTitle.text = context.getString(textBoxHintRes)

                        // The phone keypad also offers characters such as '-' and '.', which is
                        // why the VAG formatting functions remove non-digits themselves.
                        editText.inputType = InputType.TYPE_CLASS_PHONE
                        // All watchers are detached before setText. This stops the restored value
                        // from being reformatted or reported back as a user edit. It also keeps a
                        // recycled view from piling up watchers from earlier binds; the matching
                        // watcher is added again below.
                        editText.removeTextChangedListener(vagAboNoAddDotAndDashRule)
                        editText.removeTextChangedListener(vagAboCustomerNumberRule)
                        editText.removeTextChangedListener(textWatcher)

                        // Restores what was entered earlier for this field; a null map or a
                        // missing key leaves no stored text.
                        editText.setText(AboFormHolder.aboFormDataMap?.get(item.aboInputField))

                        editText.isEnabled = item.isEnabled

                        // Black text marks an editable field, grey a disabled one.
                        if (editText.isEnabled) {
                            editText.setTextColor(
                                ContextCompat.getColor(
                                    editText.context,
                                    R.color.shared_black
                                )
                            )
                        } else {
                            editText.setTextColor(
                                ContextCompat.getColor(
                                    editText.context,
                                    R.color.shared_text_filled_disabled
                                )
                            )
                        }

                        // The type/field pair decides hint, talkback description, length limit and
                        // watcher. Pairs not listed here get no watcher, so their edits are not
                        // reported.
                        when (item.selectedAboType) {
                            AboType.VagAbo -> {
                                when (item.aboInputField) {
                                    AboInputField.EticketNumber -> {
                                        editText.hint = getString(R.string.abo_input_hint_vag_abo_number)
                                        editText.contentDescription = getString(R.string.abo_input_hint_vag_abo_number_talkback)
                                        // Fifteen characters fit the full pattern NN-NN.NNN.NNN-N
                                        // that addNumberWithVagAboEticketNoPattern builds.
                                        editText.filters = arrayOf(InputFilter.LengthFilter(15))
                                        // Records whether this key event is delete before the
                                        // resulting text change reaches the watcher. Returning
                                        // false lets the EditText still handle the key.
                                        editText.setOnKeyListener { view, keyCode, _ ->
                                            isDeletion = keyCode == KeyEvent.KEYCODE_DEL
                                            return@setOnKeyListener false
                                        }
                                        editText.addTextChangedListener(vagAboNoAddDotAndDashRule)
                                    }
                                    AboInputField.VagAboCustomerNumber -> {
                                        editText.hint = getString(R.string.abo_input_hint_vag_abo_customer_number)
                                        editText.contentDescription = getString(R.string.abo_input_hint_vag_abo_customer_number_talkback)
                                        // Seven characters, digits only, with no separators added.
                                        editText.filters = arrayOf(InputFilter.LengthFilter(7))
                                        editText.setOnKeyListener { view, keyCode, _ ->
                                            isDeletion = keyCode == KeyEvent.KEYCODE_DEL
                                            return@setOnKeyListener false
                                        }
                                        editText.addTextChangedListener(vagAboCustomerNumberRule)
                                    }
                                    else -> {}
                                }
                            }
                            AboType.InfraAbo -> {
                                when (item.aboInputField) {
                                    AboInputField.CustomerNumber -> {
                                        editText.hint = getString(R.string.abo_input_hint_infra_customer_number)
                                        editText.contentDescription = getString(R.string.abo_input_hint_infra_customer_number_talkback)
                                        // Clears any length limit a recycled view still carries
                                        // from an earlier VAG bind.
                                        editText.filters = arrayOf()
                                        editText.addTextChangedListener(textWatcher)
                                    }
                                    else -> {}
                                }
                            }
                            // Every DB Regio field gets the DB number hint and the plain watcher,
                            // whatever field the row holds.
                            AboType.DbRegioAbo -> {
                                editText.hint = getString(R.string.abo_input_hint_db_abo_number)
                                editText.contentDescription = getString(R.string.abo_input_hint_db_abo_number_talkback)
                                editText.filters = arrayOf()
                                editText.addTextChangedListener(textWatcher)
                            }
                            else -> {}
                        }

                        // The box background is white whether or not the row is enabled; only the
                        // text colour and the layout's enabled flag change.
                        val backgroundId =
                            R.color.shared_white

                        textInputLayout.setBoxBackgroundColor(
                            ContextCompat.getColor(textInputLayout.context, backgroundId)
                        )

                        textInputLayout.isEnabled = item.isEnabled

                        return@bind
                    }
                }
        }

    /**
     * Formats NN-NN.NNN.NNN-N one keystroke at a time from the last character and the current
     * length. For example, typing "1" and "2" gives "12-", then "3" and "4" gives "12-34.". With
     * isDeletion set, reaching length 2, 5, 9 or 13 appends nothing, so backspacing over a
     * separator does not re-add it at once.
     */
    internal fun addNumberWithVagAboEticketNoPattern(editable: Editable?, isDeletion: Boolean) {
        if (editable != null) {
            with(editable) {
                // only allow digits, except at the separator positions
                if (isNotEmpty() && !last().isDigit() && lastIndex != 2 && lastIndex != 5 && lastIndex != 9 && lastIndex != 13) {
                    // Removes the typed character when it is not a digit and does not sit at index
                    // 2, 5, 9 or 13, the separator slots.
                    editable.delete(editable.length - 1, editable.length)
                }
                // Lengths 2, 5, 9 and 13 add the separator after a finished digit group. Lengths
                // 3, 6, 10 and 14 repair a slot left empty by a deletion. For example, "12-34."
                // with the dot deleted is "12-34"; typing "5" gives "12-345", and the length 6
                // case turns it into "12-34.5".
                when(editable.length) {
                    2 -> { if (!isDeletion) editable.append("-") }
                    // At a separator position a digit gets the separator inserted before it, and any
                    // other character is overwritten. For example, "12" plus "3" becomes "12-3".
                    3 -> { if (last() != '-') { if (last().isDigit()) editable.insert(editable.length - 1, "-") else editable.replace(editable.length - 1, editable.length, "-") } }
                    5 -> { if (!isDeletion) editable.append(".") }
                    6 -> { if (last() != '.') { if (last().isDigit()) editable.insert(editable.length - 1, ".") else editable.replace(editable.length - 1, editable.length, ".") } }
                    9 -> { if (!isDeletion) editable.append(".") }
                    10 -> { if (last() != '.') { if (last().isDigit()) editable.insert(editable.length - 1, ".") else editable.replace(editable.length - 1, editable.length, ".") } }
                    13 -> { if (!isDeletion) editable.append("-") }
                    14 -> { if (last() != '-') { if (last().isDigit()) editable.insert(editable.length - 1, "-") else editable.replace(editable.length - 1, editable.length, "-") } }
                }
            }
        }
    }

    /**
     * Only removes a trailing non-digit; the seven-character limit comes from the filter set in
     * bind, and isDeletion plays no part.
     */
    internal fun addNumberWithVagAboCustomerNumberPattern(editable: Editable?, isDeletion: Boolean) {
        if (editable != null) {
            with(editable) {
                // only allow digits
                if (isNotEmpty() && !last().isDigit()) {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
        }
    }

    /**
     * Builds N.NNN-NN.NNN.NNN-… with separators at indices 1, 5, 8, 12 and 16. Lengths 2, 6, 9, 13
     * and 17 always overwrite the last character with the separator, even a digit. For example,
     * "1." with the dot deleted is "1"; typing "5" gives "15", which becomes "1." again.
     */
    private fun addNumberWithInfraAboPattern(editable: Editable?, isDeletion: Boolean) {
        if (editable != null) {
            with(editable) {
                // only allow digits, except at the separator positions
                if (isNotEmpty() && !last().isDigit() && lastIndex != 1 && lastIndex != 5 && lastIndex != 8 && lastIndex != 12 && lastIndex != 16) {
                    // Keeps a non-digit only at index 1, 5, 8, 12 or 16.
                    editable.delete(editable.length - 1, editable.length)
                }
                when (editable.length) {
                    1 -> { if (!isDeletion) editable.append(".") }
                    2 -> { if (last() != '.') editable.replace(editable.length - 1, editable.length, ".") }
                    5 -> { if (!isDeletion) editable.append("-") }
                    6 -> { if (last() != '-') editable.replace(editable.length - 1, editable.length, "-") }
                    8 -> { if (!isDeletion) editable.append(".") }
                    9 -> { if (last() != '.') editable.replace(editable.length - 1, editable.length, ".") }
                    12 -> { if (!isDeletion) editable.append(".") }
                    13 -> { if (last() != '.')  editable.replace(editable.length - 1, editable.length, ".") }
                    16 -> { if (!isDeletion) editable.append("-") }
                    17 -> { if (last() != '-')  editable.replace(editable.length - 1, editable.length, "-") }
                }
            }
        }
    }

    /**
     * One row: the field to show, the subscription type it belongs to and whether it can be
     * edited.
     */
    data class AboTextInputDelegateData(
        val aboInputField: AboInputField,
        val selectedAboType: AboType,
        val isEnabled : Boolean
    ) : AdapterData<AboTextInputDelegateData> {
        /**
         * isEnabled is left out, so two items that differ only in it count as the same item.
         */
        override fun isItemTheSame(data: AboTextInputDelegateData): Boolean =
            aboInputField == data.aboInputField && selectedAboType == data.selectedAboType
    }
}
