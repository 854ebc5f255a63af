package com.ixvator.hrms.facerecognition

import java.io.Serializable

/**
 * A person the face detector may register or recognise: the name shown with the face and the
 * stored profile image (a file name under the organisation's bucket) it can be registered from.
 * Passed to DetectorActivity as the "faces" list.
 */
data class EmployeePojo(
    val name: String?,
    val image: String?
) : Serializable
