/*
 * Groups typed Ktor resource routes for customer account endpoints; the nested class maps to the
 * account deletion path.
 */
package de.rendavia.mobileservice.customer.resource

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * Customer account endpoints.
 */
internal class CustomerResource {

    @Serializable
    @Resource("/index.php/mobileService/customer/accountDeletion")
    class AccountDeletion
}
