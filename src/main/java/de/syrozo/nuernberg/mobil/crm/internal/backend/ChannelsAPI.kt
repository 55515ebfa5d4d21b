/*
 * Declares the Retrofit endpoints for channel feeds: searching, joining, leaving and creating
 * groups, reading and posting content, looking up lift and line malfunction mappings, reading the
 * absence note, and reading and saving notification subscription settings. Each call is a suspend
 * function. All but one send a JSON body by POST; the exception is a bodiless GET for the absence
 * note. Paths are relative and resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package de.syrozo.nuernberg.mobil.crm.internal.backend

import de.syrozo.nuernberg.mobil.crm.model.backend.AbsenceNote
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.CreateContentRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.CreateContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchGroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SetAbsenceNoteRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.liftmalfunction.LiftMalfunctionMapping
import de.syrozo.nuernberg.mobil.crm.model.backend.liftmalfunction.SearchLiftMalfunctionMappingRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.LineMalfunctionMappingGroup
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.MissPublicationNotificationsConfig
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.MissPublicationNotificationsConfigPayload
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfig
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigPayload
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.SearchNotificationsConfigRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ChannelsAPI {

    /**
     * Returns a bare array, so with Retrofit a non-2xx status comes out as an HttpException thrown
     * from the call rather than as a value.
     */
    @POST("api/crm/feed/user-groups/search/v1")
    suspend fun searchUserGroups(@Body searchGroupsRequest: SearchUserGroupsRequest): Array<GroupResponse>

    @POST("api/crm/feed/group/search/v1")
    suspend fun searchGroups(@Body searchGroupRequest: SearchGroupRequest): SearchGroupResponse

    /**
     * Wrapping in Response<Unit> lets the caller check the status code itself, because Retrofit
     * does not throw for a non-2xx status here; any body is ignored.
     */
    @POST("api/crm/feed/group/join/v1")
    suspend fun joinGroup(@Body joinOrLeaveRequest: MembershipGroupRequest): Response<Unit>

    /**
     * Takes the same request type as joinGroup, so only the path decides whether membership is
     * added or removed.
     */
    @POST("api/crm/feed/group/leave/v1")
    suspend fun leaveGroup(@Body joinOrLeaveRequest: MembershipGroupRequest): Response<Unit>

    @POST("api/crm/feed/group/create/v1")
    suspend fun createGroup(@Body createGroupRequest: GroupRequest): GroupResponse

    @POST("api/crm/feed/content/search/v1")
    suspend fun getMessages(@Body searchMessagesRequest: SearchContentRequest): Array<ContentResponse>

    @POST("api/crm/feed/content/create/v1")
    suspend fun createMessage(@Body createMessageRequest: CreateContentRequest): CreateContentResponse

    @POST("api/crm/feed/lift-malfunction-mapping/search/v1")
    suspend fun getLiftUUID(@Body searchMessagesRequest: SearchLiftMalfunctionMappingRequest): Array<LiftMalfunctionMapping>

    @POST("api/crm/feed/line-malfunction-mapping-group/search/v1")
    suspend fun getLineUUID(@Body searchMessagesRequest: SearchLineMalfunctionMappingGroupRequest): Array<LineMalfunctionMappingGroup>

    /**
     * Same path as the overload below, but sent as a GET without a body. Kotlin tells the two
     * apart by parameter list, and Retrofit by the annotation on each method.
     */
    @GET("api/crm/absence/note/get/v1")
    suspend fun getAbsenceNotification(): AbsenceNote

    /**
     * POST variant that sends a SetAbsenceNoteRequest to the same get path and receives an
     * AbsenceNote back.
     */
    @POST("api/crm/absence/note/get/v1")
    suspend fun getAbsenceNotification(@Body groupRequest: SetAbsenceNoteRequest): AbsenceNote

    /**
     * Both notification search calls take the same request type and differ only in path and in the
     * element type of the returned array.
     */
    @POST("api/crm/feed/notifications-config/search/v1")
    suspend fun getSubscriptionStatus(@Body request: SearchNotificationsConfigRequest): Array<NotificationsConfig>

    /**
     * Save calls return Response<Unit> so that a failed save can be told apart by its status
     * without an exception.
     */
    @POST("api/crm/feed/notifications-config/save/v1")
    suspend fun changeSubscriptionStatus(@Body payload: NotificationsConfigPayload): Response<Unit>

    @POST("api/crm/feed/miss-publication-notifications-config/search/v1")
    suspend fun getSubscriptionConfig(@Body request: SearchNotificationsConfigRequest): Array<MissPublicationNotificationsConfig>

    @POST("api/crm/feed/miss-publication-notifications-config/save/v1")
    suspend fun changeSubscriptionConfig(@Body payload: MissPublicationNotificationsConfigPayload): Response<Unit>
}
