/*
 * Carries a nullable list of pre-signed result items and flattens it into an Android Parcel, while
 * CREATOR rebuilds the object by reading the same values back in the same order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

data class DownloadDocumentResponse(

	val preSignedResult: List<PreSignedResultItem?>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0;
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {

		dest.apply {

			preSignedResult.apply {
				// The layout is a presence flag, then the count, then for each item a flag of 0
				// for null or 1 followed by the item's own fields; createFromParcel must read
				// exactly this sequence.
				if (this == null) writeInt(0) else {
					writeInt(1)
					writeInt(preSignedResult?.size ?: 0)
					preSignedResult?.forEach { item ->
						if (item == null) writeInt(0)
						else {
							writeInt(1)
							item.writeToParcel(dest, flags)
						}
					}
				}
			}
		}

	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DownloadDocumentResponse> {
			override fun createFromParcel(source: Parcel): DownloadDocumentResponse {
				return with(source) {
					DownloadDocumentResponse(

						(if (readInt() == 0) null else ArrayList<PreSignedResultItem?>().apply {

							for(i in 0 until readInt()) {
								if(readInt()==0) add(null)
								else add(PreSignedResultItem.CREATOR.createFromParcel(source))
							}

						})

					)
				}
			}

			override fun newArray(size: Int): Array<DownloadDocumentResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
