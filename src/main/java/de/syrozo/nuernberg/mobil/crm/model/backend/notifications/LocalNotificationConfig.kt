/*
 * Local notification settings; each default instance gets a fresh random userId and starts
 * disabled.
 */
package de.syrozo.nuernberg.mobil.crm.model.backend.notifications

import java.util.UUID

data class LocalNotificationConfig(
    var userId: UUID = UUID.randomUUID(),
    var isEnabled: Boolean = false,
    var entries: Array<NotificationsConfigEntry> = arrayOf(),
)
