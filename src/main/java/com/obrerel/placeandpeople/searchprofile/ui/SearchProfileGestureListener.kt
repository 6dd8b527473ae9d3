/*
 * Turns raw touches on the profile card into its gestures. A tap on the left or right half of the
 * photos steps to the previous or next photo. A sideways drag tilts the card and, past a fifth of
 * the photos' width, likes (rightward) or dislikes (leftward). An upward drag past half the
 * fragment's scrollThreshold opens details, and a pinch zooms the photos. onTouch and the scale
 * callbacks share state: the down point, the locked drag direction, the pinch flag, and
 * isScaleReturning, which onScaleEnd sets and which blocks all touch handling while set. While the
 * scroll view is scrolled down, most events go to it instead.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.obrerel.placeandpeople.common.DimensionsUtil
import kotlin.math.abs

internal class SearchProfileGestureListener(
    private val fragment: SearchProfileFragment,
    private val state: SearchProfileState
) :
    View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    private val scaleGestureDetector: ScaleGestureDetector
    /**
     * Movement below this on both axes counts as a tap rather than a drag.
     */
    private val moveThreshold = DimensionsUtil.dpToPx(10f, fragment.requireContext())
    /**
     * Computed once at construction, e.g. a scrollThreshold of 400 needs an upward drag of more
     * than 200 px.
     */
    private val swipeThresholdY = fragment.scrollThreshold / 2
    /**
     * Reread on each access, so it follows the photos view's current width, e.g. 1080 px gives 216
     * px by integer division.
     */
    private val swipeThresholdX
        get() = fragment.binding.photos.width / 5

    /**
     * Raw screen position of the last ACTION_DOWN; every drag delta in onTouch is measured from
     * this point.
     */
    var downX: Float = 0f
    var downY: Float = 0f

    /**
     * While true, onTouch consumes every event without acting on it.
     */
    var isScaleReturning = false
    /**
     * Set by a second pointer going down and cleared by a pointer going up or by a cancel.
     */
    var isMultitouch = false
    /**
     * Null until the first movement past moveThreshold, then fixed for the rest of the gesture;
     * ACTION_DOWN clears it.
     */
    var moved: SearchProfileFragment.MovedDirection? = null

    /**
     * Pinch focus at scale begin; onScale moves the photos by how far the focus has drifted from
     * it.
     */
    var initialPivotX = 0f
    var initialPivotY = 0f

    init {
        scaleGestureDetector = ScaleGestureDetector(fragment.requireContext(), this)
    }

    /**
     * Returns true when the gesture is handled here and false when the event is left to other
     * handling. A true on ACTION_DOWN claims the stream for drags and taps.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        if (isScaleReturning) {
            return true
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.rawX
            downY = event.rawY
        }

        // Fed every event before the pinch check below, so the detector still sees the moves that
        // that check swallows.
        scaleGestureDetector.onTouchEvent(event)

        // During a pinch, only pointer-up and cancel get through, so the pinch never also drags or
        // swipes the card.
        if (isMultitouch && event.actionMasked != MotionEvent.ACTION_POINTER_UP && event.actionMasked != MotionEvent.ACTION_CANCEL) {
            return true
        }

        when (event.actionMasked) {

            MotionEvent.ACTION_POINTER_DOWN -> {
                isMultitouch = true
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                isMultitouch = false
                return true
            }

            // Preloads the next user's photo at the start of every touch sequence.
            MotionEvent.ACTION_DOWN -> {
                moved = null
                fragment.loadNextPhoto(
                    state.nextUserPhoto,
                    true,
                    state.nextUser != null
                )
                // At the top of the scroll, every down is claimed except one inside a clickable
                // rect of the short info.
                if (fragment.binding.scroll.scrollY <= 0) {
                    // Touches on the short info's clickable areas are left to those views
                    val isClickOnShortInfo = fragment.binding.shortInfo
                        .clickableRects
                        .any { rect ->
                            rect.contains(downX.toInt(), downY.toInt())
                        }

                    if (!isClickOnShortInfo) {
                        return true
                    }
                    return false
                } else {
                    fragment.binding.scroll.onTouchEvent(event)
                    val isTouchOnPhotos =
                        (downY + fragment.binding.scroll.scrollY < fragment.binding.photos.height)
                    return isTouchOnPhotos
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY

                // While scrolled, moves scroll the content instead of dragging the card.
                if (fragment.binding.scroll.scrollY > 0) {
                    fragment.binding.photoNextUser.visibility = View.GONE
                    fragment.binding.scroll.onTouchEvent(event)
                    val isTouchOnPhotos =
                        (downY + fragment.binding.scroll.scrollY < fragment.binding.photos.height)

                    return isTouchOnPhotos
                }

                if (abs(deltaX) > moveThreshold || abs(deltaY) > moveThreshold || moved != null) {
                    // The direction is locked by the larger axis the first time either exceeds the
                    // threshold, e.g. deltaX 12 and deltaY 30 gives VERTICALLY.
                    if (moved == null) {
                        moved =
                            if (abs(deltaY) > abs(deltaX)) SearchProfileFragment.MovedDirection.VERTICALLY else SearchProfileFragment.MovedDirection.HORIZONTALLY
                    }

                    // An upward vertical drag fades the card to reveal the next user, e.g. deltaY
                    // -200 with a scrollThreshold of 400 gives alpha 0.5.
                    fragment.binding.photoNextUser.alpha =
                        if (moved == SearchProfileFragment.MovedDirection.VERTICALLY) (1 + deltaY / fragment.scrollThreshold) else 1f
                    // A vertical drag moves the card only upward. A horizontal drag follows both
                    // axes, with X at half the finger's speed.
                    fragment.binding.movable.translationY =
                        if ((moved == SearchProfileFragment.MovedDirection.VERTICALLY && deltaY < 0) || moved == SearchProfileFragment.MovedDirection.HORIZONTALLY) deltaY else 0f
                    fragment.binding.movable.translationX =
                        if (moved == SearchProfileFragment.MovedDirection.HORIZONTALLY) deltaX / 2 else 0f

                    // Past the swipe-up distance, the arrow shows and both hearts hide so no like
                    // hint competes.
                    if (moved == SearchProfileFragment.MovedDirection.VERTICALLY && -deltaY > swipeThresholdY) {
                        fragment.binding.arrowUp.visibility = View.VISIBLE
                        fragment.binding.arrowUp.alpha = 1f
                        fragment.hideRedHeart(smooth = false)
                        fragment.hideGreenHeart(smooth = false)
                    } else if (moved == SearchProfileFragment.MovedDirection.HORIZONTALLY) {

                        // The pivot is at the bottom corner opposite the drag. Rotation is
                        // likeAngle times the drag's share of the photos' width, e.g. 15 × 540 /
                        // 1080 = 7.5 degrees.
                        fragment.binding.movable.pivotX =
                            if (deltaX > 0) 0f else fragment.binding.movable.width.toFloat()
                        fragment.binding.movable.pivotY =
                            fragment.binding.movable.height.toFloat()
                        fragment.binding.movable.rotation =
                            fragment.likeAngle * deltaX / fragment.binding.photos.width
                        fragment.binding.arrowUp.visibility = View.GONE

                        // Heart opacity reaches full at a third of the photos' width, e.g. with a
                        // width of 1080, 180 px gives 0.5.
                        val alpha =
                            abs(deltaX) / (fragment.binding.photos.width / 3)
                        val finalAlpha = if (alpha > 1f) 1f else alpha

                        if (deltaX > 0f) {
                            fragment.binding.heartGreen.alpha = finalAlpha
                            fragment.hideRedHeart(smooth = false)
                        } else {
                            fragment.binding.heartRed.alpha = finalAlpha
                            fragment.hideGreenHeart(smooth = false)
                        }

                    } else {
                        // A vertical drag that is downward or still short of the swipe distance
                        // shows no hint.
                        fragment.hideRedHeart(smooth = false)
                        fragment.hideGreenHeart(smooth = false)
                        fragment.binding.arrowUp.visibility = View.GONE
                    }
                }

                // The next user's photo sits behind the card only once a drag direction is locked.
                fragment.binding.photoNextUser.visibility =
                    if (moved == null) View.GONE else View.VISIBLE
            }

            MotionEvent.ACTION_UP -> {

                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY

                // A tap with no locked direction picks a photo by which half of the photos' width
                // the raw X falls in.
                if (abs(deltaX) < moveThreshold && abs(deltaY) < moveThreshold && moved == null) {
                    if (event.rawX < (fragment.binding.photos.width / 2)) {
                        fragment.showPreviousPhoto()
                    } else {
                        fragment.showNextPhoto()
                    }
                } else {
                    val topScrollThreshold = fragment.scrollThreshold
                    // A release partly scrolled, between 1 px and scrollThreshold, snaps the
                    // content back to the top.
                    if (fragment.binding.scroll.scrollY >= 1 && fragment.binding.scroll.scrollY < topScrollThreshold) {
                        fragment.binding.scroll.smoothScrollTo(0, 0)
                    } else {
                        if (fragment.binding.scroll.scrollY > 0) {
                            fragment.binding.scroll.onTouchEvent(event)
                            return false
                        } else {
                            if (abs(deltaX) > moveThreshold || abs(deltaY) > moveThreshold || moved != null) {
                                fragment.hideRedHeart(smooth = true)
                                fragment.hideGreenHeart(smooth = true)

                                // A swipe up needs the vertical lock, vertical dominance at
                                // release and enough upward distance. The upward distance goes to
                                // showDetails in pixels, and the !! throws if there is no current
                                // user.
                                if (moved == SearchProfileFragment.MovedDirection.VERTICALLY && (abs(
                                        deltaY
                                    ) > abs(deltaX)) && -deltaY > swipeThresholdY
                                ) {
                                    fragment.showDetails(
                                        (-deltaY).toInt(),
                                        state.currentUser!!.uid
                                    )
                                } else if (moved == SearchProfileFragment.MovedDirection.HORIZONTALLY && deltaX > 0f && abs(
                                        deltaX
                                    ) > swipeThresholdX
                                ) {
                                    fragment.doLike(state.currentUser!!.uid)
                                } else if (moved == SearchProfileFragment.MovedDirection.HORIZONTALLY && abs(
                                        deltaX
                                    ) > swipeThresholdX
                                ) {
                                    fragment.doDislike(state.currentUser!!.uid)
                                } else {
                                    // A short drag animates the card back, while a release with no
                                    // displacement counts as a click.
                                    if (deltaX != 0f || deltaY != 0f) {
                                        fragment.binding.movable.animate().translationX(0f)
                                            .translationY(0f).rotation(0f).start()
                                    } else {
                                        view.performClick()
                                    }
                                }
                            } else {
                                view.performClick()
                            }
                        }
                    }
                }
            }

            else -> {
                // Other actions, such as ACTION_CANCEL, go to the scroll view only while it is
                // scrolled. A cancel ends any pinch and, when not scrolled, puts the card back.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL) isMultitouch = false
                if (fragment.binding.scroll.scrollY > 0) {
                    fragment.binding.scroll.onTouchEvent(event)
                    return false
                }
                if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    fragment.hideRedHeart(smooth = true)
                    fragment.hideGreenHeart(smooth = true)
                    fragment.binding.arrowUp.visibility = View.GONE
                    fragment.binding.movable.animate().translationX(0f).translationY(0f).rotation(0f).start()
                }
            }
        }

        // Moves, and other actions not returned from earlier, are consumed.
        return true
    }

    /**
     * Each callback multiplies the current scale by this frame's factor, floored at 1 so the
     * photos never shrink below natural size, e.g. 1.2 × 1.1 = 1.32. The translation equals focus
     * minus initial focus, e.g. 530 − 500 moves the photos 30 px.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = scaleGestureDetector.scaleFactor

        fragment.binding.photos.scaleX =
            (fragment.binding.photos.scaleX * scaleFactor).coerceAtLeast(1f)
        fragment.binding.photos.scaleY =
            (fragment.binding.photos.scaleY * scaleFactor).coerceAtLeast(1f)

        val dx = initialPivotX - detector.focusX
        val dy = initialPivotY - detector.focusY

        fragment.binding.photos.translationX = -dx
        fragment.binding.photos.translationY = -dy

        return true
    }

    /**
     * The pivot is set at the fingers so the zoom centres under them. Returning true lets the
     * detector keep reporting this pinch.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        fragment.binding.photoNextUser.visibility = View.VISIBLE

        fragment.binding.photos.pivotX = detector.focusX
        fragment.binding.photos.pivotY = detector.focusY

        initialPivotX = detector.focusX
        initialPivotY = detector.focusY

        return true
    }

    /**
     * Sets the flag first so touches are ignored while the photos animate back to scale 1 and zero
     * offset; the listener receives this object.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        isScaleReturning = true
        fragment.binding.photos.animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationX(0f)
            .translationY(0f)
            .setListener(ScaleEndAnimatorListener(this))
            .start()
    }
}
