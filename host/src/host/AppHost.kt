// The start command's runner (see README): runs the app under Robolectric, its host, from the
// launcher activity, with the backend stand-in up, and carries out a user's steps from a file, one a
// line: tap <view id or visible text>, type <view id> <text>, back, wait <ms>, screen, shot <name>.
package host

import com.ig.android.core.app.IgApplication
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = IgApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts on a phone that has Play services
class AppHost {

    @Test
    fun run() {
        val steps = File(System.getProperty("steps") ?: error("give the steps file: -Dsteps=<file>"))
        val phone = Phone().launch()
        steps.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step ->
            println("> $step")
            val words = step.split(" ", limit = 3)
            when (words[0]) {
                "tap" -> phone.tap(step.substringAfter(' '))
                "type" -> phone.type(words[1], words.getOrElse(2) { "" })
                "back" -> phone.back()
                "wait" -> phone.pause(words[1].toLong())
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
