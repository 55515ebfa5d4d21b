/*
 * Keeps entered form values in a process-wide singleton that any screen can read or overwrite.
 */
package de.lorrerel.abo.feature.abo.ui.registration.delegates

import de.lorrerel.abo.feature.abo.ui.registration.AboInputField

object AboFormHolder {

    var aboFormDataMap: Map<AboInputField, String>? = null

    var ibanInputData: Pair<AboInputField, String>? = null
}
