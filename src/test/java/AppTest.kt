/*
 * Each test starts the app's lambda through runApp, waits until its window shows, runs checks
 * against it and then closes it. The app writes to process-wide state that these checks read: the
 * Koin global context, the ArcGIS install folder, the com.trimble logger and bringWindowToFront.
 */
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.window.awaitApplication
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment
import com.esri.core.geometry.Point
import com.esri.core.geometry.SpatialReference
import com.trimble.data.repository.map.DesktopMapGeometry
import com.trimble.data.repository.map.MapGeometry
import java.awt.Window
import java.awt.event.WindowEvent
import java.io.File
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.accessibility.AccessibleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.swing.Swing
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The desktop app as main starts it (with the KCEF stand-in of the profile `stubs`); needs a display. */
class AppTest {
  /** Runs the app's lambda until its window shows, runs the checks, then closes the window. */
  private fun runApp(checks: suspend (ComposeWindow) -> Unit): ComposeWindow = runBlocking {
    // This runs on the Swing dispatcher so the composition uses the event thread. awaitApplication
    // returns only when the application ends, so the app job completes only after the window
    // closes.
    val app = launch(Dispatchers.Swing) {
      awaitApplication(content = uncheckedCast(`ComposableSingletons$MainKt`.`lambda$45682630`))
    }
    // Polls every 100 ms for a showing ComposeWindow. If none appears within 30 s, withTimeout
    // throws and the test fails.
    val window = withTimeout(30_000) {
      var shown: ComposeWindow? = null
      while (shown == null) {
        delay(100)
        shown = Window.getWindows().filterIsInstance<ComposeWindow>().firstOrNull { it.isShowing }
      }
      shown
    }
    checks(window)
    // Sends WINDOW_CLOSING on the event thread, the same event a click on the window's close
    // button raises.
    withContext(Dispatchers.Swing) { window.dispatchEvent(WindowEvent(window, WindowEvent.WINDOW_CLOSING)) }
    // If the application has not ended within 10 s of the close request, this throws.
    withTimeout(10_000) { app.join() }
    window
  }

  /**
   * Lists the accessible names depth-first, each node before its children, so the window's own
   * name comes first.
   */
  private fun texts(context: AccessibleContext): List<String?> = listOf(context.accessibleName) +
      (0 until context.accessibleChildrenCount).flatMap { texts(context.getAccessibleChild(it).accessibleContext) }

  @Test
  fun startupStepsRunThenOneTitledWindowOpens() {
    val window = runApp { window ->
      assertEquals("Field App", window.title)
      assertEquals(1280 to 820, window.width to window.height)
      assertNotNull(window.iconImage)
      assertTrue(File(documentRoot, "backups").isDirectory)
      assertNotNull(GlobalContext.getOrNull())
      assertEquals(File(documentRoot, "arcgis").absolutePath, ArcGISRuntimeEnvironment.getInstallDirectory())
    }
    // runApp has already closed the window, so a window that is no longer displayable shows it was
    // disposed.
    assertFalse("closing the window ends the application", window.isDisplayable)
  }

  @Test
  fun mainViewShowsOnceKcefIsInitialized() {
    // Polls every 100 ms, for at most 10 s, until some accessible node below the window is named
    // "Field App". The tree is read on the event thread.
    runApp { window ->
      withTimeout(10_000) {
        // The first text is the window's title.
        while ("Field App" !in withContext(Dispatchers.Swing) { texts(window.accessibleContext).drop(1) }) delay(100)
      }
    }
  }

  @Test
  fun bringWindowToFrontWarnsWhereThePlatformCannot() {
    val warnings = mutableListOf<String>()
    val handler = object : Handler() {
      override fun publish(record: LogRecord) {
        if (record.level == Level.WARNING) warnings += record.message
      }
      override fun flush() {}
      override fun close() {}
    }
    // The handler is attached before the app starts, so warnings logged during startup are also
    // collected.
    Logger.getLogger("com.trimble").addHandler(handler)
    runApp { withContext(Dispatchers.Swing) { bringWindowToFront() } }
    Logger.getLogger("com.trimble").removeHandler(handler)
    // Exactly one warning with exactly this text must have been logged. Any other warning, or a
    // second copy, fails the test.
    assertEquals(listOf("Failed to bring window to front"), warnings)
  }

  @Test
  fun mapGeometryFactoryIsInstalledAtStart() {
    runApp {
      val geometry = Point(1.0, 2.0)
      val spatialReference = SpatialReference.create(4326)
      // The cast throws if the installed factory returns some other MapGeometry.
      val created = MapGeometry.factory.create(geometry, spatialReference) as DesktopMapGeometry
      assertSame(geometry, created.geometry)
      assertSame(spatialReference, created.spatialReference)
      // A null geometry gives a null result, whatever the spatial reference.
      assertNull(MapGeometry.factory.create(null, spatialReference))
    }
  }
}
