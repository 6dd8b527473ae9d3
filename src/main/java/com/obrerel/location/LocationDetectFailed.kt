package com.obrerel.location

/**
 * The device location could not be found; screens offer a retry.
 */
class LocationDetectFailed : Exception("Location not detected")
