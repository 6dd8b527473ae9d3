package com.obrerel.placeandpeople.arch.lang

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object Transformers {

    /**
     * Results become Either.right and an error becomes a final Either.left, so the stream never
     * fails.
     */
    fun <T : Any> neverThrowS() = SingleTransformer<T, Either<Throwable, T>> { upstream ->
        upstream.map<Either<Throwable, T>> { Either.right(it) }.onErrorReturn { Either.left(it) }
    }

    fun <T : Any> neverThrowO() = ObservableTransformer<T, Either<Throwable, T>> { upstream ->
        upstream.map<Either<Throwable, T>> { Either.right(it) }.onErrorReturn { Either.left(it) }
    }

    /**
     * Emits item first, then the upstream items, all on the main thread.
     */
    fun <T : Any> startWithInMain(item: T) = ObservableTransformer<T, T> { upstream ->
        upstream.startWithItem(item).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * For Observable.delay: holds each item until at least minMillis have passed since
     * startedNanos (a System.nanoTime() value); later items pass at once.
     */
    fun <T : Any> delayFunc(minMillis: Long, startedNanos: Long) = Function<T, ObservableSource<Long>> {
        val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedNanos)
        Observable.timer((minMillis - elapsed).coerceAtLeast(0), TimeUnit.MILLISECONDS)
    }
}
