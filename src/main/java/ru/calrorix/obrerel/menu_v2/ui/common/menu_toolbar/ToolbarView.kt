/*
 * Custom toolbar that inflates its own children and lets a host wire navigation and two switches,
 * incoming and outgoing, through OnToolbarListener. Each switch pairs an Off button with a
 * counter. Tapping On grows the Off button back and then reveals the counter. Tapping Off shrinks
 * the Off button away, hides the counter, and reports the new state to the listener. Counters
 * change visibility through a circular reveal transition, while switch buttons animate their
 * horizontal scale.
 */
package ru.calrorix.obrerel.menu_v2.ui.common.menu_toolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.messaging.ui.toolbar.CircularRevealTransition
import timber.log.Timber

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var btnInOff: ImageView // Входящие
    private lateinit var btnOutOff: ImageView // Исходящие
    private lateinit var btnInOn: ImageView // Не входящие
    private lateinit var btnOutOn: ImageView // Не исходящие
    private lateinit var btnHome: ImageView // Ресторан
    private lateinit var btnProfile: ImageView // Профиль
    private lateinit var tvCountIn: TextView // Количество входящих
    private lateinit var tvCountOut: TextView // Количество исходящих
    private lateinit var btnBack: ImageView // Назад

    private var isBtnBackAvailable: Boolean = false // Вся левая навигация видна или только кнопка Назад
    /**
     * Holds the latest switch animation; each switch tap replaces it with a new set.
     */
    private var switchAnimationSet = AnimatorSet()

    init {
        // Inflates toolbar_view with this view as parent, so the children exist before
        // onFinishInflate looks them up.
        inflate(context, R.layout.toolbar_view, this)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView, 0, 0)
        // When the attribute is absent, false is used.
        isBtnBackAvailable = styledAttributes.getBoolean(R.styleable.ToolbarView_backOnly, false)
        styledAttributes.recycle()
    }

    /**
     * The framework calls this only when the toolbar is inflated from XML; until then every
     * lateinit child field is unset and bindUx or the count setters would throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        btnInOff = findViewById(R.id.btn_in_off)
        btnOutOff = findViewById(R.id.btn_out_off)
        btnInOn = findViewById(R.id.btn_in_on)
        btnOutOn = findViewById(R.id.btn_out_on)
        btnHome = findViewById(R.id.btn_home)
        btnProfile = findViewById(R.id.btn_profile)
        tvCountIn = findViewById(R.id.tv_count_in)
        tvCountOut = findViewById(R.id.tv_count_out)
        btnBack = findViewById(R.id.btn_back)
    }

    /**
     * When needHideNavigateBtn is true, Back is shown and Home and Profile are hidden. When it is
     * false, Home and Profile are shown and Back keeps its layout visibility. The switch listeners
     * are wired in both cases.
     */
    fun bindUx(listener: OnToolbarListener, needHideNavigateBtn: Boolean) {
        if (needHideNavigateBtn) {
            btnBack.show()
            btnBack.setOnClickListener { listener.onBackPressed() }
            btnHome.gone()
            btnProfile.gone()
        } else {
            btnHome.show()
            btnProfile.show()
            btnHome.setOnClickListener {
                Timber.d("btnHome")
                listener.onHomePressed()
            }
            btnProfile.setOnClickListener {
                Timber.d("btnProfile")
                listener.onProfilePressed()
            }
        }

        btnInOn.setOnClickListener {
            Timber.d("btnInOn")
            startAnimScaleLeft(btnInOff, tvCountIn, true)
            listener.onIncomingSwitchPressed(false)
        }
        btnInOff.setOnClickListener {
            Timber.d("btnInOff")
            startAnimScaleRight(btnInOff, tvCountIn, true)
            listener.onIncomingSwitchPressed(true)
        }
        btnOutOn.setOnClickListener {
            Timber.d("btnOutOn")
            startAnimScaleLeft(btnOutOff, tvCountOut, false)
            listener.onOutgoingSwitchPressed(false)
        }
        btnOutOff.setOnClickListener {
            Timber.d("btnOutOff")
            startAnimScaleRight(btnOutOff, tvCountOut, false)
            listener.onOutgoingSwitchPressed(true)
        }
    }

    fun bindCountIn(count: Int) {
        // Zero hides the counter; any other value updates its text and shows it again unless the
        // switch has hidden it with its Off button.
        if (count == 0) changeVisibility(false, tvCountIn)
        else {
            tvCountIn.text = count.toString()
            // Requiring the counter to be hidden avoids restarting the transition on every count
            // change; while the Off button is gone, startAnimScaleLeft reveals the counter later
            // instead.
            if (btnInOff.isVisible && !tvCountIn.isVisible) changeVisibility(true, tvCountIn)
        }
    }

    /**
     * Same rules as bindCountIn, applied to the outgoing counter and its Off button.
     */
    fun bindCountOut(count: Int) {
        if (count == 0) changeVisibility(false, tvCountOut)
        else {
            tvCountOut.text = count.toString()
            if (btnOutOff.isVisible && !tvCountOut.isVisible) changeVisibility(true, tvCountOut)
        }
    }

    /**
     * The delayed transition must begin before the visibility is set, so the framework captures
     * both states and animates them over 300 ms.
     */
    private fun changeVisibility(show: Boolean, view: View) {
        try {
            val transition = CircularRevealTransition()
            transition.duration = 300
            transition.addTarget(view)
            TransitionManager.beginDelayedTransition(this, transition)
        } catch (e: Exception) {
            // A failing transition is only logged; the visibility below is still applied.
            Timber.e(e)
        }
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * @param isBtnIn - true - анимация для Входящих
     *                - false - анимация для Исходящих
     */
    private fun startAnimScaleRight(viewBtn: View, viewCount: View, isBtnIn: Boolean) {
        // Incoming buttons shrink toward their right edge and outgoing ones toward their left; for
        // example, a 48 px wide incoming button gets pivotX 48.
        val pivotX = if (isBtnIn) viewBtn.width.toFloat() else 0f
        val animScaleHide = objectAnimation(viewBtn, "scaleX", 1f, 0f)
        viewBtn.pivotX = pivotX
        switchAnimationSet = AnimatorSet()
        switchAnimationSet.play(animScaleHide)
        switchAnimationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The counter disappears as soon as shrinking begins, and the button itself is
                // removed once scaleX reaches 0.
                viewCount.gone()
            }
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {viewBtn.gone()}
            override fun onAnimationCancel(animation: Animator) {}
        })
        switchAnimationSet.start()
    }

    private fun startAnimScaleLeft(viewBtn: View, viewCount: View, isBtnIn: Boolean) {
        // The button is made visible before scaling up from 0 so its growth can be seen; pivotX
        // stays at the value startAnimScaleRight last set, or the view default.
        viewBtn.show()
        val animScaleShow = objectAnimation(viewBtn, "scaleX", 0f, 1f)
        switchAnimationSet = AnimatorSet().apply {
            play(animScaleShow)
            start()
        }
        // The counter reappears only after the button has grown back to full width.
        switchAnimationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {viewCount.show()}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Builds a 100 ms float animator on the named property, stepping through the values in order;
     * for example, 1f, 0f runs from full size to zero.
     */
    private fun objectAnimation(view: View, type: String, vararg value: Float) : ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, type, *value)
        animator.duration = 100
        return animator
    }

    /**
     * Callbacks for toolbar taps; in the switch methods, show is true after the Off button was
     * tapped and false after the On button.
     */
    interface OnToolbarListener {
        fun onHomePressed() // Ресторан
        fun onProfilePressed() // Профиль
        fun onIncomingSwitchPressed(show: Boolean) // Не входящие
        fun onOutgoingSwitchPressed(show: Boolean) // Не исходящие
        fun onBackPressed() // Назад
    }
}
