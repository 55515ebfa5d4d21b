/*
 * Limits an EditText to the mask's length and upper-cases its input. After each edit, it inserts
 * any literal mask characters that sit at the position just typed. In the mask, '#' marks a user
 * slot and any other character is a literal. For example, with a space in the mask at index 4,
 * typing a fifth character X after "DE12" gives "DE12 X". The insert triggers the watcher again.
 * When no literal is due, onFinish receives the whole text, so it fires on ordinary keystrokes
 * too, not only at the end.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addInputMask(mask: String, onFinish: (content: String) -> Unit = {}) {
    // Assigning this array replaces any filters the field already had.
    this.filters = arrayOf(
      InputFilter.LengthFilter(mask.length),
      InputFilter.AllCaps()
    )
    addTextChangedListener(object : TextWatcher {
      private var maskCheckFlag = true
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Emptying the field turns masking off for that edit, so a cleared field is never indexed
        // at -1.
        maskCheckFlag = s?.length != 0
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun afterTextChanged(editable: Editable) {
        if (editable.toString().length > mask.length) return
        if (!maskCheckFlag) return

        val maskEdit = editTextLoopToNextChar(mask, editable.toString()).toString()

        if (maskEdit.isEmpty()) {
          onFinish(editable.toString())
        } else {
          val filters = editable.filters // cache filters
          editable.insert(editable.length - 1, maskEdit) // edit text
          editable.filters = filters // put filters back
        }
      }

      // This collects the run of literal characters from the last typed index up to the next '#'.
      // If the user typed a space there, nothing is added.
      private fun editTextLoopToNextChar(maskEdit: String, userInput: String): StringBuilder {
        val stringBuilder = StringBuilder()
        var j = userInput.length - 1
        while (j < maskEdit.length) {
          val ch = maskEdit[j]
          if (ch == '#') break
          if (userInput[j] == ' ') break

          stringBuilder.append(ch)
          j++

        }
        return stringBuilder
      }
    })
}
