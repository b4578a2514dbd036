package com.trimble.data.repository.map

import com.esri.core.geometry.Geometry
import com.esri.core.geometry.SpatialReference

/** A geometry on the map; each platform installs the factory that makes its own kind. */
interface MapGeometry {
  interface Factory {
    fun create(geometry: Geometry?, spatialReference: SpatialReference?): MapGeometry?
  }

  companion object {
    lateinit var factory: Factory
  }
}

class DesktopMapGeometry(val geometry: Geometry, val spatialReference: SpatialReference?) : MapGeometry
