package com.ixvator.hrms.repository

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ExpenseApprovalRequest
import com.ixvator.base.pojo.pettycash.PettyExpenseApproveRequest
import io.reactivex.Observable

/** Approval calls of the request screens. */
class RequestsRepository(private val api: ApiInterface?) {

    fun approveRequest(request: ExpenseApprovalRequest): Observable<BaseResponse<Any>> =
        api?.updateExpenseRequest(request)
            ?: Observable.error(IllegalStateException("No API client"))

    fun approveRequestForPettyCash(remarks: String, id: Int, action: Int, adminApi: Int): Observable<BaseResponse<Any>> =
        api?.postPettyExpenseAction(
            PettyExpenseApproveRequest(
                remark = remarks,
                id = id,
                action = action.toString(),
                adminApi = adminApi == 1
            )
        ) ?: Observable.error(IllegalStateException("No API client"))
}
