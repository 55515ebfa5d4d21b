/*
 * Turns a tab's string key into a Long id by hashing it, so equal keys give equal ids.
 */
@file:JvmName("NavigationItemKt")

package de.torvero.common.navigation.entity

fun NavigationItem.Tab.id(): Long {
    return value.hashCode().toLong()
}
