/*
 * Null-safe helpers that turn a product config into null unless it exists and is enabled, so
 * callers can chain with ?. or ?:.
 */
package de.lorrerel.bmm.utils

import de.lorrerel.bmm.network.model.backend.billingconfig.GeomobileTicketingProductConfig
import de.lorrerel.bmm.network.model.backend.billingconfig.VagRadProductConfig

/**
 * Yields the receiver only when it is non-null and enabled is true, otherwise null.
 */
fun VagRadProductConfig?.takeIfEnabled() = this.takeIf { it?.enabled == true }
fun GeomobileTicketingProductConfig?.takeIfEnabled() = this.takeIf { it?.enabled == true }
