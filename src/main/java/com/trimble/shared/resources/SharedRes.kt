package com.trimble.shared.resources

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * The shared resources, in the types moko-resources gives them. Written by hand: Maven has no moko
 * generator. The strings live in src/main/resources/strings/shared.properties, the images beside.
 */
object SharedRes {
  private val classLoader: ClassLoader = SharedRes::class.java.classLoader

  object strings {
    val app_title: StringResource = StringResource(classLoader, "strings/shared", "app_title")
  }

  object images {
    val ic_unity_field: ImageResource = ImageResource(classLoader, "images/ic_unity_field.png")
  }
}

/** The string in the default locale. */
fun text(resource: StringResource): String = resource.localized()
