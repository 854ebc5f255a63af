package com.ixvator.hrms.fragments.request

typealias PettyCashAmountClick = TravelDeskRejectClick
