// Stand-in for Room's room-rxjava3 EmptyResultSetException (the artifact is not served here).
package androidx.room.rxjava3;

/** Thrown by a query behind a Single that found no row to emit. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
