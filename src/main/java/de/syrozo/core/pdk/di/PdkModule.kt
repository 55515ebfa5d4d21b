/*
 * Wires the PDK feature for Dagger by binding each use case, both repositories and the settings
 * store from its interface to the injected Impl class. PdkApi is built from PdkServerConfig and
 * the HttpClient marked @PdkApiClient, which this module also provides. That client sends requests
 * over HTTPS to the configured pdkServer host, passes them through the OkHttp interceptors added
 * here, and converts JSON bodies with apiJson.
 */
package de.syrozo.core.pdk.di

import dagger.Module
import dagger.Provides

import de.torvero.common.di.PdkApiClient
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.apiJson
import de.syrozo.core.pdk.domain.config.PdkServerConfig
import de.syrozo.core.pdk.domain.datastore.PdkSettingsDataStore
import de.syrozo.core.pdk.domain.datastore.PdkSettingsDataStoreImpl
import de.syrozo.core.pdk.domain.webservice.PdkApi
import de.syrozo.core.pdk.repository.LocalPdkRepository
import de.syrozo.core.pdk.repository.LocalPdkRepositoryImpl
import de.syrozo.core.pdk.repository.RemotePdkRepository
import de.syrozo.core.pdk.repository.RemotePdkRepositoryImpl
import de.syrozo.core.pdk.usecase.FetchPdkList
import de.syrozo.core.pdk.usecase.FetchPdkListImpl
import de.syrozo.core.pdk.usecase.GetPdkDetailLink
import de.syrozo.core.pdk.usecase.GetPdkDetailLinkImpl
import de.syrozo.core.pdk.usecase.GetPdkSwitchState
import de.syrozo.core.pdk.usecase.GetPdkSwitchStateImpl
import de.syrozo.core.pdk.usecase.SavePdkSwitchState
import de.syrozo.core.pdk.usecase.SavePdkSwitchStateImpl
import de.syrozo.core.pdk.usecase.ToogleFavourite
import de.syrozo.core.pdk.usecase.ToogleFavouriteImpl

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import io.ktor.http.URLProtocol

import okhttp3.logging.HttpLoggingInterceptor

@Module
class PdkModule {

    @Provides
    fun providePdkUseCase(impl: FetchPdkListImpl): FetchPdkList = impl

    @Provides
    fun provideToogleFavouriteUseCase(
        impl: ToogleFavouriteImpl
    ): ToogleFavourite = impl

    @Provides
    fun providePdkDetailLinkUseCase(
        impl: GetPdkDetailLinkImpl
    ): GetPdkDetailLink = impl

    @Provides
    fun provideGetSwitchStateUseCase(
        impl: GetPdkSwitchStateImpl
    ): GetPdkSwitchState = impl

    @Provides
    fun provideSaveSwitchStateUseCase(
        impl: SavePdkSwitchStateImpl
    ): SavePdkSwitchState = impl

    @Provides
    fun providePdkRepository(
        impl: RemotePdkRepositoryImpl
    ): RemotePdkRepository = impl

    @Provides
    fun provideLocalPdkRepository(
        impl: LocalPdkRepositoryImpl
    ): LocalPdkRepository = impl

    /**
     * The qualifier selects the client built below rather than any other HttpClient in the graph.
     */
    @Provides
    fun providePdkApi(
        serverConfig: PdkServerConfig,
        @PdkApiClient pdkClient: HttpClient
    ): PdkApi {
        return PdkApi(serverConfig, pdkClient)
    }

    @Provides
    fun providePdkSettingsDataStore(impl: PdkSettingsDataStoreImpl): PdkSettingsDataStore = impl

    /**
     * This is unscoped, so Dagger calls it for each injection, and every PdkApi it builds gets its
     * own HttpClient and OkHttp engine.
     */
    @Provides
    @PdkApiClient
    fun providesPdkApiClient(
        serverConfig: PdkServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor,
    ): HttpClient = HttpClient(OkHttp) {
        // Only the protocol and host are preset here, and each request supplies everything else.
        defaultRequest {
            url.protocol = URLProtocol.HTTPS
            host = serverConfig.pdkServer
        }
        engine {
            addTimeout()
            // OkHttp runs application interceptors in the order they are added, so the error and
            // response-code interceptors wrap the logger. The logger records the request as they
            // leave it and sees the response before they do.
            addInterceptor(networkErrorInterceptor)
            addInterceptor(responseCodeInterceptor)
            // This changes the level on the injected logger object itself, and BODY logs full
            // headers and bodies.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            addInterceptor(httpLoggingInterceptor)
        }
        install(ContentNegotiation) {
            // Request and response bodies are encoded and decoded through kotlinx.serialization
            // with the apiJson settings.
            json(apiJson)
        }
    }
}
