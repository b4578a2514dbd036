/*
 * Checks the text LoadingView shows for a download percentage and for each error code.
 */
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test

class LoadingViewTest {
  @get:Rule
  val rule = createComposeRule()

  @Test
  fun showsThePercentWhileDownloading() {
    rule.setContent { LoadingView(42.5f) }
    // toInt truncates, so 42.5 is shown as 42%.
    rule.onNodeWithText("Downloading the browser component: 42%").assertExists()
  }

  @Test
  fun showsItsOwnMessageForEachErrorCode() {
    var progress by mutableStateOf(-1f)
    rule.setContent { LoadingView(progress) }
    rule.onNodeWithText("could not be initialized", substring = true).assertExists()
    // Changing the state recomposes LoadingView, so the -1 message must give way to the -2
    // message.
    progress = -2f
    rule.onNodeWithText("secure connection", substring = true).assertExists()
    rule.onNodeWithText("could not be initialized", substring = true).assertDoesNotExist()
  }
}
