/*
 * Each helper runs the block only when both arguments are non-null. multipleLet returns null if
 * either is null.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

inline fun <A : Any, B : Any> multipleLet(first: A?, second: B?, block: (A, B) -> Unit): Unit? =
    if (first != null && second != null) block(first, second) else null

inline fun <A : Any, B : Any> multipleAlso(first: A?, second: B?, block: (A, B) -> Unit) {
    if (first != null && second != null) block(first, second)
}
