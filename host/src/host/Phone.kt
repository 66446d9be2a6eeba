// The host's part of a run under Robolectric: it plays the phone and its activity manager around the
// app. It starts the backend stand-in and points the app at it through the hosts setting, opens the
// launcher activity as a phone would, starts each activity the app asks for, and finishes and
// resumes them as the app and the back key say. No logic of the app lives here.
package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PermissionInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.device.AndroidKeyStore
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

class Phone(val backend: Backend = startedBackend) {
    // Play services is on the phone before the app (created here when the test asks for it lazily)
    private val app: Application = installPlayServices().let { RuntimeEnvironment.getApplication() }
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        opened += this
        // The phone's keystore, which Robolectric does not have
        AndroidKeyStore.install()
    }

    val activity: Activity get() = stack.last().get()

    /** Opens the app from the launcher icon. */
    fun launch(): Phone {
        installProviders()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        start(launcher.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
        return this
    }

    /** Opens the app from an intent from outside, such as a deep link. */
    fun open(intent: Intent): Phone {
        installProviders()
        start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
        return this
    }

    fun tap(target: String) {
        val view = find(target) ?: error("nothing to tap: $target")
        if (!view.performClick()) {
            generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
        }
        settle()
    }

    fun type(target: String, text: String) {
        val view = find(target) as? EditText ?: error("no field: $target")
        view.requestFocus()
        view.setText(text)
        settle()
    }

    fun back() {
        val dialog = roots().lastOrNull()?.takeIf { it !== activity.window.decorView }
        if (dialog != null) {
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        } else {
            activity.onBackPressed()
        }
        settle()
    }

    /** Lets time pass: the app's own threads run, and the main thread handles what they post. */
    fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(STEP_MILLIS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            follow()
        }
    }

    /** Every visible view of every window, top window last: id, class, text, state. */
    fun screen(): String = buildString {
        appendLine("== ${activity.javaClass.name}")
        roots().forEach { root -> describe(root, 0, this) }
        ShadowToast.getTextOfLatestToast()?.let { appendLine("toast: $it") }
    }

    /** Draws the top window into a PNG under target/shots. */
    fun shot(name: String): File {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/shots/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        return roots().reversed().asSequence().mapNotNull { root ->
            (if (id != 0) visible(root).firstOrNull { it.id == id } else null)
                ?: visible(root).firstOrNull { it is TextView && it.text?.toString() == target }
        }.firstOrNull()
    }

    fun texts(): List<String> = roots().flatMap { root -> visible(root).filterIsInstance<TextView>().map { it.text.toString() } }

    /** Leaves the app as a user closing it would: its activities stop and are destroyed, and the process goes to the background. */
    private fun close() {
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A test's rule: closes the app it opened at its end, so that none of the app's work runs on into the next test. */
    class Closing : org.junit.rules.ExternalResource() {
        override fun after() {
            opened.forEach { it.close() }
            opened.clear()
            endProcess()
        }
    }

    private fun settle() {
        repeat(SETTLE_ROUNDS) {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
        }
    }

    /** Starts the activities the app asked for and drops the ones it finished. */
    private fun follow() {
        while (true) {
            // Robolectric hands the started intents back last first: they start in the order asked.
            val asked = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            if (asked.isEmpty()) break
            asked.forEach { start(it) }
        }
        while (stack.size > 1 && stack.last().get().isFinishing) {
            val finished = stack.removeAt(stack.size - 1).pause().stop()
            stack.last().start()
            deliverResult(finished.get(), stack.last().get())
            stack.last().resume()
            finished.destroy()
        }
        stack.filter { it.get().isFinishing && it !== stack.last() }.forEach {
            stack.remove(it)
            it.destroy()
        }
    }

    /**
     * Creates the content providers the manifest lists, as the phone does when it starts the app's
     * process (Robolectric leaves them out): lifecycle-process's initializer among them.
     */
    private fun installProviders() {
        if (providersInstalledFor === app) return
        providersInstalledFor = app
        grantInstallPermissions()
        // The platform keeps the connectivity broadcast sticky: a receiver learns at registration that the phone is online
        app.sendStickyBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        AndroidHttp.install()
        newProcessLifecycle()
        // FileProvider keeps each authority's roots (under the data directory) in a static cache: a new process starts without it
        (Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val flags = android.content.pm.PackageManager.GET_PROVIDERS or android.content.pm.PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach { info ->
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as android.content.ContentProvider
            provider.attachInfo(app, info)
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(info.authority, provider)
        }
    }

    /**
     * Grants the permissions the manifest asks for that the platform grants at install: its normal
     * ones, by the platform's own manifest. Dangerous ones wait for the user, as on a device.
     */
    private fun grantInstallPermissions() {
        val requested = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions ?: return
        val platform = android.content.res.Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml")
        val normal = mutableSetOf<String>()
        while (platform.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            if (platform.eventType == org.xmlpull.v1.XmlPullParser.START_TAG && platform.name == "permission" &&
                platform.getAttributeIntValue(ANDROID, "protectionLevel", 0) and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_NORMAL) {
                normal += platform.getAttributeValue(ANDROID, "name")
            }
        }
        shadowOf(app).grantPermissions(*requested.filter { it in normal }.toTypedArray())
    }

    /**
     * Each app a test creates stands for a new process, but Robolectric keeps the statics of the
     * last one: lifecycle-process's dispatcher and the process owner's counts start over, to be
     * attached to this app by its initializer (the owner keeps the observers this app added).
     */
    private fun newProcessLifecycle() {
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized")
            .apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("mStartedCounter", 0)
        set("mResumedCounter", 0)
        set("mPauseSent", true)
        set("mStopSent", true)
    }

    private fun start(intent: Intent) {
        val resolved = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
        if (resolved == null) {
            println("-> outside the app: $intent")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { it.pause().stop().destroy() }
            stack.clear()
        }
        stack.lastOrNull()?.pause()
        val request = requestOf(intent)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(resolved) as Class<Activity>, intent).setup()
        request?.let { requests[controller.get()] = it }
        stack.lastOrNull()?.stop()
        stack += controller
        println("-> ${controller.get().javaClass.simpleName}")
    }

    @Suppress("UNCHECKED_CAST")
    /** The caller's target and request code of an activity started for a result. */
    private val requests = mutableMapOf<Activity, Pair<String?, Int>>()

    private fun requestOf(intent: Intent): Pair<String?, Int>? {
        val instrumentation = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowInstrumentation>(
            org.robolectric.shadows.ShadowInstrumentation.getInstrumentation())
        val codes = org.robolectric.shadows.ShadowInstrumentation::class.java.getDeclaredField("intentRequestCodeMap")
            .apply { isAccessible = true }.get(instrumentation) as Map<*, *>
        val entry = codes[Intent.FilterComparison(intent)] ?: return null
        fun field(name: String) = entry.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(entry)
        return (field("target") as String? to field("requestCode") as Int).takeIf { it.second >= 0 }
    }

    /** Hands a finished activity's result to the activity that started it for one, as the phone's activity manager does. */
    private fun deliverResult(finished: Activity, caller: Activity) {
        val (target, requestCode) = requests.remove(finished) ?: return
        shadowOf(caller).internalCallDispatchActivityResult(target, requestCode, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isShown }.ifEmpty { listOf(activity.window.decorView) }
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visible(group.getChildAt(it)) } } ?: emptyList())

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        val state = listOfNotNull(
            if (!view.isEnabled) "disabled" else null,
            (view as? Checkable)?.let { if (it.isChecked) "checked" else "unchecked" },
        )
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(id ?: "-").append(" ").append(view.javaClass.simpleName)
            text?.let { out.append(" \"").append(it.replace("\n", "\\n")).append('"') }
            state.forEach { out.append(" [").append(it).append(']') }
            out.appendLine()
        }
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { describe(group.getChildAt(it), depth + 1, out) } }
    }

    companion object {
        private const val STEP_MILLIS = 50L
        private const val SETTLE_ROUNDS = 5
        private const val ANDROID = "http://schemas.android.com/apk/res/android"

        /** The settings the app's hosts come from (IgHosts). */
        const val HOSTS_SETTING = "app.hosts.url"
        const val STREAMING_HOSTS_SETTING = "app.hosts.streaming"
        /** The remote dealer services' server (RemoteDealingFacadeFactory). */
        const val REMOTE_DEALING_SERVER_SETTING = "app.hosts.grpc"
        /** Swrve's server (SwrveDelegate): the backend stand-in's Swrve endpoints. */
        const val SWRVE_SERVER_SETTING = "app.hosts.swrve"
        /** Adobe's tracking server (AdobeDelegate): the backend stand-in's Adobe endpoint. */
        const val ADOBE_SERVER_SETTING = "app.hosts.adobe"

        /**
         * The app's process ends: the trackers' SDK statics go with it, so the next app starts its
         * own. Adobe Mobile keeps its config, hit queue and lifecycle; AppsFlyer its instance and the
         * activity watcher bound to the first app (under the served SDK's obfuscated names); Firebase
         * its apps and the instance ID's store, which holds the token Play services gave that install.
         */
        fun endProcess() {
            fun drop(type: String, vararg fields: Pair<String, Any?>) = fields.forEach { (name, value) ->
                Class.forName("com.adobe.mobile.$type").getDeclaredField(name).apply { isAccessible = true }.set(null, value)
            }
            drop("MobileConfig", "_instance" to null, "_userDefinedInputStream" to null)
            drop("AnalyticsWorker", "_instance" to null, "baseURL" to null, "analyticsGetBaseURL_pred" to true)
            drop("Lifecycle", "lifecycleHasRun" to false)
            // A setter found by name and type: listing AppsFlyerLib's fields would load types the app leaves out
            fun set(type: Class<*>, name: String, value: Any?) = java.lang.invoke.MethodHandles.privateLookupIn(type, java.lang.invoke.MethodHandles.lookup())
                .findStaticSetter(type, name, type).invoke(value)
            val appsFlyer = com.appsflyer.AppsFlyerLib::class.java
            set(appsFlyer, "\u02BD\u0971", appsFlyer.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
            set(Class.forName("com.appsflyer.s"), "\u02CB", null)
            com.google.firebase.FirebaseApp.clearInstancesForTest()
            com.google.firebase.iid.FirebaseInstanceId::class.java.declaredFields
                .single { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type.name.startsWith("com.google.firebase.iid.") }
                .apply { isAccessible = true }.set(null, null)
        }

        /**
         * Google Play services as a phone has them: its instance ID service, which Firebase binds to
         * (GmsCore's c2dm REGISTER service, over a Messenger), answers each token request with a token
         * made for this install (its Firebase installation id and a random part).
         */
        private fun installPlayServices() {
            val playServices = "com.google.android.gms"
            org.robolectric.shadows.ShadowPackageManager().installPackage(android.content.pm.PackageInfo().apply {
                packageName = playServices
                @Suppress("DEPRECATION")
                versionCode = 20_000_000
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = playServices }
            })
            val token = "${java.util.UUID.randomUUID()}".replace("-", "")
            val service = android.os.Messenger(android.os.Handler(Looper.getMainLooper()) { request ->
                val install = request.data.getBundle("data")?.getString("appid")
                request.replyTo.send(android.os.Message.obtain().apply {
                    arg1 = request.arg1
                    data = android.os.Bundle().apply { putBundle("data", android.os.Bundle().apply { putString("registration_id", "$install:$token") }) }
                })
                true
            })
            val instrumentation = org.robolectric.shadows.ShadowInstrumentation::class.java
            instrumentation.getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent", Intent::class.java,
                android.content.ComponentName::class.java, android.os.IBinder::class.java).apply { isAccessible = true }
                .invoke(org.robolectric.shadow.api.Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()),
                    Intent("com.google.android.c2dm.intent.REGISTER").setPackage(playServices),
                    android.content.ComponentName(playServices, "$playServices.iid.InstanceIdService"), service.binder)
        }

        private var ports: List<Int>? = null
        private val opened = mutableListOf<Phone>()
        private var providersInstalledFor: Application? = null

        /**
         * Points the settings at the backend stand-in before the app is created (the app reads its
         * hosts in onCreate): a test class that starts the app calls it from its @BeforeClass. The
         * stand-in itself starts with the first [Phone], on the ports given here.
         */
        fun pointAppAtBackend() {
            val ports = ports ?: List(3) { ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort } }.also { ports = it }
            System.setProperty(HOSTS_SETTING, "http://127.0.0.1:${ports[0]}")
            System.setProperty(STREAMING_HOSTS_SETTING, "http://127.0.0.1:${ports[1]}")
            System.setProperty(REMOTE_DEALING_SERVER_SETTING, "127.0.0.1:${ports[2]}")
            System.setProperty(SWRVE_SERVER_SETTING, "http://127.0.0.1:${ports[0]}/swrve")
            System.setProperty(ADOBE_SERVER_SETTING, "http://127.0.0.1:${ports[0]}/adobe")
        }

        /** One backend stand-in for the whole run, pointed at by the settings. */
        val startedBackend: Backend by lazy {
            pointAppAtBackend()
            ports!!.let { Backend().start(it[0], it[1], it[2]) }
        }
    }
}
