/*
 * Holds five composable lambdas, each created once under a fixed key and shared by every
 * composition that uses it. Two of them render AnotherComposeScreen with different first arguments
 * and serve as panel content. A third builds a column of three buttons: two post a swap onto the
 * Swing event thread that puts a panel built from one of those two lambdas into swingContainer,
 * and the third calls showDialog. The last lambda renders a ConfirmDialog whose dismiss and
 * confirm both call hideDialog.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.trimble.kmp.compose.modus.ButtonSize
import com.trimble.kmp.compose.modus.ButtonType
import com.trimble.kmp.compose.modus.ModusButton
import com.trimble.kmp.compose.ui.ConfirmDialog
import com.trimble.kmp.compose.ui.ConfirmDialogProperties
import javax.swing.JLayeredPane
import javax.swing.SwingUtilities

public object `ComposableSingletons$Main1Kt` : ComposeCalls() {
  /**
   * Renders LeftContent. Like every lambda here, its body runs only when shouldExecute approves
   * from the low bits of changed; otherwise skipToGroupEnd keeps what this group emitted last
   * time.
   */
  internal val `lambda$1042385585`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1042385585, false
    ) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
      // Trace events are emitted only while a trace is being recorded, and the label string is
      // built only in that case.
      if (isTraceInProgress()) {
        traceEventStart(1042385585, changed, -1,
            "ComposableSingletons\$Main1Kt.lambda\$1042385585.<anonymous> (Main1.kt:136)")
      }
      LeftContent(composer, 0x0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    Unit
  } as Function2<Composer, Int, Unit>

  /**
   * Content of the panel built by the "Show Opaque Composable" button, which passes 0f as the
   * first argument.
   */
  internal val `lambda$1125531556`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1125531556, false
    ) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(1125531556, changed, -1,
            "ComposableSingletons\$Main1Kt.lambda\$1125531556.<anonymous> (Main1.kt:179)")
      }
      AnotherComposeScreen(0f, composer, 0x0, 0x1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    Unit
  } as Function2<Composer, Int, Unit>

  /**
   * Content of the panel built by the "Show Alpha Composable" button. It is the same screen as the
   * opaque one, but with 0.5f instead of 0f.
   */
  internal val `lambda$-1215276851`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1215276851, false
    ) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1215276851, changed, -1,
            "ComposableSingletons\$Main1Kt.lambda\$-1215276851.<anonymous> (Main1.kt:191)")
      }
      AnotherComposeScreen(0.5f, composer, 0x6, 0x0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    Unit
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-371569072`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -371569072, false
    ) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(-371569072, changed, -1,
            "ComposableSingletons\$Main1Kt.lambda\$-371569072.<anonymous> (Main1.kt:171)")
      }
      // Column layout node holding the three buttons
      val modifier = Modifier
        .background(color = Color(0xCCDDCCFF))
        .fillMaxSize()
      // Children are stacked top to bottom and start-aligned. The policy, key hash, locals and
      // modifier are all read before the node is opened.
      val measurePolicy: MeasurePolicy =
          columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0x0)
      val compositeKeyHash = composer.compoundKeyHash
      val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
      val materialized = composer.materialize(modifier)
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      // On first composition a new ComposeUiNode is created; on later passes the existing node is
      // reused. Updater then pushes only the values below that differ from the ones already on the
      // node.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
      } else {
        composer.useNode()
      }
      val updater = Updater<ComposeUiNode>(composer)
      updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
      updater.set(materialized, ComposeUiNode.SetModifier)

      // The three handlers are read from consecutive remembered slots in this fixed order.
      // Reordering or conditionally skipping one would give a button another button's handler,
      // because each slot is matched by position.
      var showOpaque: Any? = composer.rememberedValue()
      if (showOpaque === Composer.Empty) {
        showOpaque = {
          SwingUtilities.invokeLater {
            swingContainer.putFull(createComposePanel(`lambda$1125531556`), JLayeredPane.DEFAULT_LAYER)
          }
          Unit
        }
        // The handler is stored only when the slot is still empty, so every recomposition passes
        // the same lambda instance to the button.
        composer.updateRememberedValue(showOpaque)
      }
      ModusButton("Show Opaque Composable", null, null, null, ButtonSize.X_SMALL, ButtonType.PILL,
          null, false, false, null, showOpaque as () -> Unit, composer, 221574, 0x6, 970)

      var showAlpha: Any? = composer.rememberedValue()
      if (showAlpha === Composer.Empty) {
        showAlpha = {
          SwingUtilities.invokeLater {
            swingContainer.putFull(createComposePanel(`lambda$-1215276851`), JLayeredPane.DEFAULT_LAYER)
          }
          Unit
        }
        composer.updateRememberedValue(showAlpha)
      }
      ModusButton("Show Alpha Composable", null, null, null, ButtonSize.X_SMALL, ButtonType.PILL,
          null, false, false, null, showAlpha as () -> Unit, composer, 221574, 0x6, 970)

      // Unlike the other two buttons, this one does not post to the Swing event thread and calls
      // showDialog directly.
      var showComposableDialog: Any? = composer.rememberedValue()
      if (showComposableDialog === Composer.Empty) {
        showComposableDialog = {
          showDialog()
          Unit
        }
        composer.updateRememberedValue(showComposableDialog)
      }
      ModusButton("Show Composable Dialog", null, null, null, ButtonSize.X_SMALL, ButtonType.PILL,
          null, false, false, null, showComposableDialog as () -> Unit, composer, 221574, 0x6, 970)

      // Closes the node opened by startReusableNode; the three buttons above become its children.
      composer.endNode()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    Unit
  } as Function2<Composer, Int, Unit>

  /**
   * Dialog content with a fixed title and message.
   */
  internal val `lambda$-1653491359`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1653491359, false
    ) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1653491359, changed, -1,
            "ComposableSingletons\$Main1Kt.lambda\$-1653491359.<anonymous> (Main1.kt:231)")
      }
      val properties = ConfirmDialogProperties(title = "This is a Compose Dialog",
          message = "The message goes here")
      // Dismiss and confirm get separate remembered slots even though both run the same hideDialog
      // call.
      var onDismissRequest: Any? = composer.rememberedValue()
      if (onDismissRequest === Composer.Empty) {
        onDismissRequest = {
          hideDialog()
          Unit
        }
        composer.updateRememberedValue(onDismissRequest)
      }
      var onConfirmRequest: Any? = composer.rememberedValue()
      if (onConfirmRequest === Composer.Empty) {
        onConfirmRequest = {
          hideDialog()
          Unit
        }
        composer.updateRememberedValue(onConfirmRequest)
      }
      // Closing the dialog either way calls hideDialog, so dismiss and confirm end in the same
      // state.
      ConfirmDialog(
        null,
        properties,
        onDismissRequest as () -> Unit,
        onConfirmRequest as () -> Unit,
        composer,
        0xd80,
        0x1
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    Unit
  } as Function2<Composer, Int, Unit>
}
