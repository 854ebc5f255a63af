package com.ixvator.hrms.fragments.request

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ExpenseApprovalRequest
import com.ixvator.base.pojo.pettycash.PettyExpenseApproveRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RemarksRequestBottomsheetBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRejectClick
import com.ixvator.hrms.interfaces.RequestSelection
import com.ixvator.hrms.repository.RequestsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequestNewFragment : BaseFragment(){
	
	class RequestChildFragment : BaseFragment(), RequestSelection,
		SwipeRefreshLayout.OnRefreshListener {
		
		companion object {
			/**
			 * The page value is stored under the "page" key in the fragment arguments.
			 */
			fun newInstance(value: Int): RequestChildFragment {
				val fragment = RequestChildFragment()
				val bundle = Bundle()
				bundle.putInt("page", value)
				fragment.arguments = bundle
				return fragment
			}
		}
		
		lateinit var bindingChildFragment: FragmentRequestChildBinding
		
		
		private var adapter: NewRequestsAdapter? = null
		private var rejectBottomSheet: BottomSheetDialog? = null
		private var requestBottomSheet: BottomSheetDialog? = null
		private lateinit var requestSheetBinding: RequestNewBottomsheetBinding


		private fun showPettyExpenseApprovalPopup(
			requestStatus: Int,
			data: RequestDetailBaseResponse?,
			pos: Int
		) {
			val request = PettyExpenseApproveRequest()
			request.action = requestStatus.toString()
			request.id = data?.requestDetails?.ID
			request.adminApi = false
			request.employeeId = data?.pettyCashExpense?.EMPLOYEEID
			request.ruleId = data?.pettyCashExpense?.PETTYRULEID
			// Each item's saved amount is totalled, with a missing value counted as 0. For
			// example, items saved at 100 and 50 give an approved amount of 150. Against
			// TOTALAMOUNTS of 200, the balance is 50.
			var total = 0
			data?.pettCashExpenseItem?.forEach {
				total += it.savedData?.amount ?: 0
				// These lines overwrite each item's approved amounts and remark with the saved
				// values, so the request carries what was saved, not what was first claimed.
				it.APPROVEDAMOUNT = it.savedData?.amount
				it.ADMINAPPROVEDAMOUNT = it.savedData?.amount
				it.remark = it.savedData?.remarks

				// an item counts as changed unless its saved amount equals the claimed amount
				val unchanged = it.savedData?.run { it.AMOUNT == amount } == true
				it.valueChange = !unchanged
			}
			request.approvedAmount = total
			request.wfId = data?.pettyCashExpense?.WFID
			request.items = data?.pettCashExpenseItem ?: arrayListOf()
			// The balance is null when TOTALAMOUNTS is null.
			request.balanceAmount = (data?.pettyCashExpense?.TOTALAMOUNTS)?.minus(total)
			request.requestedAmount = data?.pettyCashExpense?.TOTALAMOUNTS

			CommonUtils.Log("REQUESTTTTT", request.toString())
			showPettyExpenseRemarksPopup(request, pos)
		}

		private fun showPettyExpenseRemarksPopup(request: PettyExpenseApproveRequest, pos: Int) {
			// Returning here keeps a second sheet from stacking on one that is already open.
			if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return
			rejectBottomSheet = BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
			val binding =
				RemarksRequestBottomsheetBinding.inflate(layoutInflater)
			rejectBottomSheet?.setContentView(binding.root)
			binding.btnDone.setOnClickListener {
				// Remarks that are empty or only whitespace are refused. Accepted text is sent
				// untrimmed.
				if (binding.etRemarks.editText?.text?.trim()?.isEmpty() == true) {
					binding.etRemarks.error = getString(R.string.please_enter_remarks)
					return@setOnClickListener
				}

				request.remark = binding.etRemarks.editText?.text.toString()
				postPettyExpenseApproval(request, pos)
			}
			binding.btnCancel.setOnClickListener {
				rejectBottomSheet?.dismiss()
			}
			if (!rejectBottomSheet!!.isShowing) rejectBottomSheet!!.show()
		}

		private fun postPettyExpenseApproval(request: PettyExpenseApproveRequest, pos: Int) {
			val totalRequest =
				MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.postPettyExpenseAction(
					request
				)
			showDialogProgress()
			totalRequest!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
				showToast(it?.message)
				// A position of -1 means there is no list row to remove. 25 is the same petty-cash
				// type id checked in the approval flow.
				if (pos != -1) adapter?.deleteData(pos, 25)
				if (requestBottomSheet != null && requestBottomSheet!!.isShowing) {
					requestBottomSheet?.dismiss()
				}
				if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) {
					rejectBottomSheet?.dismiss()
				}
			}, {
				checkPlaceHolder()
				handleError(it, requestSheetBinding.root)
			}, {
				checkPlaceHolder()
				hideDialogProgress()
			}).addTo(compositeDisposable)
		}

		private fun showApprovalPopup(
			requestStatus: Int,
			requestsResponsePojo: RequestDetailBaseResponse?, pos: Int
		) {
			val request = ExpenseApprovalRequest(
				requestsResponsePojo?.requestDetails?.ID,
				requestStatus,
				requestsResponsePojo?.expenseData?.id
			)
			showRemarksPopup(object : OnRejectClick {
				override fun onRejectClick(isNotApproved: Boolean?) {
					// When this is true, the sheet is only closed and no request is sent.
					if (isNotApproved == true) {
						if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) rejectBottomSheet!!.dismiss()
						return
					}
					// A missing or zero expense id means this is a petty-cash claim, so it
					// switches to the itemised petty-cash flow instead of the expense approval
					// call.
					if (requestsResponsePojo?.expenseData?.id == null || requestsResponsePojo.expenseData?.id == 0) {
						showPettyExpenseApprovalPopup(
							requestStatus,
							requestsResponsePojo,
							pos
						)
						rejectBottomSheet?.dismiss()
						return
					}
					// The remarks are read back from the etRemarks field inside the open sheet.
					val remarks = rejectBottomSheet?.findViewById<View>(R.id.etRemarks)
						?.let { (it as TextInputLayout).editText }
					val dialog: ProgressDialog = handleProgress(bindingChildFragment.root.context, true)
					val retrofit: ApiInterface? =
						MyRetrofit.getRetrofit(bindingChildFragment.root.context)
					// Request type 25 goes to the petty-cash endpoint, which expects its own
					// status codes: an approve (1) is sent as 2, and anything else as 3.
					val approveClient: Observable<BaseResponse<Any>> = if (requestsResponsePojo?.requestDetails?.RTDID == 25) {
						RequestsRepository(
							retrofit
						).approveRequestForPettyCash(
							remarks?.text.toString(),
							requestsResponsePojo.expenseData?.id ?: 0,
							if (requestStatus == 1) 2 else 3,
							1
						)
					} else {
						RequestsRepository(
							retrofit
						).approveRequest(request)
					}
					approveClient.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							handleProgress(dialog, false)
							showToast(it?.message)
							if (pos != -1) adapter?.deleteData(pos, requestsResponsePojo?.requestDetails?.RTDID)
							rejectBottomSheet?.dismiss()
							if (requestBottomSheet != null && requestBottomSheet!!.isShowing) {
								requestBottomSheet?.dismiss()
							}
						}, {
							checkPlaceHolder()
							handleError(dialog, it)
						}, {
							checkPlaceHolder()
							handleProgress(dialog, false)
						})
						.addTo(compositeDisposable)
				}

			})
		}

	}
}
