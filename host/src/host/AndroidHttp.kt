// The host's part: the phone's plain-HTTP URL connections behave as Android's do. Under Robolectric
// `URL.openConnection` hands out the JDK's connection, which refuses a request body unless
// `setDoOutput(true)` was called; Android's lets a POST write its body without it (Adobe Mobile
// posts its hits so). Everything else goes to the JDK's connection unchanged.
package host

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

object AndroidHttp {
    /** Installs the phone's http handler once for the JVM (URL takes one factory only). */
    fun install() {
        // The guard lives in a system property, which the whole JVM shares, and not in a field of
        // this object. URL accepts a stream handler factory only once and throws an Error on a
        // second call.
        if (System.getProperty(INSTALLED) != null) return
        System.setProperty(INSTALLED, "true")
        val jdk = URL("http://localhost/") // keeps the JDK's own http handler for the connections below
        // Returning null for any protocol other than http leaves that protocol on URL's default
        // handler. Only plain http connections get wrapped.
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "http") null else object : URLStreamHandler() {
                // Rebuilding the URL against `jdk` reuses `jdk`'s handler, which URL does when the
                // protocols match. The request therefore opens the JDK's connection instead of
                // coming back through this factory.
                override fun openConnection(u: URL): URLConnection =
                    Connection(URL(jdk, u.toExternalForm()).openConnection() as HttpURLConnection)
            }
        }
    }

    private const val INSTALLED = "host.androidHttp"

    /**
     * The inherited HttpURLConnection state is never used: each call goes to `jdk`. A method left
     * out of this list would read the wrapper's own unset fields instead of the real connection's.
     */
    private class Connection(private val jdk: HttpURLConnection) : HttpURLConnection(jdk.url) {
        override fun getOutputStream(): OutputStream {
            // This must run before `jdk.outputStream`, since the JDK's connection refuses a body
            // while doOutput is false. For example, a POST that never called setDoOutput gets it
            // set here and then writes. A GET is left as it is, so the JDK still refuses its body.
            if (!jdk.doOutput && jdk.requestMethod in setOf("POST", "PUT", "PATCH")) jdk.doOutput = true
            return jdk.outputStream
        }
        /**
         * Connecting through `jdk` leaves the wrapper's own connected flag false. Connection state
         * is read only from `jdk`.
         */
        override fun connect() = jdk.connect()
        override fun disconnect() = jdk.disconnect()
        override fun usingProxy() = jdk.usingProxy()
        override fun setRequestMethod(method: String) { jdk.requestMethod = method }
        override fun getRequestMethod(): String = jdk.requestMethod
        override fun setRequestProperty(key: String, value: String?) = jdk.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = jdk.addRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = jdk.getRequestProperty(key)
        override fun getRequestProperties() = jdk.requestProperties
        override fun setConnectTimeout(timeout: Int) { jdk.connectTimeout = timeout }
        override fun getConnectTimeout() = jdk.connectTimeout
        override fun setReadTimeout(timeout: Int) { jdk.readTimeout = timeout }
        override fun getReadTimeout() = jdk.readTimeout
        override fun setDoOutput(doOutput: Boolean) { jdk.doOutput = doOutput }
        override fun getDoOutput() = jdk.doOutput
        override fun setDoInput(doInput: Boolean) { jdk.doInput = doInput }
        override fun getDoInput() = jdk.doInput
        override fun setUseCaches(useCaches: Boolean) { jdk.useCaches = useCaches }
        override fun getUseCaches() = jdk.useCaches
        override fun setInstanceFollowRedirects(follow: Boolean) { jdk.instanceFollowRedirects = follow }
        override fun getInstanceFollowRedirects() = jdk.instanceFollowRedirects
        override fun setChunkedStreamingMode(chunkLength: Int) = jdk.setChunkedStreamingMode(chunkLength)
        override fun setFixedLengthStreamingMode(contentLength: Int) = jdk.setFixedLengthStreamingMode(contentLength)
        override fun setFixedLengthStreamingMode(contentLength: Long) = jdk.setFixedLengthStreamingMode(contentLength)
        override fun getInputStream() = jdk.inputStream
        override fun getErrorStream() = jdk.errorStream
        override fun getResponseCode() = jdk.responseCode
        override fun getResponseMessage(): String? = jdk.responseMessage
        override fun getHeaderField(name: String?): String? = jdk.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = jdk.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = jdk.getHeaderFieldKey(n)
        override fun getHeaderFields() = jdk.headerFields
        override fun getContentLength() = jdk.contentLength
        override fun getContentType(): String? = jdk.contentType
        override fun getContentEncoding(): String? = jdk.contentEncoding
        /**
         * This returns the rebuilt URL, whose external form matches the one the app opened.
         */
        override fun getURL(): URL = jdk.url
    }
}
