/*
 * Appends " Min" to a number string after dropping one leading zero, so "05" becomes "5 Min".
 */
package de.torvero.route.ui.util

fun String.prepareMinutes(): String {
    return if (startsWith("0")) "${this.replaceFirst("0", "")} Min" else "$this Min"
}
