/*
 * Marker interfaces bounding BaseViewModel's state, event and effect type parameters.
 */
package de.torvero.easymobil.ticketing.ui.core.mvi

interface MVI {
    interface State : MVI
    interface Event : MVI
    interface Effect : MVI
}
