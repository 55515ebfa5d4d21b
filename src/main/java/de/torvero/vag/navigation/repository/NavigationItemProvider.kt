/*
 * Supplies the app's tab items and identifies the multi-modal host.
 */
package de.torvero.vag.navigation.repository

import de.torvero.common.navigation.entity.NavigationItem

interface NavigationItemProvider {

    fun getItems(): List<NavigationItem>

    fun isMultiModal(navHostId: Int): Boolean

}
