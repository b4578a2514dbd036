/*
 * Drives the Swing interop demo's lambdas through a compose test rule and checks what they put
 * into the layers of swingContainer. swingContainer is one global, so components a test leaves in
 * it remain visible to later tests.
 */
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.awt.ComposePanel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import javax.swing.JLayeredPane
import javax.swing.SwingUtilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The Swing interop demo, through the given lambdas. */
class DemoTest {
  @get:Rule
  val rule = createComposeRule()

  private val demo = `ComposableSingletons$Main1Kt`

  /**
   * The empty invokeAndWait lets Swing work already queued run first, such as a showDialog
   * invokeLater, before the layer is read.
   */
  private fun layer(layer: Int) = SwingUtilities.invokeAndWait {}.let { swingContainer.getComponentsInLayer(layer).toList() }

  private fun click(text: String) = rule.onNodeWithText(text).performClick()

  @Test
  fun leftContentShowsTheThreeButtons() {
    rule.setContent { LeftContent() }
    listOf("Show Opaque Composable", "Show Alpha Composable", "Show Composable Dialog")
        .forEach { rule.onNodeWithText(it).assertExists() }
  }

  @Test
  fun eachScreenButtonFillsTheSwingSideInPlaceOfTheLast() {
    rule.setContent(demo.`lambda$-371569072` as @Composable () -> Unit)
    click("Show Opaque Composable")
    // single() fails unless the layer holds exactly one component.
    val opaque = layer(JLayeredPane.DEFAULT_LAYER).single()
    assertTrue(opaque is ComposePanel)
    click("Show Alpha Composable")
    // A new panel replaces the previous one instead of the old panel being reused.
    assertNotSame(opaque, layer(JLayeredPane.DEFAULT_LAYER).single())
  }

  @Test
  fun screensSayWhetherTheyAreOpaque() {
    // Both screens are placed in one Column so that both texts exist at the same time.
    rule.setContent {
      Column {
        (demo.`lambda$1125531556` as @Composable () -> Unit)()
        (demo.`lambda$-1215276851` as @Composable () -> Unit)()
      }
    }
    rule.onNodeWithText("Opaque composable").assertExists()
    rule.onNodeWithText("Composable with alpha 0.5").assertExists()
  }

  @Test
  fun dialogButtonShowsTheDialogAboveTheScreens() {
    rule.setContent { LeftContent() }
    click("Show Composable Dialog")
    assertEquals(1, layer(JLayeredPane.MODAL_LAYER).size)
  }

  @Test
  fun dialogTakesItselfAwayByEitherButton() {
    rule.setContent(demo.`lambda$-1653491359` as @Composable () -> Unit)
    rule.onNodeWithText("This is a Compose Dialog").assertExists()
    rule.onNodeWithText("The message goes here").assertExists()
    // Shows a fresh dialog for each button and expects that button's click to empty the modal
    // layer again.
    for (button in listOf("OK", "Cancel")) {
      showDialog()
      assertEquals(1, layer(JLayeredPane.MODAL_LAYER).size)
      click(button)
      assertEquals(0, layer(JLayeredPane.MODAL_LAYER).size)
    }
  }
}
