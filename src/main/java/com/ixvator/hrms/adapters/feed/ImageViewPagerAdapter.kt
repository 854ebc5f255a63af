/*
 * Supplies a ViewPager with one page per feed image, each inflated from a card layout whose image
 * Glide loads from a URL made of the bucket prefix, "/feed/" and the item's FILENAME.
 * instantiateItem adds the page to the container and returns that same View as the page key, so
 * isViewFromObject compares the view with the key and destroyItem removes it by casting the key
 * back to View. Tapping an image reports its page position to the OnItemClick listener with a null
 * third argument. No state is saved: saveState returns null and restoreState ignores its input.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R

class ImageViewPagerAdapter(
    private val context: Context,
    private val images: List<FeedImagesItem>?,
    private val listner: OnItemClick
) : PagerAdapter() {
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // A null image list gives zero pages, so the pager shows nothing.
        return images?.size ?: 0
    }


    override fun instantiateItem(
        view: ViewGroup,
        position: Int
    ): Any {
        val itemView: View =
            inflater!!.inflate(R.layout.first_visit_card_layout, view, false)
        // Kotlin string concatenation turns a null list or null FILENAME into the text "null", so
        // the URL then ends in "/feed/null".
        val url: String =
            Constants.bucketURL + "/feed/" + images?.get(position)?.FILENAME
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)

        var imageView: ImageView = itemView.findViewById(R.id.image_first_visit)

        // Disk caching is AUTOMATIC, and the same placeholder is shown while loading and on
        // failure.
        GlideApp.with(context)
            .setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .asBitmap()
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .load(url)
            .into(imageView)

        imageView.setOnClickListener(View.OnClickListener { listner.onClick(it, position, null) })

        // The returned view is the key that isViewFromObject and destroyItem later receive.
        view.addView(itemView, 0)
        return itemView
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }
}
