/*
 * Plants a debug Timber tree and starts Koin with all app modules when the process starts. It also
 * holds the SuspendPush flag that other components set and read.
 */
package com.obrerel.placeandpeople

import android.app.Application
import com.obrerel.placeandpeople.services.SuspendPush
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class PlacePeopleApp : Application(), SuspendPush {

    /**
     * Volatile, so a value set on one thread is seen by reads on any other.
     */
    @Volatile
    private var pushSuspended = false

    override val suspendPush: Boolean
        get() = pushSuspended

    override fun setSuspendPush(suspend: Boolean) {
        pushSuspended = suspend
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@PlacePeopleApp)
            modules(appModules)
        }
    }
}
