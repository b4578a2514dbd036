/*
 * Logs warnings and errors, with an optional throwable, to one shared java.util.logging logger.
 */
package com.trimble.kmp.util

import java.util.logging.Level
import java.util.logging.Logger

private val logger: Logger = Logger.getLogger("com.trimble")

fun warn(message: String, throwable: Throwable?) {
  logger.log(Level.WARNING, message, throwable)
}

fun errorLog(message: String, throwable: Throwable?) {
  logger.log(Level.SEVERE, message, throwable)
}
