package com.trimble.data.repository.map

import com.esrieditorapi.Geometry
import com.esrieditorapi.SpatialReference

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
