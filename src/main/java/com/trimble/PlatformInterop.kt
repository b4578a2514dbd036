package com.trimble

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.awt.ComposeWindow

/** The AWT window that holds the composition, for Swing and browser content inside it. */
val platformInteropContainer: ProvidableCompositionLocal<ComposeWindow?> = staticCompositionLocalOf { null }
