package com.ixvator.tracking.pojo

/**
 * The tracker's answers have the shape of every other answer of the server (code, error, message,
 * data), so they share base's response class.
 */
typealias BaseResponse<T> = com.ixvator.base.pojo.BaseResponse<T>
