// Stand-in for KCEF's builder (dev.datlag:kcef), profile `stubs` only: the members this program
// calls.
package dev.datlag.kcef

import java.io.File

class KCEFBuilder {
  internal var installDir: File = File("kcef-bundle")
  internal val progress = InitProgress.Builder()
  internal val settings = Settings()

  fun installDir(dir: File): KCEFBuilder = apply { installDir = dir }

  fun progress(block: InitProgress.Builder.() -> Unit): KCEFBuilder = apply { progress.block() }

  fun settings(block: Settings.() -> Unit): KCEFBuilder = apply { settings.block() }

  class Settings {
    var cachePath: String? = null
  }

  interface InitProgress {
    class Builder {
      internal var onInitialized: NoProgressCallback? = null

      /** The stand-in downloads nothing, so it never calls back here. */
      fun onDownloading(callback: ProgressCallback): Builder = this

      fun onInitialized(callback: NoProgressCallback): Builder = apply { onInitialized = callback }

      fun interface ProgressCallback {
        fun invoke(progress: Float)
      }

      fun interface NoProgressCallback {
        fun invoke()
      }
    }
  }
}
