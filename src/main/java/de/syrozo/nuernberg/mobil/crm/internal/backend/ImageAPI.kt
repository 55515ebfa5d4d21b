/*
 * Declares Retrofit calls for file storage: requesting an upload, acknowledging it by PUT,
 * fetching download URL information as an array, and deleting a file.
 */
package de.syrozo.nuernberg.mobil.crm.internal.backend

import de.syrozo.nuernberg.mobil.crm.model.backend.storage.AcknowledgeUploadRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.AcknowledgeUploadResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.DownloadUrlTypeRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.DownloadUrlTypeResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.FileDeletionRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.RequestUploadRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.RequestUploadResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface ImageAPI {

    @PUT("api/crm/storage/file/acknowledgeupload/v1")
    suspend fun acknowledgeUpload(@Body request: AcknowledgeUploadRequest): AcknowledgeUploadResponse

    @POST("api/crm/storage/file/requestupload/file/v1")
    suspend fun requestUpload(@Body request: RequestUploadRequest): RequestUploadResponse

    /**
     * POST carries the lookup as a JSON body, and the reply is an array of responses rather than a
     * single one.
     */
    @POST("api/crm/storage/file/download/url/type/v1")
    suspend fun download(@Body request: DownloadUrlTypeRequest): Array<DownloadUrlTypeResponse>

    @HTTP(method = "DELETE", path = "api/crm/storage/file/delete/v1", hasBody = true)
    suspend fun deleteFile(@Body request: FileDeletionRequest): Response<Unit>

}
