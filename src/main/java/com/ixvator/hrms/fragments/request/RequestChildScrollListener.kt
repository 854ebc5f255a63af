package com.ixvator.hrms.fragments.request

typealias RequestChildScrollListener = RequestChildPaginationListener
