package de.syrozo.nuernberg.mobil.crm.util

/**
 * no operation. function that does not do anything.
 */
fun noop() {
}
