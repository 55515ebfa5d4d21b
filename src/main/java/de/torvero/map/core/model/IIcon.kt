/*
 * Icon type with no members; MapCoreDelegate.icon builds instances from bitmaps.
 */
package de.torvero.map.core.model

interface IIcon
