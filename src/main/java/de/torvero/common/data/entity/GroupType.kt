/*
 * Reads the "grouptype" string from a Bundle and maps it to a MessengerGroupType, throwing when
 * nothing matches.
 */
package de.torvero.common.data.entity

import android.os.Bundle

/**
 * A missing key gives null and lands in the throwing branch; the string "feed" maps to feedback.
 */
fun Bundle.toMessengerGroupType() =
    when (getString("grouptype")) {
        "defectreport" -> MessengerGroupType.defectreport
        "broadcast" -> MessengerGroupType.broadcast
        "liftmalfunction" -> MessengerGroupType.liftmalfunction
        "linemalfunction" -> MessengerGroupType.linemalfunction
        "fgi" -> MessengerGroupType.fgi
        "feed" -> MessengerGroupType.feedback
        "notes" -> MessengerGroupType.notes
        "service" -> MessengerGroupType.service
        else -> throw IllegalArgumentException("Unknown MessengerGroupType: $this")
    }
