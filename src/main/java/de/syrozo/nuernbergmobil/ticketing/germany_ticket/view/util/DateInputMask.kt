/*
 * Binds itself to an edit text as a TextWatcher and rewrites every edit into a day, month and year
 * template, filling untyped positions from MASK and colouring them as hint text. Each change
 * strips the text down to its digits, rebuilds the masked string, writes it back, places the
 * cursor and reports validity and an error message through onFinish. lastInputMasked holds the
 * last written string, so the callback caused by its own setText is ignored. Validation reads the
 * current field text. It requires a complete, real calendar date before now and, unless minAge is
 * -1, an age of at least minAge.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatEditText
import de.torvero.common.data.util.getAge
import de.torvero.common.data.util.getDayMonthYearDate
import de.torvero.common.data.util.isGerman
import de.torvero.common.data.util.localise
import de.torvero.common.data.util.toDate
import de.syrozo.nuernbergmobil.R
import java.util.Calendar
import java.util.Date

class DateInputMask(
  private val et: AppCompatEditText,
  private val onFinish: (isValid: Boolean, errorMessage: String) -> Unit,
  private val minAge: Int = -1,
  private var textColor: Int = R.color.darkGray,
  private val hintColor: Int = R.color.mediumGray
) : TextWatcher {
  private val mContext = et.context
  /**
   * Last text this watcher wrote into the field, used both to detect its own re-entrant callback
   * and to bound the colour spans.
   */
  private var lastInputMasked = ""
  /**
   * When false, onTextChanged leaves the text untouched, so disable can show a plain message.
   */
  private var isEditable = true

  companion object {
    const val MASK = "TTMMJJJJ*"
    const val MIN_AGE = 6
    const val MIN_AGE_LEGAL_GUARDIAN = 18
  }

  init {
    et.addTextChangedListener(this)
  }

  override fun afterTextChanged(s: Editable) {
    // nothing here
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    // nothing here
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    if (!isEditable) return

    // This skips the callback fired by et.setText below. Without it, every rewrite would trigger
    // another rewrite.
    if (s.toString() == lastInputMasked) return

    val userInput = s.toString().getUserInput()
    val lastUserInput = lastInputMasked.getUserInput()
    var cursorPosition = userInput.length
    // skip over the separators already passed
    for (i in 2..minOf(cursorPosition, 5) step 2) {
      cursorPosition++
    }
    // If the digits did not change, for example after deleting a separator or placeholder, the
    // cursor steps back one.
    if (userInput == lastUserInput) cursorPosition--
    val returnUserInput = if (userInput.length < 8) {
      // Example: "123" plus MASK.substring(3) gives "123MJJJJ*", so the year slice below becomes
      // "JJJJ*". Digits past the eighth are dropped by the fixed substrings.
      userInput + MASK.substring(userInput.length)
    } else userInput
    val day = returnUserInput.substring(0, 2)
    val month = returnUserInput.substring(2, 4)
    val year = if (userInput.length >= 8) {
      returnUserInput.substring(4, 8)
    } else {
      returnUserInput.substring(4, 9)
    }
    lastInputMasked = String.format("%s.%s.%s".localise(), day, month, year)
    // This can only go negative when the input is empty and the step back above ran.
    if (cursorPosition < 0) cursorPosition = 0
    et.setText(lastInputMasked)
    // The error text stays empty until all eight digits are present, so partial input reports
    // invalid without a message.
    onFinish(isValid(), if (isComplete()) getValidationError() else "")
    et.setSelection(
      if (cursorPosition >= lastInputMasked.length) {
        lastInputMasked.length
      } else {
        cursorPosition
      }
    )

    setTextColor(lastInputMasked)
  }

  private fun setTextColor(lastUserInput: String) {
    // Everything before the first placeholder letter keeps textColor. From that letter on, the
    // hint span is laid over the full-length span.
    val hintStartPosition = lastUserInput.indexOfAny(charArrayOf('T', 'M', 'J')) // to determine hint start position

    et.text?.setSpan(
      ForegroundColorSpan(et.context.getColor(textColor)),
      0,
      lastInputMasked.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (hintStartPosition >= 0) {
      et.text?.setSpan(
        ForegroundColorSpan(et.context.getColor(hintColor)),
        hintStartPosition,
        lastInputMasked.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  private fun String.getUserInput() =
    if (isGerman()){
      this.replace("[^\\d.]|\\.".toRegex(), "")
  } else {
    this.replace("[^\\d/]|/".toRegex(), "")
  }

  private fun getDMYTriple(): Triple<Int?, Int?, Int?> {
    // Only a ten-character "dd.mm.yyyy" shape is read, and the substrings skip the separators. Any
    // other length yields all nulls, which isValidFormat treats as invalid.
    if (!(this.content().length == 10)) return Triple(null, null, null)

    val day = this.content().substring(0, 2).toIntOrNull()
    val month = this.content().substring(3, 5).toIntOrNull()
    val year = this.content().substring(6, 10).toIntOrNull()

    return Triple(day, month, year)
  }

  fun content(): String = et.text.toString()

  fun isValid(): Boolean = isValidFormat() && isValidAge()

  private fun isComplete() =
  if (isGerman()){
    this.content().getUserInput().length == MASK.length - 1
  } else this.content().getUserInput().length == 8

  private fun isEmpty(): Boolean =
    this.content().getUserInput().isEmpty()

  private fun isValidFormat(): Boolean {
    if (!isComplete()) return false

    val (day, month, year) = getDMYTriple()

    if (day == null || month == null || year == null) return false

    // The day is set to 1 so that today's day of month cannot roll the date into the next month
    // before getActualMaximum runs. For example, 29.02.2023 then fails because that February has
    // 28 days.
    val date = Calendar.getInstance()
      .apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, month - 1)
        set(Calendar.YEAR, year)
      }

    return (month in 1..12 && year > 1900 &&
      day in 1..31 && day <= date.getActualMaximum(Calendar.DAY_OF_MONTH))
  }

  private fun isValidAge(): Boolean {
    // The parsed date must lie strictly before the current moment, even when no minimum age is
    // set.
    if (!this.content().getDayMonthYearDate().toDate().before(Date())) return false
    // The default minAge of -1 turns off the age check.
    if (minAge == -1) return true

    val age = getAge(
      getDMYTriple().first ?: 0,
      getDMYTriple().second ?: 0,
      getDMYTriple().third ?: 0
    )
    return age >= minAge
  }

  fun getErrorMessage(): String {
    if (isEmpty()) return mContext.getString(R.string.error_birthday_is_empty)
    if (isComplete()) return getValidationError()

    return mContext.getString(R.string.error_birthday_is_no_complete)
  }

  private fun getValidationError(): String {
    if (!isValidFormat()) return mContext.getString(R.string.error_birthday_is_incorrect)

    if (!isValidAge()) {
      // minAge picks the message. Any value other than MIN_AGE or MIN_AGE_LEGAL_GUARDIAN,
      // including -1, falls to the under-sixteen text.
      return when (minAge) {
        MIN_AGE -> mContext.getString(R.string.error_birthday_under_six)
        MIN_AGE_LEGAL_GUARDIAN -> mContext.getString(R.string.error_birthday_under_eighteen)
        else -> mContext.getString(R.string.error_birthday_under_sixteen)
      }
    }

    return ""
  }

  fun disable(mandatory: Boolean) {
    // isEditable is changed before setText. The mandatory message therefore bypasses the mask,
    // while the single space on re-enabling passes through it and becomes the empty template.
    if (mandatory) {
      isEditable = false
      et.setText(mContext.getText(R.string.bitte_anmelden))
    } else {
      isEditable = true
      et.setText(" ")
    }
  }

  /**
   * The watcher stays attached. Only focus is removed and the masked text is greyed.
   */
  fun disableEditing() {
    et.isFocusable = false
    et.isFocusableInTouchMode = false
    et.text?.setSpan(
      ForegroundColorSpan(et.context.getColor(R.color.mediumGray)),
      0,
      lastInputMasked.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
}
