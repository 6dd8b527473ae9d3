/*
 * A process-wide mutable flag that starts true and is not persisted anywhere.
 */
package com.obrerel.placeandpeople.searchprofile.ui

var searchFirstRun = true
