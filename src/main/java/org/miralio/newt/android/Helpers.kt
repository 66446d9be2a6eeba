/*
 * Builds the Android pieces that Tracker.createTracker needs. createConfiguration wraps the
 * caller's values into a Configuration, and its storage directory is resolved later by a lambda
 * that calls application.getDir. createTracker fills in Android defaults for the logger, clock,
 * key-value store, system state and failure reporter. deviceInfo collects the API level, screen
 * metrics, locale, manufacturer and model, and caller properties can replace any of these. Private
 * extensions format the screen values, and defaultLogger sends DEBUG, WARNING and ERROR messages
 * to android.util.Log under the tag "NEWT".
 */
package org.miralio.newt.android

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow
import okhttp3.OkHttpClient
import org.miralio.newt.sdk.AppInfo
import org.miralio.newt.sdk.Clock
import org.miralio.newt.sdk.Configuration
import org.miralio.newt.sdk.DeviceInfo
import org.miralio.newt.sdk.KeyValueStoreFactory
import org.miralio.newt.sdk.Logger
import org.miralio.newt.sdk.Logger.LogLevel.DEBUG
import org.miralio.newt.sdk.Logger.LogLevel.ERROR
import org.miralio.newt.sdk.Logger.LogLevel.WARNING
import org.miralio.newt.sdk.SystemStateProvider
import org.miralio.newt.sdk.Tracker
import org.miralio.newt.sdk.TrackerFailureReporter
import org.miralio.newt.sdk.TrackerParams

/**
 * Only portrait and landscape get names; any other orientation value yields "unknown".
 */
private fun Resources.orientationName(): String {
  return when (configuration.orientation) {
    android.content.res.Configuration.ORIENTATION_PORTRAIT -> "portrait"
    android.content.res.Configuration.ORIENTATION_LANDSCAPE -> "landscape"
    else -> "unknown"
  }
}

/**
 * Puts the larger side first so the text does not change with rotation, e.g. a 1080 by 1920
 * portrait screen gives "1920x1080"; Locale.US keeps the digits ASCII.
 */
private val DisplayMetrics.resolutionString: String
  get() =
    String.format(Locale.US, "%dx%d",
                  Math.max(widthPixels, heightPixels),
                  Math.min(widthPixels, heightPixels))

/***
 * Creates a configuration for the tracker.
 */
fun createConfiguration(application: Application,
                        serverUrl: String,
                        apiKey: String,
                        appInfo: AppInfo,
                        deviceInfo: DeviceInfo,
                        isEnabled: Boolean = true,
                        defaultParams: TrackerParams = TrackerParams.DEFAULT
): Configuration =
    Configuration(
        serverUrl = serverUrl,
        apiKey = apiKey,
        getStorageDirectory = { application.getDir("newt-storage", MODE_PRIVATE) },
        appInfo = appInfo,
        deviceInfo = deviceInfo,
        logExceptions = isEnabled,
        defaultParams = defaultParams)


/***
 * Creates a tracker
 */
fun createTracker(application: Application,
                  configuration: Configuration,
                  httpClient: OkHttpClient,
                  logger: Logger = defaultLogger,
                  clock: Clock = WallClock,
                  keyValueStoreFactory: KeyValueStoreFactory = SharedPrefsKeyValueStoreFactory(application),
                  systemStateProvider: SystemStateProvider = AndroidSystemStateProvider(application),
                  trackerFailureReporter: TrackerFailureReporter = NoOpTrackerFailureReporter): Tracker {
  return Tracker.createTracker(
      logger,
      clock,
      keyValueStoreFactory,
      configuration,
      systemStateProvider,
      httpClient,
      trackerFailureReporter)
}

/***
 * Creates device info object for Android with a known device properties such as model,
 * manufacturer, locale information and screen properties.
 * You can still add own properties via [properties].
 */
fun deviceInfo(application: Application, properties: Map<String, Any>): DeviceInfo.AndroidDevice {
  // The API level goes to AndroidDevice as its own argument, separate from the property map.
  val apiLevel = Build.VERSION.SDK_INT

  // Built-in keys are written before putAll, so a caller property with the same key wins, e.g. a
  // caller "model" replaces Build.MODEL.
  val androidDeviceProperties = mutableMapOf<String, Any>().apply {
    val display = application.resources.displayMetrics
    val screenProperties = mapOf(
        "resolution" to display.resolutionString,
        "dpi" to display.densityDpi,
        "inches" to display.screenDiagonalInches(),
        "orientation" to application.resources::orientationName)
    put("screen", screenProperties)
    put("locale", Locale.getDefault().toString())
    put("manufacturer", Build.MANUFACTURER)
    put("model", Build.MODEL)

    // Add user supplied properties
    putAll(properties)
  }

  return DeviceInfo.AndroidDevice(apiLevel, androidDeviceProperties)
}

/**
 * Divides pixel counts by per-axis dpi to get inches, then takes the diagonal; e.g. 1080/432 = 2.5
 * and 1920/432 ≈ 4.444 give sqrt(6.25 + 19.75) ≈ 5.099, stored as 5.10.
 */
private fun DisplayMetrics.screenDiagonalInches(): Double {
  val widthInches = widthPixels.toDouble() / xdpi
  val heightInches = heightPixels.toDouble() / ydpi
  val diagonal = Math.sqrt(widthInches.pow(2.0) + heightInches.pow(2.0))
  // Rounds half-up to two decimals, so the stored value has at most two fractional digits.
  return BigDecimal(diagonal).setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * messageBuilder is called only for the three handled levels, so any other level is dropped
 * without building its message.
 */
private val defaultLogger = Logger { logLevel: Logger.LogLevel, messageBuilder: () -> String, throwable: Throwable? ->
  when (logLevel) {
    DEBUG -> Log.d("NEWT", messageBuilder(), throwable)
    WARNING -> Log.w("NEWT", messageBuilder(), throwable)
    ERROR -> Log.e("NEWT", messageBuilder(), throwable)
    else -> Unit
  }
}
