/*
 * OkHttp interceptor that checks connectivity before each request and turns low-level socket
 * failures into the app's NetworkError types. Any other throwable that is not an IOException
 * leaves wrapped in one.
 */
package de.torvero.common.webservice

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.error.entity.NetworkError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkErrorInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
) : Interceptor {

    @Throws(Throwable::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs before the request is sent, so no call is attempted when there is no
        // usable network.
        if (!context.isConnected()) throw NetworkError.NoInternet
        return try {
            chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw NetworkError.ConnectionTimeout
        } catch (e: UnknownHostException) {
            throw NetworkError.ServerConnectionError
        } catch (e: ConnectException) {
            throw NetworkError.ServerConnectionError
        } catch (e: SocketException) {
            throw NetworkError.ServerConnectionError
        } catch (e: Throwable) {
            if (e is IOException) throw e
            throw e.mapToIoException()
        }
    }

    /**
     * Reports connected when the active network has any of the five listed transports, and offline
     * when there is no active network or no capabilities. Only the transport is checked, not
     * whether the network can actually reach a server.
     */
    private fun Context.isConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
            else -> false
        }
    }

    private fun Throwable.mapToIoException(): IOException {
        return IOException(this)
    }
}
