/*
 * Shows a Material alert dialog with the given title and message and OK and Cancel buttons.
 */
package com.trimble.kmp.compose.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class ConfirmDialogProperties(val title: String, val message: String)

/** A dialog that asks to confirm: its confirm button and its dismiss button each call back. */
@Composable
fun ConfirmDialog(
  modifier: Modifier = Modifier,
  properties: ConfirmDialogProperties,
  onDismissRequest: () -> Unit,
  onConfirmRequest: () -> Unit
) {
  /**
   * Both a dismissal outside the buttons and a Cancel click call onDismissRequest, so the caller
   * handles them as one event.
   */
  AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = { TextButton(onClick = onConfirmRequest) { Text("OK") } },
    dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } },
    modifier = modifier,
    title = { Text(properties.title) },
    text = { Text(properties.message) }
  )
}
