// Stand-in for Room's room-rxjava3 RxRoom (the artifact is not served here); built on RxJava 3.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query on each subscription, on the subscribing thread; a thrown exception goes to onError. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
    }
}
