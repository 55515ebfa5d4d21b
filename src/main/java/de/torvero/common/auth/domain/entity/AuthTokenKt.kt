/*
 * Derives a Bearer authorization header and an anonymous-user check from a token's access JWT.
 */
@file:JvmName("AuthTokenKt")

package de.torvero.common.auth.domain.entity

import kotlin.text.split

public fun AuthToken.authorizationHeader(): String = "Bearer $accessToken"

/**
 * Splits the space-separated scope claim, and a null claim string becomes empty, which yields
 * false.
 */
public fun AuthToken.isAnonymous(): Boolean = accessToken.getClaim("scope")
  .asString()
  .orEmpty()
  .split(" ")
  .any { it == "requester:type:anonymous" }
