package com.ixvator.hrms.fragments.request

typealias PettyCashAmountClick = ShowDetailPopup5Click2
