/*
 * Builds a Koin module that wires the backend HTTP stack for the given url and BmmInterface. A
 * Gson instance, an OkHttpClient and a Retrofit instance share one qualifier, and Koin tells them
 * apart by type. Retrofit takes the client and Gson from the container. The three API interfaces
 * are then created from that one Retrofit, so they share the base url, interceptors and JSON
 * settings.
 */
package de.lorrerel.bmm.di.modules

import com.google.gson.GsonBuilder
import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import de.lorrerel.bmm.BmmInterface
import de.lorrerel.bmm.network.api.BmmRetrofitApi
import de.lorrerel.bmm.network.api.mcc.MccRetrofitApi
import de.lorrerel.bmm.network.auth.BmmAuthManager
import de.lorrerel.bmm.network.model.backend.BmmVerificationFieldValue
import de.lorrerel.bmm.network.model.backend.BmmVerificationFieldValueDeserializer
import de.lorrerel.bmm.network.model.backend.BmmVerificationFieldValueSerializer
import de.lorrerel.shared.BuildDependentHandlerImpl
import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.gson.DateTimeTypeAdapter
import de.lorrerel.shared.network.gson.DateTimeTzTypeAdapter
import de.lorrerel.shared.network.gson.DateTypeAdapter
import de.lorrerel.shared.utils.IStringProvider
import de.lorrerel.shared.utils.StringProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

fun bmmKoinRetrofitModule(
    url: String,
    bmmInterface: BmmInterface,
) = module {

    single<IStringProvider> { StringProvider(get()) }

    single {
        BmmAuthManager(bmmInterface)
    }

    // The Retrofit converter below uses this Gson, so these adapters decide how klock dates and
    // verification field values are read and written in every API call.
    single(named("okhttp-bmm")) {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
            .registerTypeAdapter(DateTimeTz::class.java, DateTimeTzTypeAdapter())

            .registerTypeAdapter(BmmVerificationFieldValue::class.java, BmmVerificationFieldValueDeserializer())
            .registerTypeAdapter(BmmVerificationFieldValue::class.java, BmmVerificationFieldValueSerializer())
            .create()
    }

    // A factory gives a new client on each lookup, but the Retrofit singleton resolves it only
    // once.
    factory(named("okhttp-bmm")) {
        val buildDependentHandlerImpl = BuildDependentHandlerImpl(get())
        val builder = OkHttpClient()
            .newBuilder()
            .addInterceptor(bmmInterface.tokenRefreshInterceptor)
        // Application interceptors run before network interceptors, so this logger sees requests
        // after the token refresh interceptor has run. It logs full bodies at debug level under
        // the OkHttp tag. let hands the logger to addNetworkInterceptor, which returns the
        // builder.
        val okHttpClient = HttpLoggingInterceptor {
            Timber.tag("OkHttp").d(it)
        }.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }.let(builder::addNetworkInterceptor)
        buildDependentHandlerImpl.addFlipperNetworkInterceptor(okHttpClient)
        okHttpClient.build()
    }

    single(named("okhttp-bmm")) {
        Retrofit.Builder()
            .client(get(named("okhttp-bmm")))
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(get(named("okhttp-bmm"))))
            .build()
    }

    single { (get<Retrofit>(named("okhttp-bmm"))).create(BmmRetrofitApi::class.java) }
    single { (get<Retrofit>(named("okhttp-bmm"))).create(UsersAPI::class.java) }
    single { (get<Retrofit>(named("okhttp-bmm"))).create(MccRetrofitApi::class.java) }
}
