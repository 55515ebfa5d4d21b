/*
 * Holds one UUID constant, parsed once when first used.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import java.util.UUID

val nilUUID: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")
