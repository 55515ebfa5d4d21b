/*
 * Builds TextWatcher instances that report, after each edit, whether the trimmed input length
 * meets an optional minimum and maximum, through a Boolean callback. The create function picks one
 * of four variants depending on which bounds are non-null. All variants share ChatTextWatcher,
 * which leaves the before-change and on-change hooks empty.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.text.Editable
import android.text.TextWatcher

object ChatTextWatchers {
  fun create(
    minLength: Int?,
    maxLength: Int?,
    validCallback: (Boolean) -> Unit
  ): TextWatcher {
    // When both bounds are null, create falls through to empty, which reports valid for any text.
    return if (minLength != null && maxLength != null) {
      minMax(minLength, maxLength, validCallback)
    } else when {
      minLength != null -> {
        justMin(minLength, validCallback)
      }
      maxLength != null -> {
        justMax(maxLength, validCallback)
      }
      else -> {
        empty(validCallback)
      }
    }
  }

  private fun minMax(
    minLength: Int,
    maxLength: Int,
    validCallback: ((Boolean) -> Unit)
  ): ChatTextWatcher =
    object : ChatTextWatcher() {

      override fun afterTextChanged(s: Editable?) {
        // Length is counted after trimming whitespace and both bounds are inclusive. With bounds 2
        // and 10, the input "  hi " trims to "hi", has length 2 and counts as valid. A null
        // Editable reports false.
        validCallback.invoke(s?.trim()?.let { it.length in minLength..maxLength } ?: false)
      }

    }

  private fun justMin(
    minLength: Int,
    validCallback: ((Boolean) -> Unit)
  ): ChatTextWatcher =
    object : ChatTextWatcher() {

      override fun afterTextChanged(s: Editable?) {
        validCallback.invoke(s?.trim()?.let { it.length >= minLength } ?: false)
      }

    }

  private fun justMax(
    maxLength: Int,
    validCallback: ((Boolean) -> Unit)
  ): ChatTextWatcher =
    object : ChatTextWatcher() {

      override fun afterTextChanged(s: Editable?) {
        validCallback.invoke(s?.trim()?.let { it.length <= maxLength } ?: false)
      }

    }

  fun empty(
    validCallback: ((Boolean) -> Unit)
  ): ChatTextWatcher = object : ChatTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
      validCallback.invoke(true)
    }

  }

  abstract class ChatTextWatcher : TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
    ) {
      // unused
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // unused
    }
  }
}
