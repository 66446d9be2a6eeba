// Device stand-in (see stubs/README.md): the Android keystore, which Robolectric does not provide.
// A JCA provider named "AndroidKeyStore" that generates AES keys under the alias of their
// KeyGenParameterSpec, keeps them in memory for the life of the process, and offers the
// "AES/CBC/PKCS7Padding" cipher the keystore offers on a device (PKCS#7 and PKCS#5 padding are the
// same for AES). User authentication is not enforced: the biometric prompt stands in for it.
package stubs.device

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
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
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Generator stores each new key under its spec's alias in secretKeys, Store reads and deletes from
 * that map, and CbcPkcs7 runs the caller's key through SunJCE's AES/CBC/PKCS5Padding.
 */
object AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "Android keystore stand-in") {
    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
        put("Cipher.AES/CBC/PKCS7Padding", CbcPkcs7::class.java.name)
    }

    /** Registers the provider once per process. */
    @JvmStatic
    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")

        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")

        /**
         * The key is always 256 bits, whatever size the spec asks for, and its bytes can be read,
         * unlike the Android keystore, whose keys give null from getEncoded.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { secretKeys[alias!!] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineContainsAlias(alias: String) = secretKeys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) {
            secretKeys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = secretKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = unsupported()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = unsupported()
        private fun unsupported(): Nothing = throw UnsupportedOperationException()
    }

    class CbcPkcs7 : CipherSpi() {
        private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE")

        override fun engineSetMode(mode: String) {}
        override fun engineSetPadding(padding: String) {}
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key, random)
        /**
         * A caller's IV is accepted for encryption here, unlike the Android keystore, which by
         * default refuses one and picks its own.
         */
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? = cipher.update(input, inputOffset, inputLen)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.update(input, inputOffset, inputLen, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray =
            cipher.doFinal(input ?: ByteArray(0), inputOffset, inputLen)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.doFinal(input ?: ByteArray(0), inputOffset, inputLen, output, outputOffset)
    }
}
