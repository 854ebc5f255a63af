package com.ixvator.hrms.fragments.request

typealias RequestDetailItemClick = DetailPopupClickListener
