/*
 * Implements Printer by ignoring every argument and writing nothing, so a logger using it produces
 * no output.
 */
package com.ig.android.core.commons.logger.printer

import com.ig.android.core.commons.logger.LogLevel
import com.ig.android.core.commons.logger.Printer

class NoOpPrinter() : Printer {
    override fun print(
            level: LogLevel,
            message: String,
            tag: String,
            throwable: Throwable?,
            extra: String?) {
        // do nothing.
    }
}
