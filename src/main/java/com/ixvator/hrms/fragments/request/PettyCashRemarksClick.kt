package com.ixvator.hrms.fragments.request

typealias PettyCashRemarksClick = PettyCashRejectClick
