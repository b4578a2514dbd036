package com.esrieditorapi

/** A geometry of the map editor. */
interface Geometry

/** The coordinate system of a geometry. */
interface SpatialReference
