/*
 * Returns the first list element equal to the given entity, or null.
 */
@file:JvmName("FavoritableKt")

package de.torvero.common.favorites

fun <T : Favoritable<T>> List<T>.findFavoriteEntity(entity: Favoritable<T>): Favoritable<T>? =
    firstOrNull { it == entity }
