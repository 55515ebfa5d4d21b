/*
 * Builds a BmmUserResponse from the first search record plus separately supplied names, birth date
 * and verification values; an empty list leaves record fields null.
 */
@file:JvmName("BmmUserSearchResponseKt")

package de.lorrerel.bmm.network.model.backend

import com.soywiz.klock.Date

@Suppress("FunctionName")
fun List<Data>.mapToBmmUser(
    firstName: String?,
    lastName: String?,
    birthDate: Date?,
    verificationData: Map<String, BmmVerificationFieldValue>?
) = BmmUserResponse(
    getOrNull(0)?.distinguishingmark,
    getOrNull(0)?.id,
    getOrNull(0)?.mastercontractid,
    getOrNull(0)?.status,
    getOrNull(0)?.userid,
    firstName,
    lastName,
    birthDate,
    verificationData
)
