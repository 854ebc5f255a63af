package com.ixvator.base.utils.retrofit

import com.bumptech.glide.RequestBuilder

/**
 * A request built from GlideApp.
 */
typealias GlideRequest<TranscodeType> = RequestBuilder<TranscodeType>
