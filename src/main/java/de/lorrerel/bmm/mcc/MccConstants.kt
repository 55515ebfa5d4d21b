/*
 * Holds two pairs of string constants, each a request key with a result data key.
 */
package de.lorrerel.bmm.mcc

object MccConstants
{
    val MCC_REQUEST_KEY = "mcc_request_key"
    val MCC_RESULT_DATA = "mcc_result_data"

    val MCC_REQUEST_KEY_2 = "mcc_key_2"
    val MCC_RESULT_DATA_2 = "mcc_data_2"
}
