/*
 * Shows a looping Lottie animation as a placeholder, loaded either from a URL or by name, at a
 * fixed pixel size. Every constructor runs the same setup in order: a default size, then inflating
 * the binding, then reading XML attributes, then applying the values. The binding must exist
 * before the values are applied, and the default must be set before attributes are read so that a
 * missing attribute falls back to it. After construction, setAnimation and setAnimationSize update
 * both the stored fields and the view. show and hide change visibility and also start or cancel
 * playback.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvator.base.Constants
import com.ixvator.base.R
import com.ixvator.base.databinding.ViewLottiePlaceholderBinding

class LottiePlaceholderWidget : ConstraintLayout {

    private lateinit var binding: ViewLottiePlaceholderBinding

    /**
     * Replaced by lpw_animationUrl when that attribute is set; otherwise this default is loaded in
     * applyValues.
     */
    private var animationUrl: String = Constants.ANIMATED_URL

    /**
     * Width and height in pixels; initAttrs always makes them equal, and only setAnimationSize can
     * give a non-square size.
     */
    private var animationWidthPx: Int = 0
    private var animationHeightPx: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        initDefaults(context)
        initView(context)
        initAttrs(attrs)
        applyValues()
    }

    private fun initDefaults(context: Context) {
        // The default is square: height copies the width resolved from the dimension resource.
        animationWidthPx = resources.getDimensionPixelSize(R.dimen._100sdp)
        animationHeightPx = animationWidthPx
    }

    private fun initView(context: Context) {
        binding = ViewLottiePlaceholderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Views created in code have no attributes, so the defaults from initDefaults stay
        // unchanged.
        if (attrs == null) return

        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.LottiePlaceholderWidget)
        try {
            animationUrl = ta.getString(
                R.styleable.LottiePlaceholderWidget_lpw_animationUrl
            ) ?: animationUrl

            // The current width is the fallback, so when lpw_animationSize is absent the default
            // from initDefaults is kept.
            animationWidthPx = animationWidthPx.let {
                ta.getDimensionPixelSize(
                    R.styleable.LottiePlaceholderWidget_lpw_animationSize,
                    it
                )
            }

            // The XML attribute sets a single size, so the height always mirrors the width here.
            animationHeightPx = animationWidthPx
        } finally {
            ta.recycle()
        }
    }

    private fun applyValues() {
        setAnimation(animationUrl)
        setAnimationSize(animationWidthPx, animationHeightPx)
    }

    fun setAnimation(source: String) {
        animationUrl = source
        // Any source beginning with "http" (including https) is loaded as a URL; any other string
        // goes to the view's setAnimation as a name.
        if (source.startsWith("http")) {
            binding.lottieView.setAnimationFromUrl(source)
        } else {
            binding.lottieView.setAnimation(source)
        }
        // Playback starts right away, even while the widget is hidden; hide cancels it.
        binding.lottieView.playAnimation()
    }


    fun setAnimationSize(widthPx: Int, heightPx: Int) {
        animationWidthPx = widthPx
        animationHeightPx = heightPx
        // The lottie view's existing layout params are edited and reassigned, so the new size
        // takes effect on the next layout pass.
        val lp = binding.lottieView.layoutParams
        lp.width = widthPx
        lp.height = heightPx
        binding.lottieView.layoutParams = lp
    }

    fun show() {
        visibility = VISIBLE
        startAnimation()
    }

    fun hide() {
        visibility = GONE
        stopAnimation()
    }

    fun startAnimation() {
        binding.lottieView.playAnimation()
    }

    fun stopAnimation() {
        binding.lottieView.cancelAnimation()
    }
}
