/*
 * Builds the desktop application's window and gates the main UI on initializing an embedded
 * Chromium runtime through KCEF. The application lambda sets rendering properties, runs the init
 * calls and installs a MapGeometry factory, then opens a 1280x820 dp window. Inside the window, a
 * LaunchedEffect starts KCEF.init on the IO dispatcher once. Its callbacks write the remembered
 * downloading and initialized states, and those states switch the content from LoadingView to
 * MainView, with the window provided as platformInteropContainer. When the window content leaves
 * composition, a DisposableEffect shuts KCEF down.
 */
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.rememberWindowState
import com.esri.core.geometry.Geometry
import com.esri.core.geometry.SpatialReference
import com.trimble.platformInteropContainer
import com.trimble.data.repository.map.DesktopMapGeometry
import com.trimble.data.repository.map.MapGeometry
import com.trimble.kmp.compose.isWindows
import com.trimble.kmp.compose.ui.MainView
import com.trimble.kmp.util.errorLog
import com.trimble.kmp.util.warn
import com.trimble.settings.UploadUtilsJvm
import com.trimble.shared.resources.SharedRes
import com.trimble.shared.resources.text
import dev.datlag.kcef.KCEF
import dev.icerock.moko.resources.compose.painterResource
import java.awt.Desktop
import java.io.File
import javafx.application.Platform
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public object `ComposableSingletons$MainKt` : ComposeCalls() {
  /**
   * Renders MainView. It is used as the content of the CompositionLocalProvider that supplies the
   * window.
   */
  internal val `lambda$1727586041`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1727586041, false
    ) { composer: Composer, changed: Int ->
    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(1727586041, changed, -1,
            "ComposableSingletons\$MainKt.lambda\$1727586041.<anonymous> (Main.kt:156)")
      }
      MainView(composer, 0x0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    Unit
  } as Function2<Composer, Int, Unit>

  internal val `lambda$45682630`: Function3<ApplicationScope, Composer, Int, Any?> =
      composableLambdaInstance(45682630, false) { application: ApplicationScope, composer: Composer, changed: Int ->
    var applicationDirty: Int = changed
    // When the caller gives no change information for application (bits 0x6 clear), it is compared
    // with the last value. Example: changed=0 with the same application gives dirty=0x2, and a
    // different one gives 0x4, which later forces onCloseRequest to be rebuilt.
    if ((changed and 0x6) == 0) {
      applicationDirty = changed or (if (composer.changed(application)) 0x4 else 0x2)
    }

    if (composer.shouldExecute((applicationDirty and 0x13) != 0x12, applicationDirty and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(45682630, applicationDirty, -1,
            "ComposableSingletons\$MainKt.lambda\$45682630.<anonymous> (Main.kt:70)")
      }
      // These properties are set before the Window below is composed. Neither they nor the init
      // calls that follow are remembered, so all of them run again whenever this body re-executes.
      System.setProperty("compose.swing.render.on.graphics", "true")
      System.setProperty("compose.interop.blending", "true")
      initCoreApp()
      UploadUtilsJvm.initBackups()
      initArcGIS()
      initArcGISAuthentication()
      initNativeLibraries()
      // The factory returns null for a null geometry. Otherwise it wraps the geometry in
      // DesktopMapGeometry, passing spatialReference through even when it is null.
      MapGeometry.factory = object : MapGeometry.Factory {
        override fun create(geometry: Geometry?, spatialReference: SpatialReference?): MapGeometry? {
          var mapGeometry: MapGeometry? = null
          if (geometry != null) {
            mapGeometry = DesktopMapGeometry(geometry, spatialReference)
          }

          return mapGeometry
        }
      }
      // Keeps the JavaFX runtime alive after its last JavaFX window closes.
      Platform.setImplicitExit(false)
      initKoin()
      setupSsl()
      // Download progress starts at 0. The KCEF error callback overwrites it with -1 or -2, and
      // LoadingView receives whatever value it holds.
      var downloadingState: Any? = composer.rememberedValue()
      if (downloadingState === Composer.Empty) {
        downloadingState = mutableStateOf(0.0f)
        composer.updateRememberedValue(downloadingState)
      }

      val downloading: MutableState<Float> = downloadingState as MutableState<Float>
      val icon: Painter = painterResource(SharedRes.images.ic_unity_field, composer, 0x0)
      var onCloseRequest: Any? = composer.rememberedValue()
      // The close handler is rebuilt when application changed (dirty bits equal 0x4) or on first
      // composition, so it never calls exitApplication on a stale scope.
      if ((applicationDirty and 0xe) == 0x4 || onCloseRequest === Composer.Empty) {
        onCloseRequest = {
          application.exitApplication()
          Unit
        }
        composer.updateRememberedValue(onCloseRequest)
      }
      val title: String = text(SharedRes.strings.app_title)
      // The window opens at 1280 by 820 dp; the remaining window settings use their defaults.
      val state: WindowState = rememberWindowState(null, false, null, Dp(1280.0f),
          Dp(820.0f), composer, 0x6c00, 0x7)
      Window(
        onCloseRequest as () -> Unit,
        state,
        false,
        title,
        icon,
        false,
        false,
        false,
        false,
        false,
        false,
        null,
        null,
        rememberComposableLambda(2100668852, true, { windowScope: FrameWindowScope, composer: Composer, changed: Int ->
          var dirty: Int = changed
          // Same change check as the outer lambda, but applied to windowScope.
          if ((changed and 0x6) == 0) {
            dirty = changed or (if (composer.changed(windowScope)) 0x4 else 0x2)
          }

          if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x1)) {
            if (isTraceInProgress()) {
              traceEventStart(2100668852, dirty, -1,
                  "ComposableSingletons\$MainKt.lambda\$45682630.<anonymous>.<anonymous> (Main.kt:110)")
            }

            var bringToFront: Any? = composer.rememberedValue()
            // The handler is rebuilt when windowScope changes, so it always targets the current
            // window.
            if ((dirty and 0xe) == 0x4 || bringToFront === Composer.Empty) {
              bringToFront = {
                try {
                  // On Windows, setting always-on-top and then clearing it raises the window.
                  // Other systems use Desktop.requestForeground. Any exception is logged and
                  // swallowed, so a failed raise never propagates to the caller.
                  if (isWindows()) {
                    windowScope.window.isAlwaysOnTop = true
                    windowScope.window.isAlwaysOnTop = false
                  } else {
                    Desktop.getDesktop().requestForeground(true)
                  }
                } catch (e: Exception) {
                  warn("Failed to bring window to front", e)
                }

                Unit
              }
              composer.updateRememberedValue(bringToFront)
            }

            // The assignment repeats on every execution of this body, so bringWindowToFront always
            // holds the current remembered handler.
            bringWindowToFront = bringToFront as () -> Unit

            var restartRequiredState: Any? = composer.rememberedValue()
            if (restartRequiredState === Composer.Empty) {
              restartRequiredState = mutableStateOf(false)
              composer.updateRememberedValue(restartRequiredState)
            }
            val restartRequired: MutableState<Boolean> = restartRequiredState as MutableState<Boolean>

            var initializedState: Any? = composer.rememberedValue()
            if (initializedState === Composer.Empty) {
              initializedState = mutableStateOf(false)
              composer.updateRememberedValue(initializedState)
            }
            val initialized: MutableState<Boolean> = initializedState as MutableState<Boolean>

            // The init block is created once. Because the LaunchedEffect is keyed on Unit,
            // KCEF.init starts only when this content first enters composition, not on
            // recomposition.
            var launchEffect: Any? = composer.rememberedValue()
            if (launchEffect === Composer.Empty) {
              val initKcef: suspend CoroutineScope.() -> Unit = {
                withContext(Dispatchers.IO) {
                  KCEF.init(
                    {
                      installDir(File(documentRoot, "kcef-bundle"))
                      progress {
                        onDownloading {
                          // Negative download progress is clamped to 0, so -1 and -2 stay reserved
                          // for errors. For example, onDownloading(-3f) stores 0.
                          downloading.value = Math.max(it, 0.0F)
                        }
                        onInitialized {
                          initialized.value = true
                        }
                      }
                      settings {
                        cachePath = File(documentRoot, "cache").absolutePath
                      }
                    },
                    KCEF.InitError { error ->
                      if (error is SSLHandshakeException) {
                        errorLog("SSLHandshakeException while initializing KCEF", error)
                        downloading.value = -2.0f
                      } else {
                        errorLog("Error initializing KCEF", error)
                        downloading.value = -1.0f
                      }
                    },
                    KCEF.InitRestartRequired {
                      restartRequired.value = true
                    }
                  )
                }
              }
              launchEffect = initKcef
              composer.updateRememberedValue(launchEffect)
            }

            LaunchedEffect(Unit, launchEffect as suspend CoroutineScope.() -> Unit, composer, 0x6)
            // Different replace-group keys make switching branches drop the other branch's slots
            // instead of reusing them. Once initialized becomes true, LoadingView is replaced by
            // MainView.
            if (initialized.value) {
              composer.startReplaceGroup(-941012535)
              // The AWT window of this scope is provided as platformInteropContainer to everything
              // inside MainView.
              CompositionLocalProvider(platformInteropContainer provides windowScope.window,
                  `lambda$1727586041`, composer, 0x30)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(-940877282)
              LoadingView(downloading.value, composer, 0x0)
              composer.endReplaceGroup()
            }

            var disposeEffect: Any? = composer.rememberedValue()
            if (disposeEffect === Composer.Empty) {
              // The effect does nothing when entered. Its onDispose blocks until KCEF is shut down
              // when the window content leaves composition.
              val effect: DisposableEffectScope.() -> DisposableEffectResult = {
                onDispose {
                  KCEF.disposeBlocking()
                }
              }
              disposeEffect = effect
              composer.updateRememberedValue(disposeEffect)
            }
            DisposableEffect(Unit, disposeEffect as DisposableEffectScope.() -> DisposableEffectResult,
                composer, 0x36)
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }, composer, 0x36),
        composer,
        0x0,
        0xc00,
        8164
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }

    } else {
      composer.skipToGroupEnd()
    }
    Unit
  }
}
