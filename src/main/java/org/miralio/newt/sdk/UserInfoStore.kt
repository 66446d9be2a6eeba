/*
 * Keeps a JSON byte snapshot of a KeyValueStore. The snapshot is built once at construction and
 * rebuilt after every update block, so readers get cached bytes without re-encoding.
 */
package org.miralio.newt.sdk

import com.squareup.moshi.JsonWriter
import okio.buffer
import okio.sink
import java.io.ByteArrayOutputStream

class UserInfoStore(private val store: KeyValueStore) : UserInfoProvider {

    /**
     * This runs before the lateinit declaration below, which works because that property has no
     * initializer to overwrite the assigned bytes.
     */
    init {
        serialize()
    }

    @Synchronized
    fun update(block: (KeyValueStore) -> Unit) {
        block(store)
        serialize()
    }

    private lateinit var userInfo: ByteArray

    fun setUserInfo(value: ByteArray) {
        this.userInfo = value
    }

    override fun getUserInfo(): ByteArray {
        return synchronized(this) {
            this.userInfo
        }
    }

    private fun serialize() {
        val out = ByteArrayOutputStream()
        JsonWriter.of(out.sink().buffer()).apply {
            serializeNulls = true
            writeValue(store.get())
            flush()
            close()
        }
        val result = out.toByteArray()
        setUserInfo(result)
    }
}
