/*
 * Holds the employee list Gson maps from the "employees" JSON key.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeEmployeesBaseResponse {
    @SerializedName("employees")
    var employees: List<TribeEmployeesItem>? = null

}
