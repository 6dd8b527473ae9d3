/*
 * Fragment extensions that read a required argument on first access and cache it, throwing
 * IllegalStateException when the value comes back null. All of them use unsynchronized lazies, so
 * they must be read from one thread.
 */
package com.obrerel.placeandpeople.common

import android.os.Parcelable
import androidx.fragment.app.Fragment

fun Fragment.lazyIntArg(argKey: String) = lazyUnSynchronized {
    // Bundle.getInt gives 0 for a missing key, so this only throws when arguments itself is null;
    // getBoolean behaves the same way with false.
    arguments?.getInt(argKey) ?: throw IllegalStateException("argument $argKey can't be null")
}

fun Fragment.lazyStringArg(argKey: String) = lazyUnSynchronized {
    arguments?.getString(argKey) ?: throw IllegalStateException("argument $argKey can't be null")
}

fun <T : Parcelable> Fragment.lazyParcelableArg(argKey: String) = lazyUnSynchronized {
    arguments?.getParcelable<T>(argKey) ?: throw IllegalStateException("argument $argKey can't be null")
}

fun <T : Parcelable> Fragment.lazyParcelableList(argKey: String): Lazy<List<T>> = lazyUnSynchronized {
    arguments?.getParcelableArrayList<T>(argKey) ?: throw IllegalStateException("argument $argKey can't be null")
}

fun Fragment.lazySerializableArg(argKey: String) = lazyUnSynchronized {
    arguments?.getSerializable(argKey) ?: throw IllegalStateException("argument $argKey can't be null")
}


fun Fragment.lazyBooleanArg(argKey: String) = lazyUnSynchronized {
    arguments?.getBoolean(argKey) ?: throw IllegalStateException("argument $argKey can't be null")
}

fun <T> lazyUnSynchronized(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
