/*
 * Swaps two elements in place and returns the same list.
 */
package de.syrozo.core.common.util

fun <T> MutableList<T>.swap(from: Int, to: Int): MutableList<T> {
    val tmp = this[from]
    this[from] = this[to]
    this[to] = tmp
    return this
}
