package com.ixvator.hrms.fragments.request

typealias RejectRequestClick = TriggerTypeUpdateClick
