/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory map. A key generated with a KeyGenParameterSpec is stored under the spec's alias, and
 * the KeyStore then returns it by that alias. install must run before the first lookup of that
 * provider. Only key entries are kept; certificates never are.
 */
package de.torvero.common.auth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore": this test provider keeps AES keys in memory so that the
 * app's EncryptedSharedPreferences (master key in the keystore) work in tests.
 */
object FakeAndroidKeyStore {
    /**
     * Synchronized because both SPIs reach it through this object; it is never cleared, so keys
     * last for the JVM.
     */
    val keys = Collections.synchronizedMap(HashMap<String, Key>())

    fun install() {
        // Repeated calls add nothing once a provider of that name exists, so every test class can
        // call install.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test keystore") {
                init {
                    // JCA creates these classes by reflection from their names, so they need
                    // public no-argument constructors.
                    put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
                    put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
                }
            })
        }
    }
}

class FakeKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = FakeAndroidKeyStore.keys
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    /**
     * Returns the current time on every call, not the time the entry was stored.
     */
    override fun engineGetCreationDate(alias: String): Date = Date()
    /**
     * Password and chain are ignored; only the key itself is kept.
     */
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }
    /**
     * toList takes a copy, so the enumeration is not affected by later changes to the map.
     */
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    /**
     * Store and load do nothing: nothing is persisted, and a load with null arguments succeeds.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}

class FakeAesKeyGenerator : KeyGeneratorSpi() {
    /**
     * The actual key material comes from the SunJCE AES generator.
     */
    private val delegate = KeyGenerator.getInstance("AES", "SunJCE")
    private var alias: String? = null

    override fun engineInit(random: SecureRandom?) = delegate.init(256)
    override fun engineInit(keysize: Int, random: SecureRandom?) = delegate.init(keysize)
    /**
     * Any spec other than a KeyGenParameterSpec fails the cast with ClassCastException.
     */
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        val spec = params as KeyGenParameterSpec
        alias = spec.keystoreAlias
        // A spec of 128 gives 128; 0 or less falls back to 256.
        delegate.init(if (spec.keySize > 0) spec.keySize else 256)
    }

    /**
     * The key is stored only if the spec overload set an alias; the other inits never clear an
     * alias set earlier.
     */
    override fun engineGenerateKey(): SecretKey =
        delegate.generateKey().also { key -> alias?.let { FakeAndroidKeyStore.keys[it] = key } }
}
