/*
 * Creates the backups folder under documentRoot, along with any missing parents.
 */
package com.trimble.settings

import documentRoot
import java.io.File

object UploadUtilsJvm {
  fun initBackups() {
    File(documentRoot, "backups").mkdirs()
  }
}
