/*
 * Builds a Koin module that wires the CRM messenger's networking: an AuthManager, two Gson
 * instances, two OkHttp clients, one Retrofit instance and the API objects created from it. The
 * qualified Retrofit pairs the token-refreshing, body-logging client with the Gson that handles
 * klock date types. StorageAPI instead gets the "-clean" client, which has no token interceptor
 * and logs only headers. Bindings of the same type are kept apart by qualifier, so each get must
 * name the qualifier its binding was registered under.
 */
package de.syrozo.nuernberg.mobil.crm.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import de.lorrerel.shared.BuildDependentHandlerImpl
import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.gson.DateTimeTypeAdapter
import de.lorrerel.shared.network.gson.DateTimeTzTypeAdapter
import de.lorrerel.shared.network.gson.DateTypeAdapter
import de.syrozo.nuernberg.mobil.crm.MessengerModuleInterface
import de.syrozo.nuernberg.mobil.crm.internal.backend.AuthManager
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.ImageAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Base for every qualifier here; the "-feed-cache" and "-clean" suffixes derive the others from
 * it.
 */
private const val CRM_QUALIFIER = "vag-crm"

@Suppress("DEPRECATION")
fun messengerKoinRetrofitModule(url: String,
                                messengerModuleInterface: MessengerModuleInterface) = module {

    single { AuthManager(messengerModuleInterface) }

    // As a single, this Gson is shared by all lookups; the adapters let klock Date, DateTime and
    // DateTimeTz values be serialized and parsed.
    single(named(CRM_QUALIFIER)) {
        GsonBuilder().apply {
            registerTypeAdapter(Date::class.java, DateTypeAdapter())
            registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
            registerTypeAdapter(DateTimeTz::class.java, DateTimeTzTypeAdapter())
        }.create()
    }

    // A plain Gson without the klock adapters, kept under its own qualifier so it does not clash
    // with the one above.
    single(named(CRM_QUALIFIER + "-feed-cache")) {
        GsonBuilder().create()
    }


    // A factory builds a new client on each lookup, but the Retrofit single resolves it once, so
    // every API made from that Retrofit shares one client.
    factory(named(CRM_QUALIFIER)) {
        val okhttpClientBuilder = BuildDependentHandlerImpl(get()).run {
            OkHttpClient().newBuilder().apply {
                addInterceptor(messengerModuleInterface.tokenRefreshInterceptor)
                addNetworkInterceptor(HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }.apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
                addFlipperNetworkInterceptor(this)
            }
        }
        return@factory okhttpClientBuilder.build()
    }

    // This client has no token refresh interceptor, logs no bodies, and allows 30 seconds for
    // reads and writes.
    factory(named(CRM_QUALIFIER + "-clean")) {
        val okhttpClientBuilder = BuildDependentHandlerImpl(get()).run {
            OkHttpClient().newBuilder().apply {
                addNetworkInterceptor(HttpLoggingInterceptor { message -> Timber.tag("OkHttp4Files").d(message) }.apply {
                    level = HttpLoggingInterceptor.Level.HEADERS
                })
                addFlipperNetworkInterceptor(this)
            }.writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        }
        okhttpClientBuilder.build()
    }

    // Retrofit rejects a base URL whose path does not end in "/", so the url parameter must
    // satisfy that.
    single(named(CRM_QUALIFIER)) {
        Retrofit.Builder().client(get<OkHttpClient>(named(CRM_QUALIFIER)))
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(get<Gson>(named(CRM_QUALIFIER))))
                .build()
    }

    factory<ChannelsAPI> { get<Retrofit>(named(CRM_QUALIFIER)).create(ChannelsAPI::class.java) }

    factory<ImageAPI> { get<Retrofit>(named(CRM_QUALIFIER)).create(ImageAPI::class.java) }

    factory<UsersAPI> { get<Retrofit>(named(CRM_QUALIFIER)).create(UsersAPI::class.java) }

    // Only the first argument is qualified; the other three are resolved by type from unqualified
    // bindings.
    factory { StorageAPI(get(named(CRM_QUALIFIER + "-clean")), get(), get(), get()) }

}
