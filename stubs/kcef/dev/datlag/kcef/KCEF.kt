// Stand-in for KCEF (dev.datlag:kcef), used by the Maven profile `stubs` only: the real KCEF
// downloads its Chromium bundle from the internet at first start. Only the members this program
// calls: init applies the builder, makes the install and cache folders and reports initialized.
package dev.datlag.kcef

import java.io.File

object KCEF {
  fun interface InitError {
    fun invoke(throwable: Throwable?)
  }

  fun interface InitRestartRequired {
    fun invoke()
  }

  suspend fun init(
    builder: KCEFBuilder.() -> Unit,
    onError: InitError,
    onRestartRequired: InitRestartRequired
  ) {
    try {
      val kcefBuilder = KCEFBuilder().apply(builder)
      kcefBuilder.installDir.mkdirs()
      kcefBuilder.settings.cachePath?.let { File(it).mkdirs() }
      kcefBuilder.progress.onInitialized?.invoke()
    } catch (e: Exception) {
      onError.invoke(e)
    }
  }

  fun disposeBlocking() {
  }
}
