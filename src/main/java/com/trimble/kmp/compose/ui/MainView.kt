/*
 * Shows the shared app title string, centred and in the h4 style.
 */
package com.trimble.kmp.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.trimble.shared.resources.SharedRes
import com.trimble.shared.resources.text

/** The app's main screen. */
@Composable
fun MainView() {
  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    // text resolves the resource in the default locale on each composition.
    Text(text(SharedRes.strings.app_title), style = MaterialTheme.typography.h4)
  }
}
