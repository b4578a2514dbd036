import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.application
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment
import com.esri.arcgisruntime.security.AuthenticationManager
import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler
import com.trimble.kmp.compose.isWindows
import java.io.File
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** The folder of the app's own files: the KCEF bundle and cache, the backups, the ArcGIS runtime. */
val documentRoot: File = File(System.getProperty("user.home"), ".field-app")

/** Raises the app window; the window publishes its handler here once it has composed. */
var bringWindowToFront: () -> Unit = {}

fun main() {
  // The given lambda is a ComposableLambda; a Kotlin `as` to the composable function type would
  // check it as a Function2 and throw, so it is handed on through an unchecked generic cast.
  application(content = uncheckedCast(`ComposableSingletons$MainKt`.`lambda$45682630`))
}

@Suppress("UNCHECKED_CAST")
internal fun <T> uncheckedCast(value: Any): T = value as T

fun initCoreApp() {
  documentRoot.mkdirs()
}

fun initArcGIS() {
  ArcGISRuntimeEnvironment.setInstallDirectory(File(documentRoot, "arcgis").absolutePath)
}

fun initArcGISAuthentication() {
  AuthenticationManager.setAuthenticationChallengeHandler(DefaultAuthenticationChallengeHandler())
}

fun initNativeLibraries() {
  ArcGISRuntimeEnvironment.initialize()
}

/** Starts Koin once; the startup steps run again whenever the app lambda recomposes. */
fun initKoin() {
  if (GlobalContext.getOrNull() == null) {
    startKoin {}
  }
}

/** Windows keeps its trusted certificates in its own store; elsewhere the JVM's default stays. */
fun setupSsl() {
  if (isWindows()) {
    System.setProperty("javax.net.ssl.trustStoreType", "Windows-ROOT")
  }
}

/** KCEF's download progress in percent, or -1 after an init error and -2 after an SSL error. */
@Composable
fun LoadingView(progress: Float) {
  Column(
    Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    when (progress) {
      -1f -> Text("The browser component could not be initialized. Please restart the app.")
      -2f -> Text("A secure connection could not be made to download the browser component.")
      else -> {
        Text("Downloading the browser component: ${progress.toInt()}%")
        LinearProgressIndicator(progress / 100f)
      }
    }
  }
}
