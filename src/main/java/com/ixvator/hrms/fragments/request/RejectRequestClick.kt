package com.ixvator.hrms.fragments.request

typealias RejectRequestClick = ShowDetailPopup5Click3
