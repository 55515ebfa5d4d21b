/*
 * Builds the Uri values that open messenger screens: one push-settings link that carries a group's
 * fields as path segments, and two fixed subscription links.
 */
package de.syrozo.nuernberg.mobil.crm

import android.net.Uri

import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse

object MessengerDeepLinks {
    /**
     * Uri.encode escapes slashes, so a group name with one stays a single segment.
     */
    fun channelPushSettings(group: GroupResponse): Uri = Uri.parse("vag://de.syrozo.nuernbergmobil/messenger/push-settings/${Uri.encode(group.id.toString())}/${Uri.encode(group.imageId.toString())}/${Uri.encode(group.type.toString())}/${Uri.encode(group.isMember.toString())}/${Uri.encode(group.name.toString())}")
    val liftSubscriptions: Uri get() = Uri.parse("vag://de.syrozo.nuernbergmobil/messenger/lift-subscriptions")
    val lineSubscriptions: Uri get() = Uri.parse("vag://de.syrozo.nuernbergmobil/messenger/line-subscriptions")
}
