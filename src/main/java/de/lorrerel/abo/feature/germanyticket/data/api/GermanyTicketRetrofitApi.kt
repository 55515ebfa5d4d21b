/*
 * Declares the Retrofit endpoints for searching and terminating subscription contracts, loading
 * termination dates, looking up customer data and verifying a purchase; each one is a POST with a
 * serialized body. Every call is suspend and returns Retrofit's Response, so callers must check
 * the HTTP status and a possibly null body themselves.
 */
package de.lorrerel.abo.feature.germanyticket.data.api

import com.soywiz.klock.Date

import de.lorrerel.abo.feature.abo.data.model.EmptyRequest
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomerResponse
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketPurchaseVerificationResponse
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchRequest
import de.lorrerel.abo.feature.germanyticket.data.model.DT
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionSearchResponse
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionTerminationRequest
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketTerminationDatesRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GermanyTicketRetrofitApi {

    /**
     * The body is a DT.Query whose filter is usually a DT.ComplexQuery of entries combined under
     * "$and"; results come back one page at a time.
     */
    @POST("/api/loyalty/subscription/contract/search/v1")
    suspend fun searchForGermanyTicketSubscriptions(
        @Body request: DT.Query
    ): Response<GermanyTicketSubscriptionSearchResponse>

    /**
     * Returns the selectable termination dates as klock Date values, so the converter configured
     * for this Retrofit instance must be able to parse them.
     */
    @POST("/api/loyalty/subscription/contract/get-termination-dates/v1")
    suspend fun loadTerminationDates(
        @Body request: GermanyTicketTerminationDatesRequest
    ): Response<List<Date>>

    @POST("/api/loyalty/subscription/contract/terminate/v1")
    suspend fun terminateGermanyTicket(
        @Body request: GermanyTicketSubscriptionTerminationRequest
    ): Response<GermanyTicketSubscriptionData>

    @POST("/api/loyalty/subscription/customer/search/v1")
    suspend fun getCustomerData(
        @Body request: CustomerSearchRequest
    ): Response<GermanyTicketCustomerResponse>

    /**
     * The body is an EmptyRequest, so this call sends no search or contract fields of its own.
     */
    @POST("/api/loyalty/subscription/contract/purchase-verify/v1")
    suspend fun verifyGermanyTicketPurchase(
        @Body request: EmptyRequest
    ): Response<GermanyTicketPurchaseVerificationResponse>

}
