package com.obrerel.placeandpeople.services

/**
 * Implemented by the Application: while suspendPush is true, push messages are dropped (an open
 * chat or chat list shows them itself).
 */
interface SuspendPush {
    val suspendPush: Boolean

    fun setSuspendPush(suspend: Boolean)
}
