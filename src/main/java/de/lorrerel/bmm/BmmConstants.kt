/*
 * String keys for a code text input, JSON datatype and value fields, and a marker value.
 */
package de.lorrerel.bmm

object BmmConstants {
    val TEXT_INPUT_CODE_KEY = "code"
    val TEXT_INPUT_CODE_LABEL = "Firmenkennung"

    val JSON_OBJECT_DATATYPE = "datatype"
    val JSON_OBJECT_VALUE = "value"

    val MASTER_CONTRACT_NOT_FOUND = "MasterContractNotFound"
}
