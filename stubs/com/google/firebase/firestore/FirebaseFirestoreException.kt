// Stand-in for Firestore's FirebaseFirestoreException: an error with a status code.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException : FirebaseException {

    val code: Code

    /**
     * Code.OK is accepted here, whereas Firestore's own constructors reject OK with an
     * IllegalArgumentException.
     */
    constructor(message: String, code: Code) : super(message) {
        this.code = code
    }

    constructor(message: String, code: Code, cause: Throwable?) : super(message, cause ?: Exception(message)) {
        this.code = code
    }

    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED
    }
}
