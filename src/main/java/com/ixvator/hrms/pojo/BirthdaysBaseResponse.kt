/*
 * Wraps the list of birthday entries; data is null by default.
 */
package com.ixvator.hrms.pojo

class BirthdaysBaseResponse(

    val data: List<BirthDayDataItem>? = null
) {

}
