package com.ixvator.base.utils.image

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ixvator.base.utils.CommonUtils

object ImageBindingUtils {

    /**
     * A person's photo, with the initials avatar (coloured by id) while it loads, when it fails
     * and when there is no photo.
     */
    @JvmStatic
    @BindingAdapter(value = ["profileName", "profileId", "profileUrl"], requireAll = false)
    fun setProfilePicture(view: ImageView, name: String?, id: Int?, url: String?) {
        val avatar = CommonUtils.getDrawableFromText(view.context, name, id)
        CommonUtils.load(view, url, avatar, avatar)
    }
}
