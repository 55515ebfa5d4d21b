/*
 * String helpers for URL and email checks, character shuffling, coordinate labels and HTML
 * rendering.
 */
package de.torvero.common.data.util

import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil

import androidx.core.text.HtmlCompat

import java.util.ArrayList

fun String?.isUrl(): Boolean {
  var isURL = false
  // Both checks must pass, and a null receiver stays false.
  if (this != null && URLUtil.isValidUrl(this)) isURL = Patterns.WEB_URL.matcher(this)
    .matches()
  return isURL
}

fun String?.isEmailValid(): Boolean {
  return !TextUtils.isEmpty(this) && android.util.Patterns.EMAIL_ADDRESS.matcher(this)
    .matches()
}

fun StringBuilder.shuffle(): StringBuilder {
  val string = this.toString()
  val chars: MutableList<Char> = ArrayList()
  for (c in string.toCharArray()) {
    chars.add(c)
  }
  val sb = StringBuilder(string.length)
  while (chars.size != 0) {
    // Math.random is below 1, so rIndex stays between 0 and chars.size minus one. The receiver
    // itself is left unchanged.
    val rIndex = (Math.random() * chars.size).toInt()
    sb.append(chars.removeAt(rIndex))
  }
  return sb
}

fun getLocationName(lat: Double, lng: Double): String {
  val str = "%.4f, %.4f"
  // Uses the default locale. For example, 49.45 and 11.08 give "49.4500, 11.0800" where the
  // decimal separator is a dot.
  return String.format(str, lat, lng)
}

fun String.fromHtml(): Spanned {
  return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
