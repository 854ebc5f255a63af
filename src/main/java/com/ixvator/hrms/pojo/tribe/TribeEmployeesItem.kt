package com.ixvator.hrms.pojo.tribe

/** An employee of the chat directory: the same item the chat screens read from base. */
typealias TribeEmployeesItem = com.ixvator.base.pojo.tribe.TribeEmployeesItem
