/*
 * Tells whether the JVM reports a Windows operating system.
 */
package com.trimble.kmp.compose

fun isWindows(): Boolean = System.getProperty("os.name").startsWith("Windows")
