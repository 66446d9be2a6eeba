// Device stand-in (see stubs/README.md): the fingerprint sensor behind the platform's biometric
// prompt. Robolectric's ShadowBiometricPrompt answers a successful touch without the crypto object
// the prompt was started with; on a device the result carries it, its cipher unlocked. This shadow
// keeps the crypto object and hands it back when a test touches the sensor. A test asks for it with
// @Config(shadows = [FingerprintSensor::class]).
package stubs.device

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.Executor

@Implements(BiometricPrompt::class)
class FingerprintSensor : ShadowBiometricPrompt() {

    @Implementation
    override fun authenticate(
        crypto: BiometricPrompt.CryptoObject,
        cancel: CancellationSignal,
        executor: Executor,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        session = Session(crypto, cancel, executor, callback)
        super.authenticate(crypto, cancel, executor, callback)
    }

    private class Session(
        val crypto: BiometricPrompt.CryptoObject,
        val cancel: CancellationSignal,
        val executor: Executor,
        val callback: BiometricPrompt.AuthenticationCallback
    )

    companion object {
        private var session: Session? = null

        /** A recognised finger on the sensor: the prompt succeeds with its crypto object. */
        fun touch() {
            val session = session?.takeUnless { it.cancel.isCanceled } ?: error("no biometric prompt is waiting")
            this.session = null
            val result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, session.crypto),
                ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            )
            session.executor.execute { session.callback.onAuthenticationSucceeded(result) }
        }
    }
}
