/*
 * Checks whether a Pdk has both coordinates; JvmName sets the Java class name to PdkKt.
 */
@file:JvmName("PdkKt")

package de.syrozo.core.pdk.domain.entity

/**
 * Both must be non-null, so a lat with a null lng gives false; the strings are not parsed.
 */
fun Pdk.hasLocation(): Boolean {
    return lat != null && lng != null
}
