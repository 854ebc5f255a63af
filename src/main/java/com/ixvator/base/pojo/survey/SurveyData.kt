/*
 * Pairs a survey list response with nullable attempt and preference collections, each defaulting
 * to empty.
 */
package com.ixvator.base.pojo.survey

data class SurveyData(
    var attempted: List<Int>? = ArrayList(),
    var surveyDataHashmap: HashMap<Int, Int>? = HashMap(),
    var surveyPrefArrayList: ArrayList<SurveyPrefData>? = ArrayList(),
    val surveyData: SurveyListBaseResponse
)
