/*
 * A shared map of fields to values that text input delegates read to prefill inputs.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.delegates

import de.lorrerel.bmm.network.model.backend.BmmVerificationField

object BmmVerificationMapHolder {

    var verificationDataMap: Map<BmmVerificationField, String>? = null
}
