package com.zenmeria.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenmeria.onboarding.web.InteropEventManager
import host.Phone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import stubs.backend.Client
import java.net.URLEncoder

/**
 * The page of a form the app shows in a web view, doing what its script does on a device (Robolectric
 * runs no page): it sends the app events through the page's bridge, keeps what the app sends it, and
 * posts what the client enters to its submit path, then sends the app the event the answer names.
 */
class FormPage(private val phone: Phone) {
    val webView: WebView get() = views(phone.activity.window.decorView).filterIsInstance<WebView>().first()
    val url: String get() = shadowOf(webView).lastLoadedUrl
    /** What the app sent the page, first first. */
    val received = mutableListOf<String>()

    fun send(event: String) {
        val bridge = shadowOf(webView).getJavascriptInterface(InteropEventManager.INTERFACE_NAME)
        bridge.javaClass.getDeclaredMethod("handleUrl", String::class.java).apply { isAccessible = true }
            .invoke(bridge, URLEncoder.encode(event, "UTF-8"))
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        // Runs the page's events until the app is quiet, for ten seconds at most (a stream may keep it busy)
        val deadline = System.currentTimeMillis() + 10_000
        while (quiet < 20 && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) {
                quiet++
                Thread.sleep(50)
            } else {
                quiet = 0
                looper.runOneTask()
                shadowOf(webView).lastEvaluatedJavascript?.let { if (received.lastOrNull() !== it) received += it }
            }
        }
        phone.pause(500)
    }

    /** Loads, then submits [fields] with the token the app gave the page. */
    fun fillIn(fields: Map<String, Any?>) {
        send("app/loaded")
        val cst = received.lastOrNull { it.startsWith("IG.NativeInterop.toWeb('cst/set'") }?.substringAfter(",'")?.substringBefore("'")
        val request = Request.Builder().url(url.substringBefore('?') + "/submit?" + url.substringAfter('?', ""))
            .post(mapper.writeValueAsString(fields).toRequestBody("application/json".toMediaType()))
            .apply { cst?.let { header("CST", it) } }
            .build()
        val answer = OkHttpClient().newCall(request).execute().use { mapper.readTree(it.body!!.string()) }
        send(answer.path("event").asText() + (answer.get("data")?.takeUnless { it.isNull }?.let { "?data=$it" } ?: ""))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private companion object {
        val mapper = ObjectMapper()
    }
}

/** Opens the app from the launcher and logs in as [client], whom the stand-in knows from now on. */
fun Phone.logIn(client: Client): Phone {
    synchronized(backend.state) { backend.state.clients += client }
    launch()
    type("username", client.username)
    type("password", client.password)
    tap("login")
    pause(3000)
    return this
}

/** What the system's file chooser does when the client picks a photo: hands it back to the screen that asked for it. */
fun Phone.picksPhoto(name: String) {
    val photo = java.io.File(activity.cacheDir, "$name.png")
    photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == android.content.Intent.ACTION_CHOOSER }
    shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
    pause(500)
}

/** Waits, as a user would, until [target] shows (at most five seconds). */
fun Phone.waitFor(target: String): Phone {
    val end = System.currentTimeMillis() + 5000
    while (find(target) == null && System.currentTimeMillis() < end) pause(100)
    return this
}

/** Taps the row of a list (a list view's item) that shows [text], as a finger on it does. */
fun Phone.tapListItem(text: String) {
    tap(text)
    pause(300)
}
