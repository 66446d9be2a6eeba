/*
 * Reads a JSON file from the app's assets and turns it into an object of the requested class. The
 * file name is checked before the asset is opened, and the open call is handed to parseJson as a
 * lambda.
 */
package com.ig.android.core.base.json

import android.content.res.AssetManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.parseJson
import javax.inject.Inject

class AssetsJsonFileReader @Inject constructor(
        private val assetManager: AssetManager,
        private val objectMapper: ObjectMapper
) {

    /**
     * Throws when the name is blank or, ignoring case, lacks the .json ending; "a.JSON" passes,
     * "a.txt" fails.
     */
    @Throws(IllegalArgumentException::class)
    private fun checkJsonFileName(fileName: String) {
        when {
            fileName.isBlank() -> throw IllegalArgumentException("File name not specified")
            !fileName.toLowerCase().endsWith(JSON_EXT) -> throw IllegalArgumentException("File: $fileName is not JSON")
        }
    }

    fun <Value : Any> readValue(fileName: String, resultClass: Class<Value>): Value {
        checkJsonFileName(fileName)
        return parseJson({ assetManager.open(fileName) }, objectMapper, resultClass)
    }

    companion object {
        const val JSON_EXT = ".json"
    }
}
