/*
 * Any positive count means loading: 2 gives true, 0 or -1 false.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

fun Int.isLoading() = this > 0
