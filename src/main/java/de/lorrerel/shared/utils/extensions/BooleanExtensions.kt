/*
 * Treats null as false, so only a true receiver returns false.
 */
package de.lorrerel.shared.utils.extensions

fun Boolean?.isNullOrFalse(): Boolean {
    return this != true
}
