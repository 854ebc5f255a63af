/*
 * Pairs a rating scale with a list of review cards and parcels both by delegating to their own
 * writers and CREATOR objects. Each part is framed by a presence flag, and the list also by its
 * size, so the read side must consume values in write order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MergeRatingReviewItem(
    @SerializedName("rating")
    val rating: RatingScaleBaseResponse? = null,
    @SerializedName("reviews")
    val reviews: List<ReviewCardItem>? = ArrayList(),
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(rating == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            rating.writeToParcel(dest,flags)
        }
        if(reviews == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Items are written back to back without per-item flags, so createFromParcel relies on
            // this count. Two reviews write 1, then 2, then both items' data.
            dest.writeInt(reviews.size)
            reviews.forEach {
                it.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MergeRatingReviewItem> {
        override fun createFromParcel(parcel: Parcel): MergeRatingReviewItem {
            // Passing null explicitly overrides the empty ArrayList default, so a list written as
            // absent comes back null rather than empty.
            return MergeRatingReviewItem(
                if(parcel.readInt() == 0) null else RatingScaleBaseResponse.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else arrayListOf<ReviewCardItem>().apply {
                    val size = parcel.readInt()
                    repeat(size){
                        add(ReviewCardItem.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<MergeRatingReviewItem?> {
            return arrayOfNulls(size)
        }
    }
}
