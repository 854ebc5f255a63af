/*
 * Shows a swipeable set of advertisement banners in a ViewPager, one page per BenefitsAdsResponse.
 * instantiateItem inflates a page, loads the banner URL into its image with Glide and wires a
 * click that reports the ad's appid and appname to the listener. destroyItem and isViewFromObject
 * treat the page's root view itself as the page key. Pager state is neither saved nor restored.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.BenefitsAdsResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowResponsiveImageBinding

class AdsViewPagerAdapter(
    private val context: Context?, private var images: List<BenefitsAdsResponse>?,private val listener:OnItemClick
) : PagerAdapter() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * obj is the root view returned by instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun getContext(): Context? {
        return context
    }

    override fun getCount(): Int {
        return images?.size ?: 0
    }

    override fun isViewFromObject(view: View, ob: Any): Boolean {
        return view === ob
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val binding = RowResponsiveImageBinding.inflate(inflater, view, false)
            val item: BenefitsAdsResponse? = images?.get(position)
            val url = item?.appBannerMobile

            // This bitmap request only logs whether the URL loaded; its bitmap is not put into any
            // view.
            GlideApp.with(binding.imageFirstVisit.context)
                .setDefaultRequestOptions(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.AUTOMATIC
                    )
                        .placeholder(R.drawable.ads_placeholder)
                        .error(R.drawable.ads_placeholder)
                )
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        CommonUtils.Log("MyGlideModule", "Failed")
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        CommonUtils.Log("MyGlideModule", "Success")
                    }
                })


            // This request fills the page image, with the placeholder shown while loading and on
            // failure. waitForLayout makes Glide wait for the view's layout pass before sizing the
            // load.
            GlideApp.with(binding.imageFirstVisit.context)
                .setDefaultRequestOptions(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.AUTOMATIC
                    )
                        .placeholder(R.drawable.ads_placeholder)
                        .error(R.drawable.ads_placeholder)
                )
                .load(url)
                .into(binding.imageFirstVisit)
                .waitForLayout()

            binding.root.setOnClickListener {
                // Sends -1 as the position argument when the item or its appid is null.
                listener.onClick(it, item?.appid ?: -1, item?.appname)
            }

            // Index 0 puts each new page first among the container's children; the returned root
            // is the key passed back to destroyItem.
            view.addView(binding.root!!, 0)

            return binding.root!!
    }

    /**
     * Returning null and ignoring restored state means no page state survives recreation.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

}
