/*
 * Declares one mutable boolean flag that implementations store and read back.
 */
package de.syrozo.core.voi.data

interface VoiRepository {
    var skipVoiRentalFinished: Boolean
}
