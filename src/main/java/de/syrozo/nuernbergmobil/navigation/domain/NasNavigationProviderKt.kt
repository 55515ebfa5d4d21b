/*
 * Converts messenger group types between the shared navigation model and the backend model in both
 * directions. Each constant maps to the one of the same name, so converting there and back yields
 * the starting value.
 */
@file:JvmName("NasNavigationProviderKt")

package de.syrozo.nuernbergmobil.navigation.domain

import de.torvero.common.data.entity.MessengerGroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType

/**
 * Because this when is used as an expression, it must cover every constant, so adding a constant
 * to either enum fails to compile until it is mapped here.
 */
fun MessengerGroupType.toGroupType(): GroupType = when (this) {
    MessengerGroupType.broadcast -> GroupType.broadcast
    MessengerGroupType.service -> GroupType.service
    MessengerGroupType.feedback -> GroupType.feedback
    MessengerGroupType.fgi -> GroupType.fgi
    MessengerGroupType.notes -> GroupType.notes
    MessengerGroupType.linemalfunction -> GroupType.linemalfunction
    MessengerGroupType.liftmalfunction -> GroupType.liftmalfunction
    MessengerGroupType.defectreport -> GroupType.defectreport
}

fun GroupType.toMessengerGroupType(): MessengerGroupType = when (this) {
    GroupType.broadcast -> MessengerGroupType.broadcast
    GroupType.service -> MessengerGroupType.service
    GroupType.feedback -> MessengerGroupType.feedback
    GroupType.fgi -> MessengerGroupType.fgi
    GroupType.notes -> MessengerGroupType.notes
    GroupType.linemalfunction -> MessengerGroupType.linemalfunction
    GroupType.liftmalfunction -> MessengerGroupType.liftmalfunction
    GroupType.defectreport -> MessengerGroupType.defectreport
}
