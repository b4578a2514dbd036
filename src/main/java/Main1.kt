import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.awt.ComposePanel
import androidx.compose.ui.graphics.Color
import java.awt.BorderLayout
import java.awt.Component
import java.awt.Dimension
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JLayeredPane
import javax.swing.SwingConstants
import javax.swing.SwingUtilities

/** Layers of Swing components, each filling the whole container. */
class SwingContainer : JLayeredPane() {
  /** Puts the component at the layer, filling the container, in place of what the layer held. */
  fun putFull(component: Component, layer: Int) {
    clear(layer)
    component.setBounds(0, 0, width, height)
    setLayer(component, layer)
    add(component)
    revalidate()
    repaint()
  }

  fun clear(layer: Int) {
    getComponentsInLayer(layer).forEach(::remove)
    repaint()
  }

  override fun doLayout() {
    components.forEach { it.setBounds(0, 0, width, height) }
  }
}

/** The right side of the demo: its own Swing content, the composable screens above it. */
val swingContainer = SwingContainer()

private const val SWING_LAYER = -1

fun main() = SwingUtilities.invokeLater {
  System.setProperty("compose.swing.render.on.graphics", "true")
  System.setProperty("compose.interop.blending", "true")
  val swingContent = JLabel("Swing content", SwingConstants.CENTER)
  swingContent.isOpaque = true
  swingContent.background = java.awt.Color(0xFF, 0xB3, 0x00)
  swingContainer.putFull(swingContent, SWING_LAYER)
  val left = createComposePanel(`ComposableSingletons$Main1Kt`.`lambda$1042385585`)
  left.preferredSize = Dimension(280, 0)
  val frame = JFrame("Compose and Swing")
  frame.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
  frame.contentPane.add(left, BorderLayout.WEST)
  frame.contentPane.add(swingContainer, BorderLayout.CENTER)
  frame.size = Dimension(960, 600)
  frame.isVisible = true
}

fun createComposePanel(content: Function2<Composer, Int, Unit>): ComposePanel {
  val panel = ComposePanel()
  panel.setContent(content as @Composable () -> Unit)
  return panel
}

/** Shows the dialog above the screens of the right side. */
fun showDialog() = SwingUtilities.invokeLater {
  swingContainer.putFull(createComposePanel(`ComposableSingletons$Main1Kt`.`lambda$-1653491359`),
      JLayeredPane.MODAL_LAYER)
}

/** Takes the dialog away, after the dialog's own click that calls it. */
fun hideDialog() = SwingUtilities.invokeLater { swingContainer.clear(JLayeredPane.MODAL_LAYER) }

@Composable
fun LeftContent() {
  (`ComposableSingletons$Main1Kt`.`lambda$-371569072` as @Composable () -> Unit)()
}

/** A composable screen in a colour at the given alpha, saying which it is. */
@Composable
fun AnotherComposeScreen(alpha: Float = 1f) {
  Box(Modifier.fillMaxSize().background(Color(0xFF1565C0).copy(alpha = alpha)), Alignment.Center) {
    Text(if (alpha < 1f) "Composable with alpha $alpha" else "Opaque composable", color = Color.White)
  }
}
