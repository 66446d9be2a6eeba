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
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsSpinner
import android.widget.AdapterView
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
import stubs.device.FingerprintSensor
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
        // The phone binds the app's services to it (Robolectric leaves them unbound by default)
        System.setProperty(BIND_REAL_SERVICES, "true")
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
        // The touch goes to the view, or to the first view around it that takes one: a clickable view or a list's row
        val touched = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || (it.parent is AdapterView<*> && it.parent !is AbsSpinner) } ?: view
        if (!touched.isEnabled) error("$target is disabled")
        val list = touched.parent as? AdapterView<*>
        if (list != null && !touched.isClickable) {
            val position = list.getPositionForView(touched)
            list.performItemClick(touched, position, list.getItemIdAtPosition(position))
        } else if (!view.performClick()) {
            generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
        }
        settle()
    }

    /**
     * A finger's swipe across the view (a list, a scroll view, a tab strip, a pager): it lands on the
     * view and moves [direction] by most of its height or width, through the view's touch events (a
     * bar drawn over part of a list takes no part), and the view scrolls or pages as it does under a
     * finger ("up": the finger moves up, and the list shows what lies below).
     */
    fun swipe(target: String, direction: String) {
        val view = find(target) ?: error("nothing to swipe: $target")
        val (dx, dy) = mapOf("up" to (0 to -1), "down" to (0 to 1), "left" to (-1 to 0), "right" to (1 to 0))[direction] ?: error("swipe up, down, left or right: $direction")
        val down = SystemClock.uptimeMillis()
        // From 80% of the way across to 20%, in ten moves a frame apart, as fast as a finger: the view flings on
        fun touch(action: Int, step: Int) = view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            view.width * (0.5f - dx * (0.3f - 0.06f * step)), view.height * (0.5f - dy * (0.3f - 0.06f * step)), 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        pause(1000)
    }

    fun type(target: String, text: String) {
        // The field itself, or the one it holds (a number field of a deal ticket holds its text field)
        val view = find(target)?.let { found -> visible(found).firstOrNull { it is EditText } } as? EditText ?: error("no field: $target")
        view.requestFocus()
        view.setText(text)
        settle()
    }

    fun back() {
        // The key goes to the focused window: the top one that takes focus
        val dialog = reached().last().takeIf { it !== activity.window.decorView }
        if (dialog != null) {
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            dialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        } else {
            activity.onBackPressed()
        }
        settle()
    }

    /** Lets time pass: the app's own threads run, the main thread handles what they post, and the screen draws its frames (a pager's scroll, a drawer's slide). */
    fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(STEP_MILLIS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            follow()
            roots().forEach { root -> root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
        }
    }

    /** A finger on the fingerprint sensor (the phone has one enrolled: [enrolFingerprint]). */
    fun finger() {
        FingerprintSensor.touch()
        settle()
    }

    /** The phone loses its network: the platform tells the app with its sticky connectivity broadcast. */
    fun offline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        network = network ?: connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        settle()
    }

    /** The phone's network comes back. */
    fun online() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network ?: return)
        network = null
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
    }

    private var network: android.net.NetworkInfo? = null

    /** Every visible view of every window, top window last: id, class, text, state. */
    fun screen(): String = buildString {
        appendLine("== ${activity.javaClass.name}")
        roots().forEach { root -> describe(root, 0, this) }
        ShadowToast.getTextOfLatestToast()?.let { appendLine("toast: $it") }
    }

    /** Draws the top window into a PNG under target/shots. */
    fun shot(name: String): File {
        val root = topWindow()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/shots/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The view on screen, in the windows a finger reaches, with the id, text or content description [target]. */
    fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        return reached().asSequence().mapNotNull { window ->
            val views = visible(window).filter(::onScreen)
            (if (id != 0) views.firstOrNull { it.id == id } else null)
                ?: views.firstOrNull { it is TextView && it.text?.toString() == target }
                ?: views.firstOrNull { it.contentDescription?.toString() == target }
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
            System.clearProperty(BIND_REAL_SERVICES)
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
        try {
            while (platform.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (platform.eventType == org.xmlpull.v1.XmlPullParser.START_TAG && platform.name == "permission" &&
                    platform.getAttributeIntValue(ANDROID, "protectionLevel", 0) and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_NORMAL) {
                    normal += platform.getAttributeValue(ANDROID, "name")
                }
            }
        } finally {
            platform.close()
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

    /**
     * Whether the view's middle, where a finger lands, lies sideways within each of its parents and
     * so on the screen: a pager's neighbouring page, or a tab scrolled past the tab strip's edge, is
     * laid out but off it.
     */
    private fun onScreen(view: View): Boolean {
        var x = view.width / 2f
        var child = view
        while (true) {
            val parent = child.parent as? ViewGroup ?: return true
            x += child.left + child.translationX - parent.scrollX
            if (x < 0 || x > parent.width) return false
            child = parent
        }
    }

    /**
     * The top activity's windows, top first: its dialogs and the popups over them and it, above its
     * own window (a dialog shown as the activity starts is added before the activity's window, and
     * still shows over it).
     */
    private fun windows(): List<View> {
        val own = roots().filter { params(it)?.token === activity.window.attributes.token }
        val over = roots().filter { root -> own.any { params(root)?.token === it.windowToken } }
        return (own + over).sortedBy { params(it)?.type }.reversed().ifEmpty { listOf(roots().last()) }
    }

    private fun params(window: View) = window.layoutParams as? WindowManager.LayoutParams

    private fun topWindow(): View = windows().first()

    /** The windows a touch reaches, top first: a window that takes no focus (a field's error popup) lets touches beside it through to the one below. */
    private fun reached(): List<View> {
        val windows = windows()
        val modal = windows.indexOfFirst { (params(it)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        return if (modal < 0) windows else windows.take(modal + 1)
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visible(group.getChildAt(it)) } } ?: emptyList())

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        val description = view.contentDescription?.toString()?.takeIf { it.isNotEmpty() && it != text }
        val state = listOfNotNull(
            if (!view.isEnabled) "disabled" else null,
            (view as? Checkable)?.let { if (it.isChecked) "checked" else "unchecked" },
        )
        if (id != null || text != null || description != null) {
            out.append("  ".repeat(depth)).append(id ?: "-").append(" ").append(view.javaClass.simpleName)
            text?.let { out.append(" \"").append(it.replace("\n", "\\n")).append('"') }
            description?.let { out.append(" (").append(it).append(')') }
            state.forEach { out.append(" [").append(it).append(']') }
            out.appendLine()
        }
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { describe(group.getChildAt(it), depth + 1, out) } }
    }

    companion object {
        private const val STEP_MILLIS = 50L
        private const val SETTLE_ROUNDS = 5
        private const val ANDROID = "http://schemas.android.com/apk/res/android"
        private const val BIND_REAL_SERVICES = "robolectric.bindRealServices"

        /** A phone with a fingerprint sensor and a finger enrolled (a test or the host asks for the sensor: @Config(shadows = [FingerprintSensor::class])). */
        fun enrolFingerprint() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true)
            org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowFingerprintManager>(app.getSystemService(android.hardware.fingerprint.FingerprintManager::class.java)).apply {
                setIsHardwareDetected(true)
                setDefaultFingerprints(1)
            }
            org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        }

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
            // Adobe's threads would outlive the app here and read the config back in from it once it
            // is dropped: its queued tracking calls finish first, then the hit sender, which asks for
            // the config at each turn (each second while it waits to try a failed hit again), ends
            // with the app's hit database
            val analytics = Class.forName("com.adobe.mobile.StaticMethods").getDeclaredMethod("getAnalyticsExecutor").apply { isAccessible = true }
            runCatching { (analytics.invoke(null) as java.util.concurrent.ExecutorService).submit {}.get(30, java.util.concurrent.TimeUnit.SECONDS) }
            val worker = Class.forName("com.adobe.mobile.AnalyticsWorker").getDeclaredField("_instance").apply { isAccessible = true }.get(null)
            if (worker != null) {
                val database = Class.forName("com.adobe.mobile.AbstractDatabaseBacking")
                database.getDeclaredField("databaseStatus").apply { isAccessible = true }
                    .set(worker, database.declaredClasses.single { it.simpleName == "DatabaseStatus" }.enumConstants.single { (it as Enum<*>).name == "FATALERROR" })
                Thread.getAllStackTraces().keys.filter { it.name == "ADBMobileBackgroundThread" }.forEach { it.interrupt() }
                val sending = Class.forName("com.adobe.mobile.AbstractHitDatabase").getDeclaredField("bgThreadActive").apply { isAccessible = true }
                val until = System.currentTimeMillis() + 30_000
                while (sending.getBoolean(worker) && System.currentTimeMillis() < until) Thread.sleep(50)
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
