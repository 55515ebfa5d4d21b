/*
 * Exposes the messenger module's user id as subject, reading it anew on each access.
 */
package de.syrozo.nuernberg.mobil.crm.internal.backend

import de.syrozo.nuernberg.mobil.crm.MessengerModuleInterface

class AuthManager internal constructor(private val messengerModuleInterface: MessengerModuleInterface) {

    val subject: String?
        get() = messengerModuleInterface.userId

}
