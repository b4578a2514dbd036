package com.esrieditorapi

/** A geometry of the map editor. */
class Geometry

/** The coordinate system of a geometry. */
class SpatialReference
