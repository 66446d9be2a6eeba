// The start command's runner (see README): runs the app under Robolectric, its host, from the
// launcher activity (or from a link, when the first step opens one), with the backend stand-in up,
// on a phone with a fingerprint enrolled, and carries out a user's steps from a file, one a line:
// tap <view id, visible text or content description>, swipe <the same> <up|down|left|right>,
// type <view id> <text>, back, wait <ms>,
// open <link>, finger, offline, online, screen, shot <name>.
package host

import android.content.Intent
import android.net.Uri
import com.ig.android.core.app.IgApplication
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.device.FingerprintSensor
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = IgApplication::class, shadows = [FingerprintSensor::class])
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts on a phone that has Play services
class AppHost {

    @Test
    fun run() {
        val steps = File(System.getProperty("steps") ?: error("give the steps file: -Dsteps=<file>"))
            .readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        Phone.enrolFingerprint()
        val phone = Phone()
        if (steps.firstOrNull()?.startsWith("open ") != true) phone.launch()
        steps.forEach { step ->
            println("> $step")
            val words = step.split(" ", limit = 3)
            when (words[0]) {
                "tap" -> phone.tap(step.substringAfter(' '))
                "swipe" -> phone.swipe(step.substringAfter(' ').substringBeforeLast(' '), step.substringAfterLast(' '))
                "type" -> phone.type(words[1], words.getOrElse(2) { "" })
                "back" -> phone.back()
                "wait" -> phone.pause(words[1].toLong())
                "open" -> phone.open(Intent(Intent.ACTION_VIEW, Uri.parse(words[1])))
                "finger" -> phone.finger()
                "offline" -> phone.offline()
                "online" -> phone.online()
                "screen" -> print(phone.screen())
                "shot" -> println("saved ${phone.shot(words[1]).path}")
                else -> error("unknown step: $step")
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Phone.pointAppAtBackend()
            println("backend stand-in at ${System.getProperty(Phone.HOSTS_SETTING)}")
        }
    }
}
