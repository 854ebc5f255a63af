package com.ixvator.hrms.fragments.request

typealias PettyCashRemarksClick = ShowDetailPopup5Click1
