/*
 * Wraps a Material Button whose height and font size come from a ButtonSize and whose shape comes
 * from a ButtonType, with optional icons on either side of the text.
 */
package com.trimble.kmp.compose.modus

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each size pairs the button's height with its text size: X_SMALL is 24 dp tall with 12 sp text.
 */
enum class ButtonSize(val height: Dp, val fontSize: TextUnit) {
  X_SMALL(24.dp, 12.sp)
}

enum class ButtonType(val shape: Shape) {
  /**
   * The 50 is a percentage of the button's size, so the corners round to half its height and give
   * pill-shaped ends.
   */
  PILL(RoundedCornerShape(50))
}

/** A button of the Modus design: its text with optional icons, in the given size and type. */
@Composable
fun ModusButton(
  text: String,
  modifier: Modifier = Modifier,
  leadingIcon: Painter? = null,
  trailingIcon: Painter? = null,
  size: ButtonSize,
  type: ButtonType,
  colors: ButtonColors = ButtonDefaults.buttonColors(),
  enabled: Boolean = true,
  fullWidth: Boolean = false,
  interactionSource: MutableInteractionSource? = null,
  onClick: () -> Unit
) {
  // The padding sits outside the height, so an X_SMALL button takes 32 dp of layout height, of
  // which 24 dp is the button itself. A zero vertical content padding leaves the whole height to
  // the text.
  Button(
    onClick = onClick,
    modifier = (if (fullWidth) modifier.fillMaxWidth() else modifier).padding(4.dp).height(size.height),
    enabled = enabled,
    interactionSource = interactionSource,
    shape = type.shape,
    colors = colors,
    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
  ) {
    // A null icon is skipped. An icon has no content description, and its 4 dp padding faces the
    // text.
    leadingIcon?.let { Image(it, contentDescription = null, Modifier.padding(end = 4.dp)) }
    Text(text, fontSize = size.fontSize)
    trailingIcon?.let { Image(it, contentDescription = null, Modifier.padding(start = 4.dp)) }
  }
}
