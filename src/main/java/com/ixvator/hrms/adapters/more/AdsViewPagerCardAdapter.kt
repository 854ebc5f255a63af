/*
 * Shows benefits ads as swipeable pages, one card per entry in the list. instantiateItem inflates
 * a card, loads its image with Glide, fills in the texts and wires the click to report the ad's
 * appid. It then returns the card's root view as the page key. isViewFromObject and destroyItem
 * rely on that key being the view itself. No page state is saved or restored.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.BenefitsAdsResponse
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowBeneiftsCardAdsBinding

class AdsViewPagerCardAdapter(context: Context, private var images: List<BenefitsAdsResponse>?, private val listener: OnItemClick) :
    PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        // A null list gives zero pages rather than failing.
        return images?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matches because instantiateItem returns binding.root itself as the page key.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key handed out by instantiateItem is a View.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val binding = RowBeneiftsCardAdsBinding.inflate(inflater, view, false)
        val response = images?.get(position)
        // Uses the mobile banner URL when present; otherwise builds the base URL plus
        // "marketplace" followed by appicon.
        val appimages =
            response?.appBannerMobile ?: (UrlBuilder.getUrl().append("marketplace").toString() + response?.appicon)
        // Masks uiMode down to its night bits, so the comparison below ignores the other mode
        // flags.
        val nightModeFlag: Int? = binding.root.context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        // Picks the fallback logo by theme: the full-width logo in night mode, the black logo
        // otherwise.
        val defaultimg = if (nightModeFlag == Configuration.UI_MODE_NIGHT_YES) {
            R.drawable.ic_logo_full_width
        } else {
            R.drawable.ixvator_logo_black
        }
        // The placeholder shows while the image loads; the theme-dependent logo replaces it if the
        // load fails.
        GlideApp.with(binding.root.context)
            .setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .asBitmap()
            .placeholder(R.drawable.placeholder).error(defaultimg)
            .load(appimages).into(binding.ivRow)
            .waitForLayout()
        binding.tvHeading.text =
            response?.appNameMobile ?: response?.appname
        // The mobile description is shown as plain text; otherwise appdescription is parsed as
        // HTML.
        binding.tvSubHeading.text =
            response?.appDescripionMobile ?: response?.appdescription?.let { Html.fromHtml(it) }
        binding.root.setOnClickListener {
            // Passes the ad's appid, or -1 when the response or its appid is null.
            listener.onClick(it, response?.appid ?: -1, null)
        }

        view.addView(binding.root, 0)
        return binding.root
    }

    /**
     * Left empty because saveState returns null, so there is never state to restore.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null
    }


}
