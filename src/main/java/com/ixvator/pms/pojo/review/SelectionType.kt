/*
 * Names two ways of selecting: a single choice or multiple choices.
 */
package com.ixvator.pms.pojo.review

enum class SelectionType {
     SINGLE, MULTI
}
