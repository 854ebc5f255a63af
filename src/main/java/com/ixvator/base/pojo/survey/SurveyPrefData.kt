/*
 * Holds a survey id and its preference value, both optional.
 */
package com.ixvator.base.pojo.survey

data class SurveyPrefData(
    var siD: Int? = null,
    var surveyPref: Int? = null
)
