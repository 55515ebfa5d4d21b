/*
 * Builds the Koin module that provides networking for the abo feature. It registers a Gson
 * instance with klock date adapters, an OkHttp client and a Retrofit instance built from both. All
 * three share the "okhttp-abo" qualifier, and Koin tells them apart by type. A Context must
 * already be in the graph.
 */
package de.lorrerel.abo.di.modules

import android.content.Context
import com.google.gson.GsonBuilder
import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import de.lorrerel.abo.AboInterface
import de.lorrerel.shared.BuildDependentHandlerImpl
import de.lorrerel.shared.network.gson.DateTimeTypeAdapter
import de.lorrerel.shared.network.gson.DateTimeTzTypeAdapter
import de.lorrerel.shared.network.gson.DateTypeAdapter
import de.lorrerel.shared.utils.IStringProvider
import de.lorrerel.shared.utils.StringProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

fun aboNetworkingModule(url: String, aboInterface: AboInterface): Module = module {
    single<IStringProvider> { StringProvider(get<Context>()) }
    single(named(name = "okhttp-abo")) {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
            .registerTypeAdapter(DateTimeTz::class.java, DateTimeTzTypeAdapter())
            .create()
    }

    // Registers the client as a factory, so each lookup builds a new client. The Retrofit single
    // resolves it once.
    factory(named("okhttp-abo")) {
        val flipperHandler = BuildDependentHandlerImpl(get<Context>())

        OkHttpClient()
            .newBuilder()
            .addInterceptor(aboInterface.tokenRefreshInterceptor)
            .addNetworkInterceptor(HttpLoggingInterceptor { message ->
                Timber.tag("OkHttp").d(message)
            }.apply { level = HttpLoggingInterceptor.Level.BODY })
            .also {
                // The build-dependent handler can add its own interceptor before build().
                flipperHandler.addFlipperNetworkInterceptor(it)
            }
            .build()
    }

    single(named(name = "okhttp-abo")) {
        Retrofit.Builder()
            .client(get(named(name = "okhttp-abo")))
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(get(named(name = "okhttp-abo"))))
            .build()
    }
}
