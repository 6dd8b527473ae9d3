package com.obrerel.placeandpeople.arch.lang

/**
 * Holds exactly one value, a left or a right; Transformers put failures on the left.
 */
class Either<out L, out R> private constructor(private val value: Any?, val isLeft: Boolean) {

    val isRight: Boolean get() = !isLeft

    /**
     * Throws NoSuchElementException when this holds the other side.
     */
    @Suppress("UNCHECKED_CAST")
    val left: L get() = if (isLeft) value as L else throw NoSuchElementException("right value")

    @Suppress("UNCHECKED_CAST")
    val right: R get() = if (isRight) value as R else throw NoSuchElementException("left value")

    companion object {
        fun <L> left(value: L): Either<L, Nothing> = Either(value, true)
        fun <R> right(value: R): Either<Nothing, R> = Either(value, false)
    }
}
