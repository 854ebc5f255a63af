/*
 * Renders the detail card of workflow requests in a RecyclerView. It picks one row layout from the
 * workflow trigger id of the first item and binds every row with the matching inner holder. Each
 * holder reads its RequestDetailBaseResponse from the adapter's data list by position and fills a
 * status badge, a raised-on date, the employee header and a reversed approval matrix. Several
 * holders also keep their own ViewModelStore, start a ViewModel load and observe its LiveData on
 * the supplied lifecycleOwner to fetch extra details, files or dropdown lists. The index flag
 * chooses between two modes: 1 shows delete and withdraw actions, while 0 shows approver inputs
 * such as asset and document pickers, preview buttons and the advance amount field. Some state is
 * shared by all holders and lives on the adapter: one date picker, the last chosen overtime value,
 * and the listener that receives delete taps.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RegularisationAllBaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.databinding.RequestRegularisationDetailBottomsheetBinding
import com.ixvator.hrms.databinding.RowCtcApprovalBinding
import com.ixvator.hrms.databinding.RowDocumentRequestBinding
import com.ixvator.hrms.databinding.RowDynamicRequestDetailsBinding
import com.ixvator.hrms.databinding.RowMyAssetsBinding
import com.ixvator.hrms.databinding.RowMyDocumentApprovalBinding
import com.ixvator.hrms.databinding.RowMyGenericBinding
import com.ixvator.hrms.databinding.RowMyLeaveBinding
import com.ixvator.hrms.databinding.RowMyResignationBinding
import com.ixvator.hrms.databinding.RowMyVendorBinding
import com.ixvator.hrms.databinding.RowNewAttendanceApprovalBinding
import com.ixvator.hrms.databinding.RowNewOdRequestBinding
import com.ixvator.hrms.databinding.RowNewShortLeaveRequestBinding
import com.ixvator.hrms.databinding.RowPettyCashBinding
import com.ixvator.hrms.databinding.RowPettyCashExpenseBinding
import com.ixvator.hrms.databinding.RowProbationConfirmationBinding
import com.ixvator.hrms.databinding.RowRegularizationNewRequestBinding
import com.ixvator.hrms.databinding.RowRestrictedHolidayBinding
import com.ixvator.hrms.databinding.RowTransferRequestBinding
import com.ixvator.hrms.databinding.RowTraveldeskRequestBinding
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowApproverGenericBinding
import com.ixvator.hrms.databinding.RowApproverResignationBinding
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isGreaterThanOrEqual
import com.ixvator.base.utils.CommonUtils.toDate
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.viewmodels.ResignationViewholderViewModel
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.ixvator.base.pojo.request.VendorRequestItem
import com.ixvator.hrms.viewmodels.VendorViewholderViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.CtcExpandableData
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.hrms.viewmodels.CTCViewholderViewModel
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.ixvator.base.pojo.candidate.CandidateDetailResponse
import com.ixvator.base.pojo.request.RequestDetails
import kotlin.jvm.JvmStatic
import retrofit2.HttpException
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.ixvator.base.pojo.request.DownloadDocumentResponse
import com.ixvator.base.utils.CommonUtils.getMimeType
import com.ixvator.base.utils.CommonUtils.openFileFromUrl
import com.ixvator.base.utils.MySharedPrefrences.getIntegerKey
import com.ixvator.base.utils.common.ListUtils.customReversed
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.viewmodels.DocumentApprovalViewholderViewModel
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.utils.common.StringUtils.emptyValue
import org.json.JSONObject
import com.ixvator.base.pojo.documents.MyDocumetsItem
import io.reactivex.disposables.CompositeDisposable
import com.ixvator.base.pojo.request.NewAttendanceItem
import java.text.SimpleDateFormat
import java.util.Locale
import android.annotation.SuppressLint
import com.ixvator.base.pojo.request.MakerAndCheckerMultiSectionItem
import org.json.JSONArray
import org.json.JSONException
import android.text.Spannable
import com.ixvator.base.pojo.assets.DynamicFormDataBaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.hrms.viewmodels.AssetViewholderViewModel
import com.ixvator.base.utils.JsonUtils
import com.ixvator.base.pojo.EmployeeDetailBaseResponse
import com.ixvator.base.pojo.pettycash.PettyCashItem
import com.ixvator.hrms.viewmodels.EmployeeDetailViewModel
import com.ixvator.base.utils.CommonUtils.loadMimeTypeImage
import com.ixvator.hrms.viewmodels.RequisitionViewholderViewModel
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.utils.common.StringUtils
import java.util.Date
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import java.util.Calendar
import java.util.TimeZone
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.ixvator.hrms.adapters.traveldesk.TraveldeskDetailAdapter

/**
 * Adapter whose rows all take the view type derived from the first item, so one list shows one
 * kind of request card. A null data list gives zero rows. index selects the mode: 1 for the delete
 * and withdraw flavour, any other value for the approver flavour. lifecycleOwner is the owner
 * every observing holder attaches its LiveData observers to. listener receives delete taps as
 * (view, position, attendance details or null).
 */
class RequestDetailAdapter(
    private val context: Context,
    private var data: List<RequestDetailBaseResponse>?,
    var index: Int,
    private var lifecycleOwner: LifecycleOwner,
    private var listener: OnItemClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Used as the log tag in bindAssetDetails and also as the fragment tag when a
     * MaterialDatePicker is shown through the activity's support fragment manager.
     */
    private val TAG = "RequestDetailAdapter"

    /**
     * A single picker for the whole adapter. Both resignation holders assign this field and check
     * its visibility first, so a tap while any picker from any row is visible is ignored instead
     * of stacking a second dialog.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    /**
     * Regularisation bottom sheet and its binding, held at adapter level rather than per holder.
     * The transfer holder shows this sheet again on bind when one is held and is not currently
     * showing.
     */
    private var regBottomSheet: BottomSheetDialog? = null
    private var regSheetBinding: RequestRegularisationDetailBottomsheetBinding? = null

    var selectedId: Int? = null
    /**
     * The last overtime value shown or picked, as zero-padded "HH:mm". OvertimeViewHolder writes
     * it when it binds a row with an applyDate and again when the user confirms the picker. With
     * several rows, the most recent write wins.
     */
    var selectedOvertimeHours: String? = null

    override fun getItemViewType(position: Int): Int {
        // The view type is the workflow trigger id of the first item
        val requestDetail: RequestDetailBaseResponse = data?.get(0) ?: return Int.MAX_VALUE
        // ID can be null anywhere along the chain, and then the result is Int.MAX_VALUE, which no
        // branch matches, so the row falls to the generic card. The position argument is ignored,
        // so a list that mixes trigger types still renders every row with the holder chosen for
        // the first item.
        return requestDetail.requestDetails?.kmWorkflowTriggerType?.ID?.toInt()
            ?: Int.MAX_VALUE
    }

    // Both lists use the same rows; they differ only in the vendor holder for view type 23.
    override fun onCreateViewHolder(
        viewGroup: ViewGroup, i: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType ignores its argument, so passing the view type i here instead of a
        // position still returns the first item's trigger id. Each branch below must return the
        // holder that the same id expects in onBindViewHolder.
        if (index == 1) {
            return when (getItemViewType(i)) {
                // Triggers 1, 3 and 5 share the leave layout. LeaveViewHolder itself branches on
                // the trigger id for the title text and for the delete rules.
                1, 3, 5 -> {
                    val binding = RowMyLeaveBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return LeaveViewHolder(binding)
                }

                // Trigger 2 uses the new regularisation layout, which lists the attendance days
                // through NewRegularizationListAdapter.
                2 -> {
                    val binding = RowRegularizationNewRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return RegularizationNewViewHolder(binding)
                }

                4 -> {
                    val binding = RowNewOdRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return OnDutyViewHolder(binding)
                }

                8 -> {
                    val binding = RowMyResignationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ResignationViewHolder(binding)
                }

                34 -> {
                    val binding =
                        RowTraveldeskRequestBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return TraveldeskViewHolder(binding)
                }

                // Triggers 11 and 17 inflate the same dynamic-details layout but bind it
                // differently. Trigger 11 parses the profile-update JSON carried in the response,
                // while trigger 17 loads its rows through RequisitionViewholderViewModel.
                11 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MakerAndCheckerViewHolder(binding)
                }

                12 -> {
                    val binding =
                        RowMyAssetsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MyAssetsViewHolder(binding)
                }

                14 -> {
                    val binding =
                        RowRestrictedHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RestrictedHolidayViewHolder(binding)
                }

                15 -> {
                    val binding = RowNewAttendanceApprovalBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return AttendanceApprovalViewHolder(binding)
                }

                17 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RequisitionViewHolder(binding)
                }

                18 -> {
                    val binding = RowCtcApprovalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return CTCApprovalViewHolder(binding)
                }

                39 -> {
                    val binding =
                        RowMyDocumentApprovalBinding.inflate(
                            LayoutInflater.from(context),
                            viewGroup, false
                        )
                    return DocumentApprovalViewHolder(binding)
                }

                40 -> {
                    val binding =
                        RowDocumentRequestBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return DocumentRequestViewHolder(binding)
                }

                22 -> {
                    val binding = RowNewShortLeaveRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return ShortLeaveViewHolder(binding)
                }

                23 -> {
                    val binding =
                        RowMyVendorBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MyVendorViewHolder(binding)
                }

                24 -> {
                    val binding = RowPettyCashBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashViewHolder(binding)
                }

                25 -> {
                    val binding = RowPettyCashExpenseBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashExpenseViewHolder(binding)
                }

                // Overtime reuses the restricted-holiday layout. Its holder fills the applied-for
                // view with the apply date and shows the hours input that the holiday holder
                // leaves alone.
                26 -> {
                    val binding = RowRestrictedHolidayBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return OvertimeViewHolder(binding)
                }

                27 -> {
                    val binding = RowProbationConfirmationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ProbationConfirmationViewHolder(binding)
                }

                28 -> {
                    val binding = RowTransferRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return TransferViewHolder(binding)
                }

                else -> {
                    val binding = RowMyGenericBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return GenericViewHolder(binding)
                }
            }
        }else {
            return when (getItemViewType(i)) {
                1, 3, 5 -> {
                    val binding = RowMyLeaveBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return LeaveViewHolder(binding)
                }

                2 -> {
                    val binding = RowRegularizationNewRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return RegularizationNewViewHolder(binding)
                }

                4 -> {
                    val binding = RowNewOdRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return OnDutyViewHolder(binding)
                }

                8 -> {
                    val binding = RowMyResignationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ResignationViewHolder(binding)
                }

                34 -> {
                    val binding = RowTraveldeskRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return TraveldeskViewHolder(binding)
                }

                11 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MakerAndCheckerViewHolder(binding)
                }

                12 -> {
                    val binding =
                        RowMyAssetsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MyAssetsViewHolder(binding)
                }

                14 -> {
                    val binding =
                        RowRestrictedHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RestrictedHolidayViewHolder(binding)
                }

                15 -> {
                    val binding = RowNewAttendanceApprovalBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return AttendanceApprovalViewHolder(binding)
                }

                17 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RequisitionViewHolder(binding)
                }

                18 -> {
                    val binding =
                        RowCtcApprovalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return CTCApprovalViewHolder(binding)
                }

                39 -> {
                    val binding =
                        RowMyDocumentApprovalBinding.inflate(
                            LayoutInflater.from(context),
                            viewGroup, false
                        )
                    return DocumentApprovalViewHolder(binding)
                }

                40 -> {
                    val binding =
                        RowDocumentRequestBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return DocumentRequestViewHolder(binding)
                }

                22 -> {
                    val binding = RowNewShortLeaveRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return ShortLeaveViewHolder(binding)
                }

                23 -> {
                    val binding =
                        RowMyVendorBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return ApproverVendorViewHolder(binding)
                }

                24 -> {
                    val binding = RowPettyCashBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashViewHolder(binding)
                }

                25 -> {
                    val binding = RowPettyCashExpenseBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashExpenseViewHolder(binding)
                }

                26 -> {
                    val binding =
                        RowRestrictedHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return OvertimeViewHolder(binding)
                }

                27 -> {
                    val binding = RowProbationConfirmationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ProbationConfirmationViewHolder(binding)
                }

                28 -> {
                    val binding = RowTransferRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return TransferViewHolder(binding)
                }

                else -> {
                    val binding = RowMyGenericBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return GenericViewHolder(binding)
                }
            }
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder from the same trigger id. A
     * type added to one switch but not to the other would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The two switches dispatch the same way except for trigger 23, where the vendor holder
        // class follows index. The return after the first switch stops the second switch from
        // binding the row a second time.
        if (index == 1) {
            when (getItemViewType(pos)) {
                1, 3, 5 -> {
                    (holder as LeaveViewHolder).onBind(pos)
                }

                2 -> {
                    (holder as RegularizationNewViewHolder).onBind(pos)
                }

                4 -> {
                    (holder as OnDutyViewHolder).onBind(pos)
                }

                8 -> {
                    (holder as ResignationViewHolder).onBind(pos)
                }

                34 -> {
                    (holder as TraveldeskViewHolder).onBind(pos)
                }

                11 -> {
                    (holder as MakerAndCheckerViewHolder).onBind(pos)
                }

                12 -> {
                    (holder as MyAssetsViewHolder).onBind(pos)
                }

                14 -> {
                    (holder as RestrictedHolidayViewHolder).onBind(pos)
                }

                15 -> {
                    (holder as AttendanceApprovalViewHolder).onBind(pos)
                }

                17 -> {
                    (holder as RequisitionViewHolder).onBind(pos)
                }

                18 -> {
                    (holder as CTCApprovalViewHolder).onBind(pos)
                }

                39 -> {
                    (holder as DocumentApprovalViewHolder).onBind(pos)
                }

                40 -> {
                    (holder as DocumentRequestViewHolder).onBind(pos)
                }

                22 -> {
                    (holder as ShortLeaveViewHolder).onBind(pos)
                }

                23 -> {
                    (holder as MyVendorViewHolder).onBind(pos)
                }

                24 -> {
                    (holder as PettyCashViewHolder).onBind(pos)
                }

                25 -> {
                    (holder as PettyCashExpenseViewHolder).onBind(pos)
                }

                26 -> {
                    (holder as OvertimeViewHolder).onBind(pos)
                }

                27 -> {
                    (holder as ProbationConfirmationViewHolder).onBind(pos)
                }

                28 -> {
                    (holder as TransferViewHolder).onBind(pos)
                }
                else -> {
                    (holder as GenericViewHolder).onBind(pos)
                }
            }
            return
        }
        when (getItemViewType(pos)) {
            1, 3, 5 -> {
                (holder as LeaveViewHolder).onBind(pos)
            }

            2 -> {
                (holder as RegularizationNewViewHolder).onBind(pos)
            }

            4 -> {
                (holder as OnDutyViewHolder).onBind(pos)
            }

            8 -> {
                (holder as ResignationViewHolder).onBind(pos)
            }

            34 -> {
                (holder as TraveldeskViewHolder).onBind(pos)
            }

            11 -> {
                (holder as MakerAndCheckerViewHolder).onBind(pos)
            }

            12 -> {
                (holder as MyAssetsViewHolder).onBind(pos)
            }

            14 -> {
                (holder as RestrictedHolidayViewHolder).onBind(pos)
            }

            15 -> {
                (holder as AttendanceApprovalViewHolder).onBind(pos)
            }

            17 -> {
                (holder as RequisitionViewHolder).onBind(pos)
            }

            18 -> {
                (holder as CTCApprovalViewHolder).onBind(pos)
            }

            39 -> {
                (holder as DocumentApprovalViewHolder).onBind(pos)
            }

            40 -> {
                (holder as DocumentRequestViewHolder).onBind(pos)
            }

            22 -> {
                (holder as ShortLeaveViewHolder).onBind(pos)
            }

            23 -> {
                (holder as ApproverVendorViewHolder).onBind(pos)
            }

            24 -> {
                (holder as PettyCashViewHolder).onBind(pos)
            }

            25 -> {
                (holder as PettyCashExpenseViewHolder).onBind(pos)
            }

            26 -> {
                (holder as OvertimeViewHolder).onBind(pos)
            }

            27 -> {
                (holder as ProbationConfirmationViewHolder).onBind(pos)
            }

            28 -> {
                (holder as TransferViewHolder).onBind(pos)
            }
            else -> {
                (holder as GenericViewHolder).onBind(pos)
            }
        }
    }

    /**
     * A null list means no rows. The view type is read from data[0] only while this count is above
     * zero, so an empty list never reaches that lookup.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Binds trigger 17 rows. The shared header is filled locally, then
     * RequisitionViewholderViewModel loads the request's dynamic form, and its header and value
     * maps become SectionItems. As a ViewModelStoreOwner with its own store, a recycled holder
     * gets back the same ViewModel on each bind, which is why each LiveData has its observers
     * removed before new ones are added.
     */
    inner class RequisitionViewHolder(private val binding: RowDynamicRequestDetailsBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            // Must come before binding.lifecycleOwner is read below. Without it every let block is
            // skipped and no observer is attached, so the loaded rows, progress and errors would
            // never appear.
            binding.lifecycleOwner = lifecycleOwner

            binding.tvRequestType.text =
                item?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Status 0, 1 and 2 map to the pending, approved and rejected badges. Any other value
            // leaves whatever badge a recycled view showed last.
            if (item?.requestDetails?.REQUESTSTATUS == 0) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_pending_approval_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pending_approval
                    )
                )
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (item?.requestDetails?.REQUESTSTATUS == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_approved_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_green
                    )
                )
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (item?.requestDetails?.REQUESTSTATUS == 2) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.text = context.getString(R.string.rejected)
            }

            // CREATEDON comes in the server's ISO form with milliseconds and a literal Z, and is
            // shown as day/month/year inside the raised_on_dynamic string.
            val raisedOn = CommonUtils.convertDateString(
                item?.requestDetails?.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, raisedOn)

            // Employee

            val drawable = CommonUtils.getDrawableFromText(
                context,
                item?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                item?.requestDetails?.EMPLOYEEID!!
            )

            // The disk cache is turned off, so each bind fetches the photo again from the bucket's
            // employee documents path. waitForLayout makes Glide size the request from the
            // laid-out ImageView.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + item.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()

            // Only the name gets the textColor span. The employee code in parentheses keeps the
            // view's default colour.
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    item.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.textColor)
                    ), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(" (${item.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            })

            // Designation and department each fall back to the n_a string on their own. A
            // designation with no department shows the designation, " | " and the n_a text.
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    item.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    item.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: context.getString(R.string.n_a)
                )
            })

            // Approver

            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    item.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            // The factory gets the Retrofit instance and the activity's application. The cast
            // needs context to be a BaseActivity or null; any other context type throws.
            val requisitionViewholderViewModel = ViewModelProvider(
                viewModelStore, ViewModelFactory(
                    MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application
                )
            )[RequisitionViewholderViewModel::class.java]

            // Starts a load on every bind, keyed by the request ID. The results come back through
            // the LiveData observed below and are not returned here.
            requisitionViewholderViewModel.getData(item.requestDetails?.ID)

            binding.lifecycleOwner?.let {
                requisitionViewholderViewModel.getData().removeObservers(it)
                // Earlier observers on this owner were removed on the line above, so one emission
                // rebuilds the list once even after the holder has been bound many times.
                requisitionViewholderViewModel.getData().observe(it) { it1 ->
                    val headerList = mutableListOf<SectionItem>()

                    // Rows are built as header key × row key. With 2 header keys and 3 row keys
                    // there are 6 items, grouped by header key, with the label taken from header
                    // and the value from headerValue[row][header].
                    for (key1 in it1.header.keys) {
                        for (key2 in (it1.headerValue ?: mapOf()).keys) {
                            // fieldInputType decides whether a value is a file name. Only a
                            // non-empty String whose type is "file", compared ignoring case,
                            // becomes a download link under the candidates documents path.
                            val type = it1.fieldInputType[key1]
                            var link: String? = null
                            val value = it1.headerValue?.get(key2)?.get(key1)
                            if ("file".equals(type, true) && value is String && value.isNotEmpty()) {
                                link = Constants.bucketURL + "/candidates/documents/" + value
                            }

                            headerList.add(
                                when {
                                    // JSON numbers arrive as Double, so 12.0 shows as "12". The
                                    // Int conversion drops any fraction, so 12.5 also shows as
                                    // "12".
                                    value is Double -> SectionItem(
                                        name = it1.header[key1],
                                        newValue = value.toInt().toString()
                                    )

                                    // File values show the localized download label as the visible
                                    // text and carry the built link for the row adapter.
                                    link != null -> SectionItem(
                                        name = it1.header[key1],
                                        newValue = context.getString(R.string.download),
                                        link = link
                                    )

                                    else -> SectionItem(
                                        name = it1.header[key1],
                                        newValue = value?.toString() ?: "-"
                                    )
                                }
                            )
                        }
                    }

                    // Flag 1 is passed to MakerAndCheckerAdapter for every list built in this
                    // adapter. The whole adapter is replaced on each emission.
                    binding.rvDynamicData.adapter =
                        MakerAndCheckerAdapter(context, headerList, 1)
                }
            }

            binding.lifecycleOwner?.let {
                requisitionViewholderViewModel.isLoading.removeObservers(it)
                // isLoading toggles the inline progress view inside the row rather than the
                // activity's blocking dialog.
                requisitionViewholderViewModel.isLoading.observe(it) { it1 ->
                    binding.itemProgress.root.visibility = if (it1) View.VISIBLE else View.GONE
                }
            }

            binding.lifecycleOwner?.let {
                requisitionViewholderViewModel.error.removeObservers(it)
                // A non-null error shows the row's error view with a message chosen by
                // handleError. A null error hides the view again, so a later successful load
                // clears it.
                requisitionViewholderViewModel.error.observe(it) { throwable ->
                    binding.itemError.root.visibility = if (throwable != null) View.VISIBLE else View.GONE

                    if (throwable != null) {
                        handleError(throwable)
                    }
                }
            }
        }

        /**
         * Picks the text for the row's error placeholder. An HTTP error uses the message
         * CommonUtils parses from the error body. An IOException shows no_network when the device
         * is offline and server_error otherwise. Anything else shows server_error.
         */
        internal fun handleError(t: Throwable) {
            when (t) {
                is HttpException -> {
                    val jsonObject = t.response()?.errorBody()
                    binding.itemError.llPlaceholder.setText(
                        CommonUtils.getErrorMessage(context, jsonObject)
                    )
                }

                is IOException -> {
                    when {
                        !CommonUtils.isNetworkConnected(context) -> {
                            binding.itemError.llPlaceholder.setText(
                                context.getString(R.string.no_network)
                            )
                        }

                        else -> {
                            binding.itemError.llPlaceholder.setText(
                                context.getString(R.string.server_error)
                            )
                        }
                    }
                }

                else -> {
                    binding.itemError.llPlaceholder.setText(
                        context.getString(R.string.server_error)
                    )
                }
            }
        }
        /**
         * Created once per holder, so the ViewModels it holds last as long as the holder and are
         * shared by every position the holder is rebound to.
         */
        override var viewModelStore: ViewModelStore = ViewModelStore()
    }

    // Binds a document request row and sets up its preview, approval and document handling.
    inner class DocumentRequestViewHolder(val binding: RowDocumentRequestBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {

        fun onBind(pos: Int) {
            val response = data?.get(pos)



            // Set before the let blocks below read binding.lifecycleOwner. Without it none of this
            // row's observers would be attached.
            binding.lifecycleOwner = lifecycleOwner;
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.triggername
            // This response model exposes lower-case property names such as requeststatus, so
            // these reads differ from the upper-case reads used by the other holders.
            when(response?.requestDetails?.requeststatus){
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,  R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,  R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)}
                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,  R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                 }
            }
            val date = CommonUtils.convertDateString(response?.requestDetails?.createdon, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic,date)
            // employeeid is force-unwrapped, so a request without it throws before any of the
            // fields below are set.
            val avatar = CommonUtils.getDrawableFromText(context, response?.requestDetails?.kmEmployeeDetails?.employeename, response?.requestDetails?.employeeid!!)
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(avatar)
                .error(avatar)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.userimageprofile)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    inSpans(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        )
                    ) {
                        append(response.requestDetails?.kmEmployeeDetails?.employeename)
                    }

                    append(
                        " (${
                            response.requestDetails?.kmEmployeeDetails?.employeecode
                        })"
                    )
                }

            binding.commonEmployeeLayout.tvDesignation.text =
                buildSpannedString {
                    append(
                        response.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.designationname
                            ?: context.getString(R.string.n_a)
                    )
                    append(" | ")
                    append(
                        response.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.departmentname
                            ?: context.getString(R.string.n_a)
                    )
                }


            binding.tvReason.text = response.requestDetails?.reason

            // extrarequestdetails is a JSON string. A null value is read as "{}", so both lookups
            // below fail and leave their variables null.
            val extraRequestDetails = response?.requestDetails?.extrarequestdetails ?: "{}"
            val extra_request_details = JSONObject(extraRequestDetails)
            var document_id:Int? = null
            var addressed_to:String? = null
            // getInt throws when document_id is missing or cannot be read as an int. The exception
            // is swallowed and document_id stays null.
            try {
                document_id = extra_request_details.getInt("document_id")
            }catch (e: Exception){

            }

            // addressed_to stays null when the key is absent, and the addressed-to view then shows
            // no text.
            try {
                addressed_to = extra_request_details.getString("addressed_to")
            }catch (e: Exception){

            }

            // The current user may act in two cases. With a multi-step matrix, some step must be
            // pending on their employee id with approvalstatus 0. With no matrix, they must be the
            // single approver. empUserId is read from the user_emp_id preference.
            var isValidEmployee = false
            if (response.requestDetails?.newApprovalMatrix.isNullOrEmpty().not()) {
                isValidEmployee =
                    response?.requestDetails?.newApprovalMatrix?.any { it.approvalPendingOn?.employeeid == empUserId && it.approvalstatus == 0 } ?: false
            } else {
                isValidEmployee = response?.requestDetails?.singleApprovalMatrix?.approvalby?.equals(empUserId) ?: false
            }

            binding.tiDocumentFolder.isVisible = response.requestDetails?.requeststatus == 0 && isValidEmployee
            binding.tvAddressedTo.text = addressed_to

            // customReversed flips the matrix order before display, the same way every holder here
            // orders its approvers.
            binding.rvApprovers.adapter = NewApproverAdapter(context, response.requestDetails?.newApprovalMatrix?.customReversed())

            // The preview button exists only in mode 0.
            binding.btnPreview.isVisible = index==0

            // The folder picker appears only in mode 0, for a pending request the current user can
            // approve. This assignment decides the view's final visibility.
            binding.tiDocumentFolder.isVisible = (index==0 && isValidEmployee && response.requestDetails?.requeststatus == 0)


            // A per-holder DocumentApprovalViewholderViewModel drives the folder list, the
            // document name and the preview download.
            val viewModel = ViewModelProvider(
                this.viewModelStore,
                ViewModelFactory(
                    MyRetrofit.getRetrofit(context),
                    (context as BaseActivity?)?.application
                )
            )[DocumentApprovalViewholderViewModel::class.java]

            // Only the first page of documents is requested, and only when the folder picker is
            // shown, so other rows make no document-list call.
            if (index == 0 && response.requestDetails?.requeststatus == 0 && isValidEmployee) {
                viewModel.getDocuments(
                    DocumentRequest(
                        page = 1,
                    )
                )
            }

            // Called on every bind. document_id may be null here when the extras lacked it.
            viewModel.getDocumentName(document_id)


            // Preview asks for the file using the document id from the extras plus the request's
            // employee id, request id and requestfor value.
            binding.btnPreview.setOnClickListener { v->
                viewModel.downloadFile(document_id, response.requestDetails?.employeeid, response.requestDetails?.id, response.requestDetails?.requestfor)
            }
            binding.lifecycleOwner?.let { lifecycleOwner ->
                viewModel.isLoadingDialog.observe(lifecycleOwner){
                    // Uses the activity's blocking progress dialog, so context must be a
                    // BaseActivity; a smaller inline indicator is not used here.
                    if (it){
                        (context as BaseActivity).showDialogProgress()
                    }else{
                        (context as BaseActivity).hideDialogProgress()
                    }
                }
                viewModel.error.observe(lifecycleOwner){
                    // Errors are handed to the activity's handler together with the row's root
                    // view. A null error is ignored.
                    if (it != null) {
                        (context as BaseActivity).handleError(
                            it,
                            binding.root
                        )
                    }
                }

                viewModel.data.observe(lifecycleOwner){
                    // Only the first pre-signed result is used. Its uploadPath is appended to
                    // UrlBuilder.url to form the link, and with no results nothing opens.
                    val url = if (it?.preSignedResult?.size?.isGreaterThan(0) == true) {
                        UrlBuilder.url.append(it?.preSignedResult?.get(0)?.uploadPath)
                    } else {
                        null
                    }
                    // A file opens only when a MIME type can be derived from the link. An
                    // unrecognised extension ends the flow silently.
                    val mimeType = if (url != null) CommonUtils.getMimeType(url.toString()) else null
                    if (mimeType!=null){
                        CommonUtils.openFileFromUrl(context, url.toString(), mimeType)
                    }
                }

                viewModel.documentName.observe(lifecycleOwner) {
                    binding.tvDocumentName.text = it.emptyValue(context)
                }

                viewModel.documentsData.observe(lifecycleOwner){
                    // A missing result or docs list gives an empty dropdown instead of leaving the
                    // old items in place.
                    setAdapter(it?.result?.docs ?: mutableListOf())
                }
            }
        }

        override val viewModelStore: ViewModelStore = ViewModelStore()
        /**
         * Read lazily once per holder. If the stored id changes after this holder's first bind,
         * this holder keeps the old value.
         */
        private val empUserId: Int by lazy {
            getIntegerKey(context, "user_emp_id")
        }


        /**
         * Fills the folder dropdown with the documents shown. DocumentItemClickListener receives
         * the adapter, the same list and this holder, so a chosen entry can be handled together
         * with this row.
         */
        private fun setAdapter(list: List<MyDocumetsItem>) {
            val adapter = DocumentCategoryArrayAdapter(
                binding.root.context,
                android.R.layout.simple_list_item_1,
                0,
                list
            )
            (binding.tiDocumentFolder.editText as AutoCompleteTextView).setAdapter(adapter)
            (binding.tiDocumentFolder.editText as AutoCompleteTextView).onItemClickListener =
                DocumentItemClickListener(this@RequestDetailAdapter, list, this)
        }
    }

    /**
     * Binds trigger 11 rows, where the request carries previous and new profile data as JSON.
     * setDataToView turns one section's JSON into SectionItems. processJsonObject resolves each
     * field's label and master-list names from the cached SharedMemory.allFormsData, which must be
     * loaded before these rows bind.
     */
    inner class MakerAndCheckerViewHolder(val binding: RowDynamicRequestDetailsBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        //region onBind
        @SuppressLint("SetTextI18n", "WrongConstant")
        fun onBind(pos: Int) {
            // Unlike the ViewModel-backed holders, this row sets no lifecycle owner on the binding
            // and needs none, because everything it shows is parsed from the response itself.
            val response = data?.get(pos)

            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            when (response?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(
                    response?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"
                )
            )
            val drawable = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response?.requestDetails?.EMPLOYEEID!!
            )
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load("${Constants.bucketURL}/employee/documents/${response?.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}")
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                SpannedString(SpannableStringBuilder().apply {

                    var color = ContextCompat.getColor(context, R.color.textColor)
                    // The span starts at the builder's current length, which is 0 here, and ends
                    // after the name. The employee code appended afterwards stays uncoloured.
                    var span: Any = ForegroundColorSpan(color)

                    var length = length
                    append(response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                    setSpan(span, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    append(" (${response?.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
                })

            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(
                        response?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME ?: context.getString(R.string.n_a)
                    )
                    append(" | ")
                    append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME ?: context.getString(R.string.n_a))
                })
            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )
            // isMultiSection 1 means DETAILSFORUPDATE and DETAILSDATA hold parallel JSON arrays:
            // slug i labels section object i. sectionArray must be at least as long as slugArray,
            // or getJSONObject throws outside the try below.
            if (response?.profilerequest?.isMultiSection == 1) {
                val multiSectionList: MutableList<MakerAndCheckerMultiSectionItem> = mutableListOf()
                val slugArray = JSONArray(response?.profilerequest?.DETAILSFORUPDATE)
                val sectionArray = JSONArray(response?.profilerequest?.DETAILSDATA)
                for (i in 0 until slugArray.length()) {
                    multiSectionList.add(
                        MakerAndCheckerMultiSectionItem(
                            slugArray.getString(i),
                            sectionArray.getJSONObject(i)?.toString()?.let {
                                // A section whose JSON cannot be read shows as an empty list
                                // instead of failing the whole bind.
                                try {
                                    setDataToView(it)
                                } catch (e: JSONException) {
                                    mutableListOf()
                                }
                            } ?: mutableListOf()
                        )
                    )
                }
                // The multi-section adapter gets one entry per slug, each pairing the slug with
                // its parsed rows.
                binding.rvDynamicData.adapter = MakerAndCheckerMultiSectionAdapter(context, multiSectionList)
            } else {
                // Single-section label: underscores become spaces before toProperCase, so
                // "bank_details" reaches it as "bank details".
                binding.tvDetailsLabel.text =
                    response?.profilerequest?.DETAILSFORUPDATE?.replace("_", " ")?.let { CommonUtils.toProperCase(it) }
                binding.rvDynamicData.adapter =
                    MakerAndCheckerAdapter(
                        context,
                        response?.profilerequest?.DETAILSDATA?.let {
                            try {
                                // DETAILSDATA is parsed with the same rules as a single section. A
                                // JSONException leaves the list empty rather than throwing from
                                // onBind.
                                setDataToView(it)
                            } catch (e: JSONException) {
                                mutableListOf()
                            }
                        } ?: mutableListOf(),
                        1
                    )
            }
        }
        //endregion

        //region Methods
        @Throws(JSONException::class)
        private fun setDataToView(jsonString: String): MutableList<SectionItem>? {
            // Expects an object whose SECTION_SLUG array names keys of nested section objects,
            // with an optional olddata object of previous values keyed by field slug. Declares
            // JSONException so callers can fall back to an empty list.
            var key: String = ""
            var sectionKey: String = ""
            val jsonObject = JSONObject(jsonString)
            val sectionSlugArray: JSONArray =
                if (jsonObject.has("SECTION_SLUG")) {
                    jsonObject.getJSONArray("SECTION_SLUG")
                } else {
                    JSONArray()
                }
            val oldData = if (jsonObject.has("olddata")) {
                jsonObject.getJSONObject("olddata")
            } else {
                null
            }

            var sectionObject = JSONObject()
            val sectionSlug = mutableListOf<String>()
            val list: MutableList<SectionItem> = mutableListOf()
            // Each slug overwrites sectionKey and sectionObject, so only the last slug's section
            // is listed. With no SECTION_SLUG array the object stays empty and the result is an
            // empty list.
            for (i in 0 until sectionSlugArray.length()) {
                sectionSlug.add(sectionSlugArray.getString(i))
                sectionKey = sectionSlugArray.getString(i)
                // getJSONObject throws JSONException when the slug has no object under it. The
                // callers turn that into an empty list.
                sectionObject = jsonObject.getJSONObject(sectionSlugArray.getString(i))
            }
            val keys = sectionObject.keys()

            while (keys.hasNext()) {
                key = keys.next()

                // String values become one row. A nested object contributes one row per inner key.
                // Any other JSON type, such as a number or an array, is skipped.
                when (val rawValue = sectionObject.get(key)) {
                    is String -> {
                        processJsonObject(key, oldData, sectionKey, list, rawValue)
                    }

                    is JSONObject -> {
                        for (innerKey in rawValue.keys()) {
                            // getString turns inner numbers and booleans into text, so 5 is passed
                            // on as "5". A blank SectionItem then separates this group from the
                            // next one, but none is added after the last group.
                            processJsonObject(innerKey, oldData, sectionKey, list, rawValue.getString(innerKey))
                        }
                        // Blank row separating nested groups
                        if (keys.hasNext()) list.add(SectionItem("", "", ""))
                    }
                }
            }
            return list
        }
        /**
         * Resolves one field to a SectionItem and appends it to sectionItems. keyValue is the new
         * raw value and value becomes the previous one, and both are mapped through the field's
         * master list when it has one. Any exception is printed and that field is left out, so one
         * bad field does not drop the rest.
         */
        private fun processJsonObject(dynamicKey: String, oldData: JSONObject?, sectionSlug: String, sectionItems: MutableList<SectionItem>, keyValue: String) {
            var value = ""
            var fieldName: String

            try {
                // With olddata present, the previous value is that entry's FEILD_VALUES. A key
                // missing from olddata leaves value empty.
                if (oldData != null) {
                    val json = if (oldData.has(dynamicKey)) oldData.getJSONObject(dynamicKey) else null
                    json?.run {
                        value = getString("FEILD_VALUES")
                    }
                } else {
                    // Without olddata, the previous value comes from userValues.data.ALL_DATA in
                    // the cached forms data, read through Gson's asString. Every part must exist,
                    // or value stays empty.
                    val data = SharedMemory.allFormsData
                    val userValues = data?.userValues
                    val userData = userValues?.getAsJsonObject("data")
                    val allData = if (data != null && userValues != null && userData != null) userData.getAsJsonObject("ALL_DATA") else null
                    val element = allData?.get(dynamicKey)
                    element?.run {
                        value = asString
                    }
                }
                //getting formfield data against dynamic key
                val allFormsData = SharedMemory.allFormsData
                val formfieldslist = allFormsData?.formFeilds?.data?.formfields
                val key = formfieldslist?.keys
                var sectionID: String? = null
                if (formfieldslist != null && key != null) {
                    // Form field groups have keys made of parts joined by "__". The last key with
                    // a part equal to the section slug wins, so "12__personal" matches the slug
                    // "personal".
                    for (str in key) {
                        if (str.split("__").contains(sectionSlug)) {
                            sectionID = str
                        }
                    }
                }

                val formdatalist: MutableList<FormFieldItem?> = ArrayList()
                if (sectionID != null && formfieldslist != null) {
                    val hashMap = formfieldslist[sectionID]
                    if (hashMap != null) {
                        for (innerKey in hashMap.keys) {
                            // Collects every field item of the chosen group so it can be searched
                            // by slug below. Null entries are dropped by filterNotNull.
                            formdatalist.add(formfieldslist[sectionID]?.get(innerKey))
                        }
                    }
                }
                // The field is matched by FIELDSLUG ignoring case. When nothing matches,
                // formfieldsitem stays null.
                val formfieldsitem: FormFieldItem? = formdatalist.filterNotNull().firstOrNull { it.FIELDSLUG.equals(dynamicKey, ignoreCase = true) }
                var pictureURl: String? = null
                val mastertype = formfieldsitem?.MASTERTYPE
                // A null formfieldsitem also passes this test, since null != 0. Its master list is
                // then empty and fieldName ends up empty.
                if (mastertype != 0) {
                    //getting master value of dynamic key
                    val masterdata = SharedMemory.allFormsData?.masterValues?.data
                    val masterList = if (formfieldsitem != null) masterdata?.get(formfieldsitem.MASTERTYPE.toString()) ?: ArrayList<DynamicResponse>() else ArrayList<DynamicResponse>()
                    // Master entries are matched by id as text, so keyValue "3" picks the entry
                    // whose id prints as "3". The new value shows that entry's name. The previous
                    // value is replaced only when one of its entries matches, otherwise the raw
                    // value stays.
                    val masterkey = masterList.filter { it.id.toString().equals(keyValue, ignoreCase = true) }
                    val masterval = masterList.filter { it.id.toString().equals(value, ignoreCase = true) }
                    fieldName = if (!masterkey.isEmpty()) masterkey[0].name ?: "" else ""
                    if (!masterval.isEmpty()) {
                        value = masterval[0].name ?: ""
                    }
                } else {
                    fieldName = keyValue
                }
                // For file fields, a non-empty resolved new value becomes a link under the
                // employee documents path.
                if (formfieldsitem?.FEILDTYPE.equals("file", ignoreCase = true)) {
                    if (fieldName.length > 0) {
                        pictureURl = Constants.bucketURL + "/employee/documents/" + fieldName
                    }
                }
                // The arguments are, in order, the field label or "", the resolved new value, the
                // resolved previous value and the file link or null.
                sectionItems.add(SectionItem(formfieldsitem?.FIELDNAME ?: "", fieldName, value, pictureURl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Binds trigger 34 travel desk rows from the travelDesk part of the response. This includes
     * type, country and visa line, bold amount lines, an advance section and the per-category
     * items listed by TraveldeskDetailAdapter.
     */
    inner class TraveldeskViewHolder constructor(private val binding: RowTraveldeskRequestBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val traveldeskRequestBaseResponse = data?.get(position)
            binding.tvTitle.text = traveldeskRequestBaseResponse?.travelDesk?.tITLE
            // A request that is not deleted gets a status badge. ISDELETED 1 shows the deleted
            // badge whatever the status. A missing requestDetails leaves the badge as recycled.
            if (traveldeskRequestBaseResponse?.requestDetails != null && traveldeskRequestBaseResponse.requestDetails?.iSDELETED == 0) {
                if (traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS != null && traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = binding.root.context.getString(R.string.pending)
                } else if (traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS != null && traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = binding.root.context.getString(R.string.approved)
                } else if (traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS != null && traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = binding.root.context.getString(R.string.rejected)
                }
            } else if (traveldeskRequestBaseResponse?.requestDetails != null && traveldeskRequestBaseResponse.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                binding.tvStatus.text = binding.root.context.getString(R.string.deleted)
            }
            binding.tvDescription.text = traveldeskRequestBaseResponse?.travelDesk?.dESCRIPTION
            val color = ContextCompat.getColor(binding.root.context, R.color.textColor)
            binding.commonEmployeeLayout.tvEmployeeName.setText(SpannedString(SpannableStringBuilder().apply {
                append(traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a))
                // The span runs from 0 to the end of the name, or the n_a fallback, appended just
                // above. The code in parentheses stays uncoloured.
                setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" (${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)})")
            }))
            binding.commonEmployeeLayout.tvDesignation.setText(SpannedString(SpannableStringBuilder().apply {
                append("${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME
                        ?: binding.root.context.getString(R.string.n_a)} | ${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME
                        ?: binding.root.context.getString(R.string.n_a)}")
            }))
            val imageUrl = "${Constants.bucketURL}/employee/documents/${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE}"
            val placeHolder = CommonUtils.getDrawableFromText(binding.root.context, traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)
            // CommonUtils.load is given the initials drawable as both the placeholder and the
            // error image, the same pattern as the Glide calls in other holders.
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imageUrl, placeHolder, placeHolder)
            // Travel type 2 selects the international label. Every other value, null included,
            // shows domestic.
            binding.tvTravelType.text = this@RequestDetailAdapter.context.getString(if (traveldeskRequestBaseResponse?.travelDesk?.tRAVELTYPE == 2) R.string.international_travel else R.string.domestic_travel)
            binding.tvRaisedDate.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.raised_date_with_colon))
                // Only the value after the label is bold
                val start = length
                // The label keeps normal weight and only the date or n_a after it is bold. The
                // date is shown with dashes, unlike the slashes used for raised-on dates
                // elsewhere.
                if (traveldeskRequestBaseResponse?.travelDesk?.cREATEDON.isNullOrEmpty()) append(this@RequestDetailAdapter.context.getString(R.string.n_a))
                else append(CommonUtils.convertDateString(traveldeskRequestBaseResponse?.travelDesk?.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy"))
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            binding.tvCountryName.text = SpannedString(SpannableStringBuilder().apply {
                append("${traveldeskRequestBaseResponse?.travelDesk?.cURRENCY?.cOUNTRYNAME}, ")
                append("${traveldeskRequestBaseResponse?.travelDesk?.cURRENCY?.cURRENCY}, ")
                // Visa type 1 and 2 add a label. Any other value leaves the line ending with the
                // currency followed by ", ".
                if (traveldeskRequestBaseResponse?.travelDesk?.vISATYPE == 1) {
                    append(this@RequestDetailAdapter.context.getString(R.string.visa_required))
                } else if (traveldeskRequestBaseResponse?.travelDesk?.vISATYPE == 2) {
                    append(this@RequestDetailAdapter.context.getString(R.string.visa_on_arrival))
                }
            })
            // Approver inputs appear only in mode 0 for advance requests, where the approved
            // amount is entered.
            if (this@RequestDetailAdapter.index == 0 && traveldeskRequestBaseResponse != null && traveldeskRequestBaseResponse.travelDesk?.iSADVANCEREQUEST == 1) {
                binding.tvApproverInputsLabel.visibility = View.VISIBLE
                binding.etApprovedAmount.visibility = View.VISIBLE
            } else {
                binding.tvApproverInputsLabel.visibility = View.GONE
                binding.etApprovedAmount.visibility = View.GONE
            }
            binding.tvTotalApprovedExpense.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.total_approved_expense_with_this_travel))
                val start = length
                append("${traveldeskRequestBaseResponse?.travelDesk?.tOTALAPPROVEDEXPENSEAMOUNT
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)}")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            binding.tvRequestedAmount.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.requested_amount_with_colon))
                val start = length
                append("${traveldeskRequestBaseResponse?.travelDesk?.rEQUESTEDAMOUNT
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)}")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            // The advance group follows the advance flag alone, in either mode.
            binding.grpAdvanceRequest.visibility = if (traveldeskRequestBaseResponse?.travelDesk?.iSADVANCEREQUEST == 1) View.VISIBLE else View.GONE
            binding.tvAmountGranted.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.amount_granted_with_colon))
                val start = length
                append("${traveldeskRequestBaseResponse?.travelDesk?.aPPROVEDAMOUNT
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)}")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            // travelDeskItems is force-unwrapped. The click callback does nothing, so the category
            // rows only display items.
            binding.rvCategories.adapter = TraveldeskDetailAdapter(binding.root.context, traveldeskRequestBaseResponse?.travelDesk?.travelDeskItems!!, OnItemClick { item, pos1, pos2 -> })
            binding.rvApprovers.adapter = NewApproverAdapter(binding.root.context, traveldeskRequestBaseResponse.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })
            // Data binding variable id of the row's response
            binding.setVariable(5, traveldeskRequestBaseResponse)
            // Applies the binding variable set above right away, so a recycled row shows this
            // item's bound values in the same frame.
            binding.executePendingBindings()
        }

    }

    /**
     * Binds trigger 23 vendor rows in mode 1 through a VendorViewholderViewModel bound to the
     * layout as model. When the model emits claimSheetData, the base64 invoice is written to the
     * cache directory as a PDF and the user is asked whether to open it.
     */
    inner class MyVendorViewHolder(val binding: RowMyVendorBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner

            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // CREATEDON is force-unwrapped, so a request without it throws before anything else is
            // bound.
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                    response?.requestDetails?.CREATEDON!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd, yyyy"
            )

            // When lastAppovedBy matches an approver in the matrix, the approver list is shown.
            // When it matches none, the admin-approval block replaces the list. With no
            // lastAppovedBy, the list is shown.
            if (response?.requestDetails?.lastAppovedBy != null) {
                val list = response?.requestDetails?.newApprovalMatrix?.filter { it?.APPROVALBY != null && it?.APPROVALBY == response?.requestDetails?.lastAppovedBy }
                if (CommonUtils.isGreaterThan(list?.size, 0) == true) {
                    binding.clAdminApproval.visibility = View.GONE
                    binding.rvApprover.visibility = View.VISIBLE
                    binding.rvApprover.adapter = MultiApproverAdapter(context, response?.requestDetails?.newApprovalMatrix)
                } else {
                    binding.clAdminApproval.visibility = View.VISIBLE
                    binding.rvApprover.visibility = View.GONE
                }
            } else {
                binding.clAdminApproval.visibility = View.GONE
                binding.rvApprover.visibility = View.VISIBLE
                binding.rvApprover.adapter = MultiApproverAdapter(context, response?.requestDetails?.newApprovalMatrix)
            }

            val model: VendorViewholderViewModel = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)).get(VendorViewholderViewModel::class.java)
            // The model gets the request details and the first vendor record. Any later vendor
            // records are not passed on.
            response?.requestDetails?.apply { model.setRequestDetail(this) }
            if (response?.vendorData != null && response?.vendorData?.size != 0) {
                response?.vendorData?.get(0)?.apply { model.setData(this) }
            }

            // Layout expressions read the model, so it is set before executePendingBindings
            // applies them.
            binding.model = model
            binding.executePendingBindings()

            /****************************** View model callback setup - start ********************************************/
            binding.lifecycleOwner?.apply {
                model.isLoadingDialog.observe(this) {
                    if (it as Boolean) (context as BaseActivity).showDialogProgress()
                    else (context as BaseActivity).hideDialogProgress()
                }

                model.error.observe(this) {
                    if (it != null) (context as BaseActivity).handleError(it, binding.root)
                }

                // Earlier claimSheetData observers are removed first, so one emission writes the
                // file once even after the holder has been rebound.
                model.claimSheetData.removeObservers(this)
                model.claimSheetData.observe(this) {
                    // The file name comes from the model's current vendor item at the moment of
                    // emission, not from the response bound at onBind.
                    val data: VendorRequestItem? = model.data.value
                    saveForm(it, data?.INVOICEPROFF)
                }
            }
            /****************************** View model callback setup - end   ********************************************/
        }

        /**
         * Writes the decoded file and asks whether to open it. A null file, caused by a missing or
         * escaping name or a write error, shows no prompt.
         */
        private fun saveForm(data: String?, fileName: String?) {
            val file = saveFile(context, data, fileName)
            if (file != null) {
                showFileOpenAlert(file)
            }
        }

        /**
         * Yes opens the saved path with CommonUtils.openFile. No only dismisses the dialog.
         */
        private fun showFileOpenAlert(file: File?) {
            CommonUtils.showAlertWithAction(
                context, null, context.getString(R.string.file_downloaded),
                { _, _ -> CommonUtils.openFile(context, file?.path) },
                { dialog, _ ->
                    dialog.dismiss()
                }, context.getString(R.string.yes),
                context.getString(R.string.no)
            )
        }

        /**
         * Decodes base64 bytes with Android's Base64 and writes them to cacheDir under the vendor
         * file name. The name always ends up containing ".pdf".
         */
        private fun saveFile(context: Context?, imageData: String?, fName: String?): File? {
            // SAVE FILE - START
            val result: ByteArray = Base64.decode(imageData, Base64.DEFAULT) //Converting Image/Pdf to bytes

            // A name lacking ".pdf", in any case, gets it appended, so "INV-7" becomes "INV-7.pdf"
            // and "inv.PDF" stays as it is. A null name makes the check null rather than false, so
            // the else branch returns null.
            val fileName: String = let {
                if (fName?.contains(".pdf", true) == false)
                    "$fName.pdf"
                else fName ?: return null
            }

            val file = File(context?.cacheDir, fileName)
            // Refuses names that would leave the cache directory, such as "../x.pdf", before any
            // file is opened.
            if (!isInsideDir(file, context?.cacheDir)) return null

            val fileOutputStream: FileOutputStream = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }

            val buffer = BufferedOutputStream(fileOutputStream)
            // A write failure returns null, but the finally block still closes the buffered
            // stream, and with it the file stream, first.
            try {
                buffer.write(result)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                try {
                    buffer.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return file
            // SAVE FILE - END
        }

        /**
         * Compares canonical paths with a trailing separator, so a sibling like "/cache2/a.pdf" is
         * not taken to be inside "/cache". A null dir falls back to the working directory, and a
         * path that cannot be resolved counts as outside.
         */
        private fun isInsideDir(file: File, dir: File?): Boolean {
            val base = dir ?: File("").absoluteFile
            return try {
                file.canonicalPath.startsWith(base.canonicalPath + File.separator)
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Mode-0 counterpart of MyVendorViewHolder on the same layout and view model. It has the same
     * approver switch and the same invoice save and open flow, written as separate methods.
     */
    inner class ApproverVendorViewHolder(val binding: RowMyVendorBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), ViewModelStoreOwner {

        override val viewModelStore: ViewModelStore =
            ViewModelStore()

        //method for bind data with ui
        fun onBind(pos: Int) {
            // The response must be non-null, because CREATEDON is force-unwrapped just below and
            // later reads use response without a safe call.
            val response: RequestDetailBaseResponse? = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner
            binding.tvRequestType.text =
                response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            binding.tvRaisedOn.text =
                CommonUtils.convertDateString(
                    response?.requestDetails?.CREATEDON!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd, yyyy"
                )

            // Same rule as the mode-1 vendor row: the matrix list is shown unless lastAppovedBy
            // names someone outside the matrix.
            if (response.requestDetails?.lastAppovedBy != null) {
                if (CommonUtils.isGreaterThan(
                        response.requestDetails?.newApprovalMatrix
                            ?.filter { it.APPROVALBY == response.requestDetails?.lastAppovedBy }
                            ?.size, 0
                    ) == true
                ) {
                    binding.clAdminApproval.visibility = View.GONE
                    binding.rvApprover.visibility = View.VISIBLE
                    binding.rvApprover.adapter =
                        MultiApproverAdapter(context, response.requestDetails?.newApprovalMatrix)
                } else {
                    binding.clAdminApproval.visibility = View.VISIBLE
                    binding.rvApprover.visibility = View.GONE
                }
            } else {
                binding.clAdminApproval.visibility = View.GONE
                binding.rvApprover.visibility = View.VISIBLE
                binding.rvApprover.adapter =
                    MultiApproverAdapter(context, response.requestDetails?.newApprovalMatrix)
            }

            /**
             * Viewholder viewmodel
             */
            val viewModel = ViewModelProvider(
                viewModelStore, ViewModelFactory(
                    MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application
                )
            )[VendorViewholderViewModel::class.java]
            response.requestDetails?.let { viewModel.setRequestDetail(it) }
            // Only the first vendor record reaches the view model, and a null or empty vendor list
            // leaves its data unset.
            if (!response.vendorData.isNullOrEmpty()) {
                response.vendorData?.get(0)?.let { viewModel.setData(it) }
            }
            binding.model = viewModel
            binding.executePendingBindings()
            binding.lifecycleOwner?.let {
                viewModel.isLoadingDialog.observe(it) { isResult ->
                    if (isResult) {
                        (context as BaseActivity).showDialogProgress()
                    } else {
                        (context as BaseActivity).hideDialogProgress()
                    }
                }
                viewModel.error.observe(it) { error ->
                    if (error != null) {
                        (context as BaseActivity).handleError(error, binding.root)
                    }
                }
                viewModel.claimSheetData.removeObservers(it)
                // Old claimSheetData observers are removed before this one is added, so one
                // emission saves one file.
                viewModel.claimSheetData.observe(it) { base64 ->
                    val invoiceFileName =
                        ((viewModel.data).value as VendorRequestItem?)?.INVOICEPROFF
                    saveForm(base64, invoiceFileName)
                }
            }

        }


        //method for save form into pdf format
        private fun saveForm(data: String?, invoiceProFull: String?) {
            val file = saveFile(context, data, invoiceProFull)
            if (file != null) {
                showFileOpenAlert(file)
            }
        }

        //method for show an option to open downloaded file
        private fun showFileOpenAlert(file: File?) {
            CommonUtils.showAlertWithAction(context,
                null,
                context.getString(R.string.file_downloaded),
                { _, _ ->
                    CommonUtils.openFile(context, file?.path)
                },
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                },
                context.getString(R.string.yes),
                context.getString(R.string.no)
            )
        }

        //method for decode base64 data and save it as a pdf file in the cache dir
        private fun saveFile(
            context: Context?,
            imageData: String?,
            invoiceProFull: String?,
        ): File? {
            // Same name rule as the vendor row: ".pdf" is appended when missing, and a null name
            // returns null on the next steps.
            val byteArray = Base64.decode(imageData, Base64.DEFAULT)
            var fileName: String? = invoiceProFull
            if (fileName != null && !fileName.contains(".pdf", ignoreCase = true)) {
                fileName = "$fileName.pdf"
            }
            val baseDir = context?.cacheDir
            val file = File(baseDir, fileName ?: return null)
            try {
                // Kotlin's File.startsWith compares whole path segments, so a canonical path
                // outside cacheDir, for example one reached through "..", is refused. An error
                // while resolving the path also returns null.
                if (!file.canonicalFile.startsWith((baseDir ?: File("")).canonicalFile)) {
                    return null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            val fos: OutputStream
            try {
                fos = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }
            val bos = BufferedOutputStream(fos)
            try {
                bos.write(byteArray)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }
    }

    /**
     * Binds trigger 12 asset rows. AssetViewholderViewModel loads the request's dynamic form, and
     * bindAssetDetails turns it into rows plus an approved or rejected date. In mode 0 a pending
     * request also offers the available-asset dropdown.
     */
    inner class MyAssetsViewHolder(val binding: RowMyAssetsBinding) : RecyclerView.ViewHolder(binding.getRoot()), ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.setLifecycleOwner(lifecycleOwner)
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            when (response?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.getRoot().context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.pending_approval))
                    binding.tvStatus.text = this@RequestDetailAdapter.context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.getRoot().context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.clockin_green))
                    binding.tvStatus.text = this@RequestDetailAdapter.context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.getRoot().context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.clockin_red))
                    binding.tvStatus.text = this@RequestDetailAdapter.context.getString(R.string.rejected)
                }
            }


            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic, CommonUtils.convertDateString(response?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            )

            // EMPLOYEEID is force-unwrapped, which also lets the later reads use response without
            // safe calls.
            val drawable = CommonUtils.getDrawableFromText(context, response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, response?.requestDetails?.EMPLOYEEID!!)
            GlideApp.with(this@RequestDetailAdapter.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage)?.waitForLayout()


            binding.commonEmployeeLayout.tvEmployeeName.setText(SpannedString(SpannableStringBuilder().apply {
                val span = ForegroundColorSpan(
                    ContextCompat.getColor(this@RequestDetailAdapter.context, R.color.textColor)
                )
                val start = length
                append(response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                setSpan(
                    span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(
                    " (${
                        response.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE
                    })"
                )
            }))

            binding.commonEmployeeLayout.tvDesignation.setText(SpannedString(SpannableStringBuilder().apply {
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME ?: this@RequestDetailAdapter.context.getString(
                        R.string.n_a
                    )
                )
                append(" | ")
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME ?: this@RequestDetailAdapter.context.getString(
                        R.string.n_a
                    )
                )
            }))

            binding.rvApprovers.adapter = NewApproverAdapter(
                context, response.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )

            val viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application))[AssetViewholderViewModel::class.java]
            // Starts a load on every bind. Rows, progress and errors arrive through the observers
            // below.
            viewModel.getData(response.requestDetails?.ID)
            binding.lifecycleOwner?.let { owner ->
                viewModel.data.observe(owner) { result: DynamicFormDataBaseResponse? ->
                    if (result != null) bindAssetDetails(response, this@RequestDetailAdapter, this, result)
                }
                viewModel.isLoading.observe(owner) { isLoading: Boolean ->
                    binding.itemProgress.getRoot().visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                viewModel.error.observe(owner) { error: Throwable? ->
                    binding.itemError.getRoot().visibility = if (error != null) View.VISIBLE else View.GONE
                    if (error != null) {
                        handleError(error)
                    }
                }
            }
        }

        /**
         * Bind details of Asset request item
         * @param response
         * @param adapter
         * @param holder
         * @param formData data for fixed header of the response
         */
        private fun bindAssetDetails(
            response: RequestDetailBaseResponse,
            adapter: RequestDetailAdapter,
            holder: MyAssetsViewHolder,
            formData: DynamicFormDataBaseResponse
        ) {
            // For each header key and each headerValue row, the value comes from
            // headerValue[row][header]. When that is null, the row's ALL_DETAILS JSON is searched
            // for the header key, and "-" is used when neither has it. Doubles print as whole
            // numbers, so 4.0 shows as "4".
            val dataList: ArrayList<SectionItem> = ArrayList()
            formData.header.keys.forEach { rowIndex ->
                formData.headerValue?.keys?.forEach { colIndex ->
                    val element = (formData.headerValue?.get(colIndex)?.get("ALL_DETAILS")).toString()
                    // ALL_DETAILS must hold a JSON object string. JSONObject throws JSONException
                    // when it does not.
                    val jsonObject = JSONObject(element)
                    val dynamicValue = formData.headerValue?.get(colIndex)?.get(rowIndex)
                    CommonUtils.Log(TAG, dynamicValue.toString())
                    val value: SectionItem = dynamicValue?.let {
                        if (dynamicValue is Double)
                            SectionItem(formData.header[rowIndex], dynamicValue.toInt().toString())
                        else SectionItem(formData.header[rowIndex], dynamicValue.toString())
                    } ?: kotlin.run {
                        val jsonValue = JsonUtils.getOrNull(jsonObject, rowIndex)
                        CommonUtils.Log(TAG, jsonObject.toString())
                        if (jsonValue is Double)
                            SectionItem(formData.header[rowIndex], jsonValue.toInt().toString())
                        else SectionItem(formData.header[rowIndex], jsonValue?.toString() ?: "-")
                    }
                    dataList.add(value)
                }
            }
            // Approved and rejected requests get one extra row with UPDATEON as the decision date.
            // Pending requests get none.
            if (response.requestDetails?.REQUESTSTATUS == 1)
                dataList.add(SectionItem(adapter.context.getString(R.string.approved_on), CommonUtils.convertDateString(response.requestDetails?.UPDATEON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy")))
            else if (response.requestDetails?.REQUESTSTATUS == 2)
                dataList.add(SectionItem(adapter.context.getString(R.string.rejected_on), CommonUtils.convertDateString(response.requestDetails?.UPDATEON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy")))
            holder.binding.rvDynamicData.adapter = MakerAndCheckerAdapter(adapter.context, dataList, 1)
            // The asset dropdown uses SharedMemory.availableAssetList, which must already be
            // loaded before this row binds. AssetItemClickListener receives the adapter, not this
            // holder.
            if (adapter.index == 0 && response.requestDetails != null && response.requestDetails?.REQUESTSTATUS == 0) {
                val itemLabelArrayAdapter = AvailableAssetArrayAdapter(holder.binding.root.context, android.R.layout.simple_list_item_1, 0, SharedMemory.availableAssetList)
                (holder.binding.tiAsset.editText as AutoCompleteTextView).setAdapter(itemLabelArrayAdapter)
                (holder.binding.tiAsset.editText as AutoCompleteTextView).onItemClickListener = AssetItemClickListener(adapter)
                holder.binding.tiAsset.visibility = View.VISIBLE
            } else holder.binding.tiAsset.visibility = View.GONE
        }

        /**
         * Handle if any exception found while calling API.
         * @param t throwable
         */
        internal fun handleError(t: Throwable) {
            // Same message rules as the requisition row: HTTP errors use the parsed error body, an
            // IOException shows no_network when offline and server_error otherwise, and anything
            // else shows server_error.
            if (t is HttpException) {
                val body = t.response()?.errorBody()
                binding.itemError.llPlaceholder.text = CommonUtils.getErrorMessage(context, body)
            } else if (t is IOException) {
                if (!CommonUtils.isNetworkConnected(context))
                    binding.itemError.llPlaceholder.text = context.getString(R.string.no_network)
                else
                    binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
            } else
                binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
        }
    }

    /**
     * Binds trigger 4 on-duty rows. It shows status, a delete action in mode 1, the dates with the
     * extra request details through NewOnDutyDatesAdapter, and an optional attached document that
     * downloads on tap.
     */
    inner class OnDutyViewHolder(private val binding: RowNewOdRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun onBind(pos: Int) {
            val model = data?.get(pos)

            val raisedOnDate = CommonUtils.convertDateString(
                model?.requestDetails?.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )

            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, raisedOnDate)
            binding.tvOnDuty.text = context.getString(R.string.on_duty)

            // A deleted request shows the deleted badge whatever its status. A request that is not
            // deleted uses the usual three-status mapping.
            if (model?.requestDetails?.iSDELETED == 0) {
                when {
                    model?.requestDetails?.rEQUESTSTATUS == 0 -> {
                        binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                        binding.tvStatus.text = context.getString(R.string.pending)
                    }
                    model?.requestDetails?.rEQUESTSTATUS == 1 -> {
                        binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                        binding.tvStatus.text = context.getString(R.string.approved)
                    }
                    model?.requestDetails?.rEQUESTSTATUS == 2 -> {
                        binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                        binding.tvStatus.text = context.getString(R.string.rejected)
                    }
                }
            } else if (model?.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.deleted)
            }

            // Delete shows only for pending or approved requests in mode 1 that are not deleted,
            // and only when the attendanceCancellation preference is 1.
            if ((model?.requestDetails?.rEQUESTSTATUS == 0) ||
                (model?.requestDetails?.rEQUESTSTATUS == 1)) {

                val isDeleted = model?.requestDetails?.iSDELETED

                if (index == 1 && model != null && isDeleted == 0) {
                    if (MySharedPrefrences.getIntegerKey(context, "attendanceCancellation") == 1) {
                        binding.ivDelete.visibility = View.VISIBLE
                    } else {
                        binding.ivDelete.visibility = View.GONE
                    }
                } else {
                    binding.ivDelete.visibility = View.GONE
                }

            } else {
                binding.ivDelete.visibility = View.GONE
            }

            // The delete tap passes no attendance details, unlike the leave row, which passes
            // them.
            binding.ivDelete.setOnClickListener {

                listener.onClick(it, pos, null)

            }

            binding.rvApprovers.adapter = NewApproverAdapter(context, model?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) { append(model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME) }
                append(" (${model?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE})")
            }

            binding.commonEmployeeLayout.tvDesignation.text =  buildSpannedString {
                append(
                    model?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(
                        R.string.n_a
                    )
                )
                append(" | "+(model?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME ?: context.getString(R.string.n_a)))
            }

            val photoUrl =  Constants.bucketURL+ "/employee/documents/"+model?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE

            val placeholder = CommonUtils.getDrawableFromText(context, model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, model?.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)

            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage,photoUrl,placeholder,placeholder)

            // Every attendance item is marked selected on the shared response object before the
            // dates adapter reads it. The change stays on the item after this bind.
            model?.attendanceDetails?.forEach {
                it.selected = true
            }
            binding.rvDates.adapter = NewOnDutyDatesAdapter(binding.root.context,
                model?.attendanceDetails,
                model?.requestDetails?.eXTRAREQUESTDETAILS)


            // DOCUMENTSREQUIRED may read "stored||display". When there is a second part, that part
            // is the shown name, so "a1b2||ticket.pdf" shows "ticket.pdf"; otherwise the whole
            // string is shown.
            if (!model?.requestDetails?.dOCUMENTSREQUIRED.isNullOrEmpty()) {
                val list = model?.requestDetails?.dOCUMENTSREQUIRED?.split("||")

                binding.tvMyFilename.text = if (CommonUtils.isGreaterThan(list?.size, 1) == true) {
                    list?.get(1)
                } else {
                    model?.requestDetails?.dOCUMENTSREQUIRED
                }
                CommonUtils.loadMimeTypeImage(binding.ivFileType, model?.requestDetails?.dOCUMENTSREQUIRED)

                binding.llFiles.visibility = View.VISIBLE
            } else {
                binding.llFiles.visibility = View.GONE
            }

            binding.llFiles.setOnClickListener {

                // The download URL always uses the full stored value, while the saved file takes
                // the display name worked out the same way as above.
                val mediaUrl = UrlBuilder.getUrl().toString() + "uploads/organization/" + model?.requestDetails?.dOCUMENTSREQUIRED
                val fileName = if (model?.requestDetails?.dOCUMENTSREQUIRED != null) {
                    val list = model.requestDetails?.dOCUMENTSREQUIRED?.split("||")
                    if (CommonUtils.isGreaterThan(list?.size, 1) == true) {
                        list?.get(1)
                    } else {
                        model.requestDetails?.dOCUMENTSREQUIRED
                    }
                } else {
                    null
                }
                if (fileName != null) {
                    CommonUtils.download(context, mediaUrl, fileName)
                }
            }
        }

    }

    /**
     * Binds triggers 1, 3 and 5. It shows the title, a delete action whose rule depends on the
     * trigger, a colour-coded list of applied days, the reason and an optional attachment.
     */
    inner class LeaveViewHolder(private val binding: RowMyLeaveBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(pos: Int) {
            val model = if (data == null) null else data!![pos]
            // Trigger 1 shows the leave type name. The other triggers show the workflow trigger
            // name.
            binding.tvRequestType.setText(
                if (model?.requestDetails?.kmWorkflowTriggerType?.iD == 1
                ) model?.requestDetails?.kmOrgLeaveType
                    ?.leaveTypeName else model?.requestDetails?.kmWorkflowTriggerType
                    ?.tRIGGERNAME
            )
            // Delete is offered only for pending or approved requests, as the organisation settings allow
            if (model?.requestDetails?.rEQUESTSTATUS == 0 || model?.requestDetails
                    ?.rEQUESTSTATUS == 1
            ) {
                // Trigger 3 follows the attendanceCancellation preference, like the other
                // attendance rows.
                if (index == 1 && model?.requestDetails?.iSDELETED == 0 && model?.requestDetails
                        ?.kmWorkflowTriggerType?.iD == 3
                ) {
                    if (MySharedPrefrences.getIntegerKey(
                            context,
                            "attendanceCancellation"
                        ) == 1
                    ) binding.ivDelete.setVisibility(View.VISIBLE) else binding.ivDelete.setVisibility(
                        View.GONE
                    )
                } else if (index == 1 && model?.requestDetails?.iSDELETED == 0 && model?.requestDetails
                        ?.kmWorkflowTriggerType?.iD == 1
                ) {
                    // Approved leave can be cancelled only within leaveCancellationDays of
                    // creation. With a limit of 3, a request 2 days old still shows delete but one
                    // 3 days old does not. A limit of 0 means no limit. Pending leave needs only
                    // leaveCancellation set to 1.
                    val sdf: SimpleDateFormat = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.ENGLISH
                    )
                    val dateCurrent = CommonUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val startDate: String? = model?.requestDetails?.cREATEDON
                    // getDateDiff measures from the request's creation time to the current time,
                    // both parsed with the same ISO pattern.
                    val numOfDays: Long = CommonUtils.getDateDiff(sdf, startDate, dateCurrent)
                    val leaveDays: Int = MySharedPrefrences.getIntegerKey(
                        context,
                        "leaveCancellationDays"
                    )
                    if (model?.requestDetails?.rEQUESTSTATUS == 0 && MySharedPrefrences.getIntegerKey(
                            context,
                            "leaveCancellation"
                        ) == 1
                    ) {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                    } else if (model?.requestDetails?.rEQUESTSTATUS == 1 && MySharedPrefrences.getIntegerKey(
                            context,
                            "leaveCancellation"
                        ) == 1 && (leaveDays == 0 || numOfDays < leaveDays)
                    ) {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivDelete.setVisibility(View.GONE)
                    }
                } else if (index == 1 && model?.requestDetails?.iSDELETED == 0 && model?.requestDetails
                        ?.kmWorkflowTriggerType?.iD == 5
                ) {
                    // For trigger 5, COMPOFFTYPE 1 hides delete. Any other value shows it without
                    // checking any preference.
                    if (model?.requestDetails?.cOMPOFFTYPE == 1) {
                        binding.ivDelete.setVisibility(View.GONE)
                    } else {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                    }
                } else {
                    binding.ivDelete.setVisibility(View.GONE)
                }
            } else {
                binding.ivDelete.setVisibility(View.GONE)
            }
            // Delete passes the response's attendanceDetails as the listener's third argument,
            // together with the row position.
            binding.ivDelete.setOnClickListener { v -> onBindClick(pos, model, v) }
            if (model?.requestDetails?.iSDELETED == 0) {
                if (model?.requestDetails?.rEQUESTSTATUS == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.getRoot().getContext(),
                        R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            R.color.pending_approval
                        )
                    )
                    binding.tvStatus.setText(context.getString(R.string.pending))
                } else if (model?.requestDetails?.rEQUESTSTATUS == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.getRoot().getContext(),
                        R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            R.color.clockin_green
                        )
                    )
                    binding.tvStatus.setText(context.getString(R.string.approved))
                } else if (model?.requestDetails?.rEQUESTSTATUS == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.getRoot().getContext(),
                        R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            R.color.clockin_red
                        )
                    )
                    binding.tvStatus.setText(context.getString(R.string.rejected))
                }
            } else if (model?.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.getRoot().getContext(),
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.getRoot().getContext(),
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.setText(context.getString(R.string.deleted))
            }
            val dateString = CommonUtils.convertDateString(
                model?.requestDetails?.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvRaisedOn.setText(context.getString(R.string.raised_on_dynamic, dateString))
            val letterDrawable = CommonUtils.getDrawableFromText(
                context,
                model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME,
                model?.requestDetails?.eMPLOYEEID!!
            )
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(letterDrawable)
                .error(letterDrawable)
                .load(
                    Constants.bucketURL + "/employee/documents/" + model?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE
                )
                .into(binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()
            val builderName: SpannableStringBuilder = SpannableStringBuilder()
            val nameColor: Int = ContextCompat.getColor(context, R.color.textColor)
            val nameSpan: ForegroundColorSpan = ForegroundColorSpan(nameColor)
            var spanLength: Int = builderName.length
            builderName.append(model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME)
            builderName.setSpan(nameSpan, spanLength, builderName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builderName.append(" (" + model?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE + ")")
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(builderName)
            val builderDesig: SpannableStringBuilder = SpannableStringBuilder()
            builderDesig.append(
                model?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME
                    ?: context.getString(R.string.n_a)
            )
            builderDesig.append(" | ")
            builderDesig.append(
                model?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME
                    ?: context.getString(R.string.n_a)
            )
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(builderDesig)
            binding.rvApprovers.setAdapter(
                NewApproverAdapter(
                    context, model?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )
            )
            // Trigger 22 skips the applied-for list. An empty newAttendance also leaves the view's
            // previous text in place.
            if (model?.requestDetails?.kmWorkflowTriggerType?.iD != 22) {
                if (!model?.requestDetails?.newAttendance.isNullOrEmpty()) {
                    val builder: SpannableStringBuilder = SpannableStringBuilder()
                    if (model?.requestDetails?.newAttendance != null) {
                        var i: Int = 0
                        // Each entry reads as the date, "MMM dd, yyyy", followed by the day
                        // portion in parentheses, plus the reason in parentheses when
                        // SANDWICHAPPLICABLE is 1. Request types 8 and 13 give first half, 9 and
                        // 14 give second half, and anything else gives full day.
                        for (newAttendance_item: NewAttendanceItem in model?.requestDetails?.newAttendance.orEmpty()) {
                            // An entry not marked deleted shows its date in the default colour and
                            // its portion and sandwich note in grey_400.
                            if (newAttendance_item.iSDELETED != 1) {
                                builder.append(
                                    CommonUtils.convertDateString(
                                        newAttendance_item.dATE!!,
                                        "yyyy-MM-dd",
                                        "MMM dd, yyyy"
                                    )
                                )
                                // spanLength marks where the portion text starts, so only that
                                // appended text gets the grey span. SPAN_EXCLUSIVE_EXCLUSIVE keeps
                                // later appends from inheriting it.
                                spanLength = builder.length
                                val myColor2: Int = ContextCompat.getColor(
                                    context,
                                    R.color.grey_400
                                )
                                val foregroundSpan2: ForegroundColorSpan = ForegroundColorSpan(myColor2)
                                builder.append(
                                    when (newAttendance_item.rEQUESTTYPE) {
                                        8, 13 -> " (" + context.getString(R.string.first_half) + ")"
                                        9, 14 -> " (" + context.getString(R.string.second_half) + ")"
                                        else -> " (" + context.getString(R.string.full_day) + ")"
                                    }
                                )
                                builder.setSpan(
                                    foregroundSpan2,
                                    spanLength,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spanLength = builder.length
                                if (newAttendance_item.sANDWICHAPPLICABLE == 1) {
                                    val myColor: Int = ContextCompat.getColor(
                                        context,
                                        R.color.grey_400
                                    )
                                    val foregroundSpan: ForegroundColorSpan = ForegroundColorSpan(myColor)
                                    builder.append(" (")
                                    builder.append(newAttendance_item.rEASON)
                                    builder.append(")")
                                    builder.setSpan(
                                        foregroundSpan,
                                        spanLength,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else {
                                // A deleted entry shows both date and portion in clockin_red. A
                                // sandwich note on it stays grey.
                                spanLength = builder.length
                                val myColor: Int = ContextCompat.getColor(
                                    context,
                                    R.color.clockin_red
                                )
                                var foregroundSpan: ForegroundColorSpan = ForegroundColorSpan(myColor)
                                builder.append(
                                    CommonUtils.convertDateString(
                                        newAttendance_item.dATE!!,
                                        "yyyy-MM-dd",
                                        "MMM dd, yyyy"
                                    )
                                )
                                builder.setSpan(
                                    foregroundSpan,
                                    spanLength,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spanLength = builder.length
                                val myColor2: Int = ContextCompat.getColor(
                                    context,
                                    R.color.clockin_red
                                )
                                foregroundSpan = ForegroundColorSpan(myColor2)
                                builder.append(
                                    when (newAttendance_item.rEQUESTTYPE) {
                                        8, 13 -> " (" + context.getString(R.string.first_half) + ")"
                                        9, 14 -> " (" + context.getString(R.string.second_half) + ")"
                                        else -> " (" + context.getString(R.string.full_day) + ")"
                                    }
                                )
                                builder.setSpan(
                                    foregroundSpan,
                                    spanLength,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                if (newAttendance_item.sANDWICHAPPLICABLE == 1) {
                                    val myColor3: Int = ContextCompat.getColor(
                                        context,
                                        R.color.grey_400
                                    )
                                    val foregroundSpan2: ForegroundColorSpan = ForegroundColorSpan(
                                        myColor3
                                    )
                                    spanLength = builder.length
                                    builder.append(" (")
                                    builder.append(newAttendance_item.rEASON)
                                    builder.append(")")
                                    builder.setSpan(
                                        foregroundSpan2,
                                        spanLength,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                            // A newline goes after every entry except the last index of the full
                            // list, so the text has no trailing blank line.
                            if (i != (model?.requestDetails?.newAttendance?.size ?: 0) - 1
                            ) builder.append("\n")
                            i++
                        }
                    }
                    binding.tvAppliedFor.setText(SpannedString(builder))
                }
            }
            binding.tvReason.setText(model?.requestDetails?.rEASON)
            if (!model?.requestDetails?.dOCUMENTSREQUIRED.isNullOrEmpty()) {
                // The same "stored||display" rule as the on-duty row chooses the visible file
                // name, and the file icon is picked from the full stored value.
                val allownacedoc: List<String>? = model?.requestDetails?.dOCUMENTSREQUIRED?.split("||")
                binding.tvMyFilename.setText(if (CommonUtils.isGreaterThan(allownacedoc?.size, 1) == true) allownacedoc?.get(1) else model?.requestDetails?.dOCUMENTSREQUIRED)
                CommonUtils.loadMimeTypeImage(binding.ivFileType, model?.requestDetails?.dOCUMENTSREQUIRED)
                binding.llFiles.setVisibility(View.VISIBLE)
            } else {
                binding.llFiles.setVisibility(View.GONE)
            }
            // The tap downloads from uploads/organization/ with the full stored value, saving
            // under the display name.
            binding.llFiles.setOnClickListener { v ->
                val my_files: String =
                    (UrlBuilder.getUrl().toString() + "uploads/organization/" + model?.requestDetails?.dOCUMENTSREQUIRED)
                var filename: String? = null
                if (model?.requestDetails?.dOCUMENTSREQUIRED != null) {
                    val allownacedoc: List<String>? = model?.requestDetails
                        ?.dOCUMENTSREQUIRED?.split("||")
                    filename = if (CommonUtils.isGreaterThan(allownacedoc?.size, 1) == true) allownacedoc?.get(1) else model?.requestDetails?.dOCUMENTSREQUIRED
                    if (filename != null) {
                        CommonUtils.download(context, my_files, filename)
                    }
                }
            }
        }


        //region Other Methods
        // Set Clickable Events
        private fun onBindClick(pos: Int, leaveDetail: RequestDetailBaseResponse?, v: View) {
            // Forwards the tap with the row position and the response's attendance details. A null
            // response sends null.
            listener.onClick(v, pos, leaveDetail?.attendanceDetails)
        }
        //endregion
    }

    /**
     * Binds trigger 14 rows. It shows status, a delete action, and a list of applied dates, each
     * with its holiday name in grey.
     */
    inner class RestrictedHolidayViewHolder(
        private val binding: RowRestrictedHolidayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val model = data?.get(position)
            binding.tvRequestType.text = model?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            val isDeleted = model?.requestDetails?.ISDELETED
            val requestStatus = model?.requestDetails?.REQUESTSTATUS
            if (isDeleted == 0) {
                if (requestStatus == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.pending_approval
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.pending)
                } else if (requestStatus == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_green
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.approved)
                } else if (requestStatus == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_red
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            } else if (isDeleted == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.text = context.getString(R.string.deleted)
            }

            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(
                    model?.requestDetails?.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )
            )

            val drawableEmp = CommonUtils.getDrawableFromText(
                context,
                model?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                model?.requestDetails?.EMPLOYEEID!!
            )

            // model is non-null from here on, because the employee id unwrap above would already
            // have thrown otherwise.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawableEmp)
                .error(drawableEmp)
                .load(Constants.bucketURL + "/employee/documents/" + model!!.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    color(ContextCompat.getColor(context, R.color.textColor)) {
                        append(model.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                    }
                    append(" (" + model.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE + ")")
                }

            binding.commonEmployeeLayout.tvDesignation.text =
                buildSpannedString {
                    append(
                        model.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                            ?: context.getString(R.string.n_a)
                    )
                    append(" | ")
                    append(
                        model.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                            ?: context.getString(R.string.n_a)
                    )
                }

            // Delete is offered only for pending or approved requests, when attendance cancellation is enabled
            if (model.requestDetails?.REQUESTSTATUS == 0 || model.requestDetails?.REQUESTSTATUS == 1) {
                // Delete follows the attendanceCancellation preference, and only in mode 1 for a
                // request that is not deleted.
                if (index == 1 && model.requestDetails != null && model.requestDetails!!.ISDELETED == 0) {
                    if (MySharedPrefrences.getIntegerKey(
                            context,
                            "attendanceCancellation"
                        ) == 1
                    )
                        binding.ivDelete.visibility = View.VISIBLE
                    else
                        binding.ivDelete.visibility = View.GONE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
            } else {
                binding.ivDelete.visibility = View.GONE
            }

            // The delete tap passes the bound position and no attendance details.
            binding.ivDelete.setOnClickListener {
                listener?.onClick(
                    it,
                    position,
                    null
                )
            }

            // Without a matrix the approver adapter gets null instead of an empty list.
            binding.rvApprovers.adapter =
                if (model.requestDetails != null && model.requestDetails!!.newApprovalMatrix != null)
                    NewApproverAdapter(
                        context,
                        ListUtils.customReversed(model.requestDetails!!.newApprovalMatrix!!)
                    )
                else NewApproverAdapter(context, null)

            // An absent or empty date list shows the n_a text.
            binding.tvAppliedFor.text = if (model.requestDetails?.newAttendance != null
                && model.requestDetails?.newAttendance!!.isNotEmpty()
            ) {
                buildSpannedString {
                    if (model.requestDetails != null && model.requestDetails!!.newAttendance != null) {
                        model.requestDetails!!.newAttendance!!.forEachIndexed { position, item ->
                            append(
                                CommonUtils.convertDateString(
                                    item.DATE!!,
                                    "yyyy-MM-dd",
                                    "MMM dd, yyyy"
                                )
                            )
                            // The holiday name is added in grey only when the entry has a holiday
                            // with a name.
                            item.kmOrgHoliday?.let {
                                it.holidayName?.let {
                                    color(ContextCompat.getColor(context, R.color.grey_400)) {
                                        append(" ($it)")
                                    }
                                }
                            }

                            // appendLine separates entries. The last index gets no line break.
                            if (model.requestDetails == null || model.requestDetails!!.newAttendance == null || position != model.requestDetails!!.newAttendance!!.size - 1)
                                appendLine()
                        }
                    }
                }
            } else {
                context.getString(R.string.n_a)
            }

            binding.tvReason.text = model.requestDetails?.REASON
        }

    }

    /**
     * Binds trigger 26 rows on the restricted-holiday layout. With an applyDate it shows the
     * requested overtime as HH:mm and lets the user pick a value no larger than that, keeping the
     * result in selectedOvertimeHours.
     */
    inner class OvertimeViewHolder(val binding: RowRestrictedHolidayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Status badge: 0 = pending, 1 = approved, 2 = rejected
            when (response?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.pending_approval)
                    )
                    binding.tvStatus.text = context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.clockin_green)
                    )
                    binding.tvStatus.text = context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.clockin_red)
                    )
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            val raisedOn = CommonUtils.convertDateString(
                response?.requestDetails?.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, raisedOn)

            val drawableFromText = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response?.requestDetails?.EMPLOYEEID!!
            )
            GlideApp.with(context).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawableFromText)
                .error(drawableFromText)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                }
                append(" (${response.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            }

            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: context.getString(R.string.n_a)
                )
            }

            binding.rvApprovers.adapter = NewApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )

            if (!response.requestDetails?.applyDate.isNullOrEmpty()) {
                binding.tvAppliedFor.text = CommonUtils.convertDateString(
                    response.requestDetails?.applyDate,
                    "yyyy-MM-dd",
                    "MMM dd, yyyy"
                )
                binding.tvEnterHoursLabel.visibility = View.VISIBLE
                binding.etOvertimeInput.visibility = View.VISIBLE

                // overTime "02:30" gives (2, 30) and the field shows "02:30". A blank value gives
                // the 23:59 default.
                val (hours, minutes) = parseOverTime(response.requestDetails?.overTime)
                val formatted = String.format("%02d:%02d", hours, minutes)
                binding.etOvertimeInput.setText(formatted)
                selectedOvertimeHours = formatted

                // The picker is limited to the requested overtime
                binding.etOvertimeInput.setOnClickListener {
                    // The picker is capped at the parsed request, not at the last picked value.
                    // Picking 01:15 and reopening still allows up to the original request.
                    showOvertimePickerDialog(hours, minutes) { selectedHours, selectedMinutes ->
                        val time = String.format("%02d:%02d", selectedHours, selectedMinutes)
                        binding.etOvertimeInput.setText(time)
                        selectedOvertimeHours = time
                    }
                }
            } else {
                // Without an applyDate both the label and the hours input are hidden and
                // applied-for shows n_a.
                binding.tvAppliedFor.text = context.getString(R.string.n_a)
                binding.tvEnterHoursLabel.visibility = View.GONE
                binding.etOvertimeInput.visibility = View.GONE
            }

            binding.tvReason.text = response.requestDetails?.REASON
        }
    }

    /**
     * Binds trigger 24 petty-cash rows from the first pettyCash record. The raised-by name and the
     * photo come from the request's employee details.
     */
    inner class PettyCashViewHolder(val binding: RowPettyCashBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // The right-hand data still refers to the adapter's list. The local of the same name
            // hides it from here on.
            val data = data?.get(position)
            val raisedOn = CommonUtils.convertDateString(
                data?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"
            )
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_raised_by, raisedOn, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            )
            binding.tvRequestType.text = context.getString(R.string.petty_cash)
            if (data?.requestDetails?.REQUESTSTATUS == 0) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_pending_approval_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.pending_approval
                    )
                )
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (data?.requestDetails?.REQUESTSTATUS == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_approved_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_green
                    )
                )
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (data?.requestDetails?.REQUESTSTATUS == 2) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_red
                    )
                )
                binding.tvStatus.text = context.getString(R.string.rejected)
            }
            // Only the first petty-cash record is shown. The name, designation, claim number and
            // amounts all come from it.
            val pettyCash: PettyCashItem? = data?.pettyCash?.get(0)
            binding.commonEmployeeLayout.tvEmployeeName.text =
                pettyCash?.EMPLOYEENAME
            // The designation line uses the literal "N/A" fallback, not the n_a resource used
            // elsewhere.
            binding.commonEmployeeLayout.tvDesignation.text = "${pettyCash?.DESIGNATIONNAME ?: "N/A"} | ${pettyCash?.DEPARTMENTNAME ?: "N/A"}"
            val drawableFromText = CommonUtils.getDrawableFromText(context, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEEID)
            CommonUtils.load(
                binding.commonEmployeeLayout.ivEmployeeImage,
                "${Constants.bucketURL}/employee/documents/${data?.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}",
                drawableFromText,
                drawableFromText
            )
            binding.tvClaimNumber.text = pettyCash?.CLAIMNUMBER
            binding.tvRequestedOn.text =  CommonUtils.convertDateString(
                pettyCash?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"
            )
            binding.tvEntity.text = pettyCash?.ORGNAME
            binding.tvRequestedAmount.text = pettyCash?.REQUESTAMOUNT?.toString()
            binding.tvPettyWallet.text = pettyCash?.EXPAMOUNT?.toString()
            binding.rvApprovers.adapter = NewApproverAdapter(context,data?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })
        }
    }

    inner class PettyCashExpenseViewHolder(val binding: RowPettyCashExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
        }

    }

    /**
     * Binds trigger 2 rows. The attendance days go to NewRegularizationListAdapter with the mode
     * flag. Status, delete action, employee header and attachment are set the same way as in the
     * other attendance rows.
     */
    inner class RegularizationNewViewHolder(val binding: RowRegularizationNewRequestBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val data = this@RequestDetailAdapter.data?.get(position)
            // CREATEDON is force-unwrapped, and the response itself is unwrapped on the next
            // lines.
            val convertDateTo = CommonUtils.convertDateString(data?.requestDetails?.CREATEDON!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, convertDateTo)

            // map is used only for its side effect: every day is marked selected on the response
            // before the list adapter reads it.
            data!!.attendanceDetails.map { it.selected = true }

            binding.rvDates.adapter = NewRegularizationListAdapter(binding.root.context, data!!.attendanceDetails, index)

            binding.tvRegularization.text = data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Delete needs a pending or approved request in mode 1 that is not deleted, and the
            // attendanceCancellation preference set to 1.
            if (data.requestDetails?.REQUESTSTATUS == 0 || data.requestDetails?.REQUESTSTATUS == 1) {
                if (index == 1 && data?.requestDetails?.ISDELETED == 0) {
                    if (MySharedPrefrences.getIntegerKey(context, "attendanceCancellation") == 1) {
                        binding.ivDelete.visibility = View.VISIBLE
                    } else {
                        binding.ivDelete.visibility = View.GONE
                    }
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
            } else {
                binding.ivDelete.visibility = View.GONE
            }

            binding.ivDelete.setOnClickListener {
                listener.onClick(it, position, null)
            }

            when {
                // ISDELETED 0 picks the status badge and 1 picks the deleted badge. A null flag
                // leaves the badge as recycled.
                data!!.requestDetails != null && data.requestDetails!!.ISDELETED != null && data.requestDetails!!.ISDELETED == 0 -> {
                    when {
                        data.requestDetails!!.REQUESTSTATUS != null && data.requestDetails!!.REQUESTSTATUS == 0 -> {
                            binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                            binding.tvStatus.text = context.getString(R.string.pending)
                        }
                        data.requestDetails!!.REQUESTSTATUS != null && data.requestDetails!!.REQUESTSTATUS == 1 -> {
                            binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                            binding.tvStatus.text = context.getString(R.string.approved)
                        }
                        data.requestDetails != null -> {
                            if (data.requestDetails!!.REQUESTSTATUS != null && data.requestDetails!!.REQUESTSTATUS == 2) {
                                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                                binding.tvStatus.text = context.getString(R.string.rejected)
                            }
                        }
                    }
                }
                data.requestDetails != null && data!!.requestDetails!!.ISDELETED != null && data.requestDetails!!.ISDELETED == 1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.deleted)
                }
            }

            binding.rvApprovers.adapter = NewApproverAdapter(context, data.requestDetails?.newApprovalMatrix?.customReversed())

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(this@RequestDetailAdapter.context, R.color.textColor)) {
                    append(data.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                }
                append(" (${data.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            }
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                // Designation and department show only when both are present. Otherwise the line
                // is left empty, with no n_a text.
                if (data.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME.isNullOrEmpty() || data.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME.isNullOrEmpty()) {
                } else {
                    append(data.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                            ?: context.getString(R.string.n_a))
                    append(" | ")
                    append(data.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                            ?: context.getString(R.string.n_a))
                }
            }

            val imageUrl = "${Constants.bucketURL}/employee/documents/${data.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}"
            val drawableFromText = CommonUtils.getDrawableFromText(context,
                    data.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                    data.requestDetails?.kmEmployeeDetails?.EMPLOYEEID)
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imageUrl, drawableFromText, drawableFromText)

            if (data?.requestDetails?.DOCUMENTSREQUIRED.isNullOrEmpty()) {
                binding.llFiles.visibility = View.GONE
            } else {
                val split = data?.requestDetails?.DOCUMENTSREQUIRED?.split("||")
                binding.tvMyFilename.text = split?.let {
                    (if ((it.size.isGreaterThan(1) == true)) split[1] else (data?.requestDetails?.DOCUMENTSREQUIRED)).toString()
                }
                binding.ivFileType.loadMimeTypeImage(data?.requestDetails?.DOCUMENTSREQUIRED)
                binding.llFiles.visibility = View.VISIBLE
            }

            binding.llFiles.setOnClickListener {
                // The URL joins UrlBuilder.url, the uploads path and the full stored value.
                // docName uses the part after "||" when one exists.
                val leaveDocument = "${UrlBuilder.url}uploads/organization/${data?.requestDetails?.DOCUMENTSREQUIRED}"
                val docName = (if (data.requestDetails?.DOCUMENTSREQUIRED != null)
                    (if (data?.requestDetails?.DOCUMENTSREQUIRED?.split("||")?.let { it.size.isGreaterThan(1) } == true) {
                        data?.requestDetails?.DOCUMENTSREQUIRED?.split("||")?.getOrNull(1)
                    } else {
                        data?.requestDetails?.DOCUMENTSREQUIRED
                    })
                else null)

                if (docName != null) {
                    CommonUtils.download(context, leaveDocument, docName)
                }
            }
        }
    }

    /**
     * Binds trigger 22 rows from the first newAttendance entry. It shows the late-coming or
     * early-going label, the date, the total punch hours and the reason.
     */
    inner class ShortLeaveViewHolder(private val binding: RowNewShortLeaveRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            // LEAVEREQUESTTYPE 1 on the first entry means late coming. Any other value, or no
            // entries at all, shows early going.
            binding.tvShortLeaveType.text =
                if (CommonUtils.isGreaterThan(response?.requestDetails?.newAttendance?.size,0) == true && response?.requestDetails?.newAttendance?.get(0)?.lEAVEREQUESTTYPE == 1)
                        context.getString(R.string.late_coming)
                    else context.getString(R.string.early_going)
            if (response?.requestDetails?.iSDELETED == 0) {
                if (response != null && response.requestDetails?.rEQUESTSTATUS == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                } else if (response != null && response.requestDetails?.rEQUESTSTATUS == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                } else if (response?.requestDetails?.rEQUESTSTATUS == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            } else if (response?.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.deleted)
            }
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic, CommonUtils.convertDateString(
                    response?.requestDetails?.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )
            )
            // eMPLOYEEID is force-unwrapped, so a request without it throws before the header is
            // filled.
            val drawable: Drawable = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME,
                response?.requestDetails?.eMPLOYEEID!!
            )
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + response?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                this.color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME)
                }
                append(" (${response?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE})")
            })
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(R.string.n_a))
                append(" | ")
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME ?: context.getString(R.string.n_a))
            })
            binding.rvApprovers.adapter = NewApproverAdapter(context,
                response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )
            // The first entry's DATE is force-unwrapped, so a row without a first attendance entry
            // with a date throws here.
            binding.tvAppliedFor.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(CommonUtils.convertDateString(
                        response?.requestDetails?.newAttendance?.get(
                            0
                        )?.dATE!!, "yyyy-MM-dd", "dd/MM/yyyy"
                    ))
                })
            // TOTALPUNCHTIME is printed as stored, followed by a space and the hrs string.
            binding.tvTotalHours.text = String.format(
                Locale.getDefault(), "%s %s", response?.requestDetails?.newAttendance?.get(
                    0
                )?.tOTALPUNCHTIME, context.getString(R.string.hrs)
            )
            binding.tvReason.text = response?.requestDetails?.rEASON
                // Deletion is offered only for pending or approved, non-deleted requests on index 1
                if (response?.requestDetails == null || response.requestDetails?.rEQUESTSTATUS == null || response.requestDetails?.rEQUESTSTATUS != 0)
                    if (response?.requestDetails == null || response.requestDetails?.rEQUESTSTATUS == null || response.requestDetails?.rEQUESTSTATUS != 1
                        || response?.requestDetails?.iSDELETED == null || response.requestDetails?.iSDELETED != 0 || index != 1) {
                            binding.ivDelete.visibility = View.GONE
                    } else if (MySharedPrefrences.getIntegerKey(context,"attendanceCancellation") == 1)
                            binding.ivDelete.visibility = View.VISIBLE
                    else binding.ivDelete.visibility = View.GONE
                else if (index != 1 || response?.requestDetails?.iSDELETED != 0)
                        binding.ivDelete.visibility = View.GONE
                else if (MySharedPrefrences.getIntegerKey(context,"attendanceCancellation") == 1)
                        binding.ivDelete.visibility = View.VISIBLE
                else binding.ivDelete.visibility = View.GONE
            // The delete tap passes the position and no attendance details.
            binding.ivDelete.setOnClickListener { listener.onClick(it, pos,null) }
        }
    }

    /**
     * Binds trigger 15 rows. The status combines ISDELETED and REQUESTSTATUS, and the dates
     * adapter receives the request reason together with the days.
     */
    inner class AttendanceApprovalViewHolder(
        val binding: RowNewAttendanceApprovalBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val approvals = data?.get(pos)
            binding.tvAttendanceApproval.text = approvals?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME
            val date = "${CommonUtils.convertDateString(approvals?.requestDetails?.cREATEDON!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")}"
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, date)
            // A deleted flag of 1 shows the deleted badge whatever the status. A flag other than 0
            // or 1 leaves the badge unchanged.
            if (approvals.requestDetails?.iSDELETED == 0 && approvals.requestDetails?.rEQUESTSTATUS == 0) { //pending
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.pending_approval))
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (approvals.requestDetails?.rEQUESTSTATUS == 1 && approvals.requestDetails?.iSDELETED == 0) { //approved
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_green))
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (approvals.requestDetails?.iSDELETED == 0 && approvals.requestDetails?.rEQUESTSTATUS == 2) { //rejected
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.rejected)
            } else if (approvals.requestDetails?.iSDELETED == 1) { //deleted
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.deleted)
            }

            binding.rvDates.adapter = NewAttendanceApprovalDatesAdapter(context, approvals?.requestDetails?.newAttendance, approvals?.requestDetails?.rEASON)
            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    approvals?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME)
                }
                append(" (" + approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE + ")")
            }

            // Designation and department show only when both are non-empty. Otherwise the line
            // stays empty.
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                if (!approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME.isNullOrEmpty() && !approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME.isNullOrEmpty()) {
                    append(approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(R.string.n_a))
                    append( " | ")
                    append(approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME  ?: context.getString(R.string.n_a))
                }
            }

            var imageURL = Constants.bucketURL + "/employee/documents/" + approvals?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE
            val initialGender = CommonUtils.getDrawableFromText(context, approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imageURL, initialGender, initialGender)
        }
    }

    /**
     * Binds trigger 39 rows. In mode 0 a preview button downloads the connected document through
     * DocumentApprovalViewholderViewModel and opens it when its type can be found.
     */
    inner class DocumentApprovalViewHolder(private val binding: RowMyDocumentApprovalBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val data: RequestDetailBaseResponse? = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner
            binding.tvRequestType.text = data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            when (data?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }
                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, CommonUtils.convertDateString(data?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"))
            var drawable = CommonUtils.getDrawableFromText(context, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, data?.requestDetails?.EMPLOYEEID!!)
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(drawable).error(drawable).load(Constants.getBucketURL() + "/employee/documents/" + data.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE).into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                val color = ContextCompat.getColor(context, R.color.textColor)
                val span = ForegroundColorSpan(color)
                val startIndexName = this.length
                append(data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                setSpan(span, startIndexName, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append(" (${data?.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            })

            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append((data?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME ?: context.getString(R.string.n_a)) + " | ")
                append((data?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME ?: context.getString(R.string.n_a)))
            })

            binding.tvReason.text = data?.requestDetails?.REASON
            binding.rvApprovers.adapter = NewApproverAdapter(context, data?.requestDetails?.newApprovalMatrix?.customReversed())
            // Preview is offered only in mode 0.
            binding.btnPreview.visibility = if (index == 0) View.VISIBLE else View.GONE

            val viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity).application)).get(DocumentApprovalViewholderViewModel::class.java)

            binding.btnPreview.setOnClickListener {
                data?.requestDetails?.CONNECTEDID
                // The document is identified by CONNECTEDID, together with the request's employee
                // id, id and REQUESTFOR.
                viewModel.downloadFile(data?.requestDetails?.CONNECTEDID, data?.requestDetails?.EMPLOYEEID, data?.requestDetails?.ID,data?.requestDetails?.REQUESTFOR)
            }

            binding.lifecycleOwner?.let { owner ->
                viewModel.isLoadingDialog.observe(owner) {
                    if (it)
                        (context as BaseActivity).showDialogProgress()
                    else
                        (context as BaseActivity).hideDialogProgress()
                }

                viewModel.error.observe(owner) {
                    if (it != null)
                        (context as BaseActivity).handleError(it, binding.root)
                }

                viewModel.data.observe(owner) { response: DownloadDocumentResponse? ->
                    var url : StringBuilder? = null
                    // A URL is formed only from the first pre-signed result. Without one, or
                    // without a MIME type, nothing opens.
                    if (response != null && response.preSignedResult?.size?.isGreaterThan(0) == true){
                        url = UrlBuilder.getUrl().append(response.preSignedResult?.get(0)?.uploadPath)
                    }
                  var type  = url?.toString()?.getMimeType()
                  if (type!=null)
                      openFileFromUrl(context,url.toString(),type)
                }
            }
        }
    }

    /**
     * Binds trigger 18 rows for a candidate's CTC. getData(CONNECTEDID) loads the candidate. Its
     * arrival fills the header and starts getCtcData. That result fills the summary and the
     * breakup groups.
     */
    inner class CTCApprovalViewHolder(private val binding: RowCtcApprovalBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        fun onBind(pos: Int) {
            val item = data?.get(pos)

            binding.setLifecycleOwner(lifecycleOwner)

            binding.tvRequestType.text = item?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            when (item?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }
                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(item?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            )

            binding.rvApprovers.adapter = NewApproverAdapter(context,item?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            val factory = ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)
            val viewModel =  ViewModelProvider(viewModelStore, factory).get(CTCViewholderViewModel::class.java)

            // The request is pending on the current user if a matrix step awaits them,
            // or, without a matrix, if they are the single approver
            var pendingOnMe = false
            // The loop does not stop at the first match, but any matching step sets the flag to
            // true and no step sets it back to false.
            val newApprovalMatrix = item?.requestDetails?.newApprovalMatrix
            if (!newApprovalMatrix.isNullOrEmpty()) {
                item?.requestDetails?.newApprovalMatrix?.let { matrices ->
                    for (matrix in matrices) {
                        // A step with no approvalPendingOn, a different employee id or a non-zero
                        // approval status is skipped.
                        val approvalPendingOn = matrix.approvalPendingOn ?: continue
                        if (approvalPendingOn.EMPLOYEEID != empUserId) continue
                        if (matrix.APPROVALSTATUS != 0) continue
                        pendingOnMe = true
                    }
                }
            } else {
                pendingOnMe = item?.requestDetails?.singleApprovalMatrix?.let { it.APPROVALBY == empUserId } ?: false
            }

            // The observers are attached before getData is called below, so the first emission is
            // not missed.
            binding.lifecycleOwner?.let { owner ->
                viewModel.data.observe(owner) { candidateResponse ->
                    onBindCtcApproval(this@RequestDetailAdapter, this,viewModel, item, candidateResponse)
                }

                viewModel.ctcdata.observe(owner) { candidateResponse ->
                    val data = arrayListOf<SectionItem>()
                    // The summary labels are fixed English strings. A missing amount shows the n_a
                    // text.
                    data.add(SectionItem("Candidate CTC", candidateResponse.CANDIDATECTC?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly CTC", candidateResponse.MONTHLYCTC?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly Gross Salary", candidateResponse.GROSSSALARY?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly Deductions", candidateResponse.DEDUCTION?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly Net Payable", candidateResponse.NETPAYABLE?.toString() ?: context.getString(R.string.n_a)))
                    binding.rvCtc.adapter = MakerAndCheckerAdapter(context, data, 1)

                    //breakup
                    val ctcExpandableDataList = ArrayList<CtcExpandableData>()

                    // Each head becomes a row of display name and amount. A missing amount shows
                    // n_a, and a missing list becomes an empty group.
                    val earningList = candidateResponse.earning?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val allowanceList = candidateResponse.allowance?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val deductionList = candidateResponse.deduction?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val compliancesList = candidateResponse.compliances?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val bonousList = candidateResponse.bonus?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    // Empty groups are left out, so a candidate without bonus heads shows no bonus
                    // section.
                    if (earningList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.earning)), earningList))
                    if (allowanceList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.allowance)), allowanceList))
                    if (deductionList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.deductions)), deductionList))
                    if (compliancesList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.compliances)), compliancesList))
                    if (bonousList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.Bonous)), bonousList))

                    binding.rvBreakupDetail.adapter = ExpandableCTCBreakupAdapter(context,ctcExpandableDataList)
                    // The spacing decoration is added once per RecyclerView. Without the count
                    // check every emission would stack another gap.
                    if (binding.rvBreakupDetail.itemDecorationCount == 0) binding.rvBreakupDetail.addItemDecoration(SpacesItemDecoration(0, 20, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP))
                }

                viewModel.isLoading.observe(owner) { isLoading ->
                    binding.itemProgress.root.visibility = if (isLoading) View.VISIBLE else View.GONE
                }

                viewModel.error.observe(owner) { error ->
                    binding.itemError.root.visibility = if (error != null) View.VISIBLE else View.GONE
                    error?.let { handleError(it) }
                }
            }
            // Nothing loads when CONNECTEDID is null, and the header then keeps whatever the
            // recycled view showed.
            item?.requestDetails?.CONNECTEDID?.let { viewModel.getData(it) }

            binding.data = item
            // pendingOnMe is passed to layout expressions. Pending bindings are run only when
            // there are some.
            binding.pendingOnMe = pendingOnMe
            if (binding.hasPendingBindings()) {
                binding.executePendingBindings()
            }
        }
        /**
         * Read lazily once per holder from the user_emp_id preference.
         */
        private val empUserId: Int by lazy { MySharedPrefrences.getIntegerKey(context, "user_emp_id") }

        override var viewModelStore: ViewModelStore = ViewModelStore()


        // Shows the candidate header, then loads the CTC data of the connected request
        private fun onBindCtcApproval(
            adapter: RequestDetailAdapter,
            holder: CTCApprovalViewHolder,
            ctcViewholderViewModel: CTCViewholderViewModel,
            parentData: RequestDetailBaseResponse?,
            childData: CandidateDetailResponse
        ) {
            // CID is force-unwrapped. The initials drawable itself is loaded as the image, not a
            // photo URL, so candidates always show initials.
            val drawable = CommonUtils.getDrawableFromText(
                adapter.context,
                childData.CANDIDATENAME,
                childData.CID!!
            )
            GlideApp.with(adapter.context as FragmentActivity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(drawable)
                .into(holder.binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()
            holder.binding.commonEmployeeLayout.tvEmployeeName.setText(
                buildSpannedString {
                    color(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.textColor
                        )
                    ) {
                        append(childData.CANDIDATENAME)
                    }
                })

            holder.binding.commonEmployeeLayout.tvDesignation.setText(
                buildSpannedString {
                    append(childData.DESIGNATIONNAME ?: adapter.context.getString(R.string.n_a))
                    append(" | ")
                    append(childData.DEPARTMENTNAME ?: adapter.context.getString(R.string.n_a))
                }
            )
            // Starts the second load with the parent request's CONNECTEDID. Its result comes back
            // through ctcdata.
            ctcViewholderViewModel.getCtcData(parentData?.requestDetails?.CONNECTEDID)
        }

        /**
         * Same message rules as the other inline error views: the HTTP error body, no_network when
         * offline, and otherwise server_error.
         */
        internal fun handleError(t: Throwable) {
            when (t) {
                is HttpException -> {
                    val responseBody = t.response()?.errorBody()
                    binding.itemError.llPlaceholder.text = CommonUtils.getErrorMessage(
                        context,
                        responseBody
                    )
                }
                is IOException -> {
                    if (!CommonUtils.isNetworkConnected(context))
                        binding.itemError.llPlaceholder.text = context.getString(R.string.no_network)
                    else
                        binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
                }
                else -> binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
            }
        }
    }

    /**
     * Binds trigger 8 rows from ResignationViewholderViewModel's pending-resignation data. In mode
     * 1 it offers withdrawal through a bottom sheet. Otherwise it shows approver inputs for the
     * last working date and hireable status, and writes the choices back onto the request details.
     */
    inner class ResignationViewHolder(private val binding: RowMyResignationBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * requestID, reasonID and noticePeriod are filled by the data observer. Withdrawal and the
         * date limits read them, so they stay null until the load has finished.
         */
        private var requestID: Int?= null
        private var reasonID: String?= null
        private var noticePeriod: Int?= null
        private var rejectBottomSheet: BottomSheetDialog? = null
        var response: RequestDetailBaseResponse? = null

        fun onBind(pos: Int) {
            // Kept in a field because the date picker and the hireable listener write back into it
            // after onBind returns.
            response = data?.get(pos)

            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME

            // Request status: 0 pending, 1 approved, 2 rejected
            when (response?.requestDetails?.rEQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, CommonUtils.convertDateString(response?.requestDetails?.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"))

            // eMPLOYEEID is force-unwrapped, so a request without it throws here.
            val draw = CommonUtils.getDrawableFromText(context, response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, response?.requestDetails?.eMPLOYEEID!!)
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(draw).error(draw)
                .load(Constants.bucketURL + "/employee/documents/" + response?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))
                val start = length
                append(response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME ?: context.getString(R.string.n_a))
                setSpan(color, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" (${response?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE ?: context.getString(R.string.n_a)})")
            })
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(R.string.n_a))
                append(" | ")
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME ?: context.getString(R.string.n_a))
            })

            binding.rvApprovers.adapter = NewApproverAdapter(context, response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            val model = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity).application))[ResignationViewholderViewModel::class.java]
            // The load is keyed by the request iD. Every field that depends on it is set in the
            // observer below.
            model.getData(response?.requestDetails?.iD)
            model.getPendingResignationData().observe(lifecycleOwner!!) {
                binding.tvLastWorkingDate.text = it.lASTWORKINGDATE ?: context.getString(R.string.n_a)
                binding.tvDesiredLastWorkingDate.text = it.eMPLOYEELASTWORKINGDATE ?: context.getString(R.string.n_a)
                // The loaded last working date, or the n_a text, is written onto the request
                // details held in the adapter's list.
                response?.requestDetails?.lASTWORKINGDATE = it.lASTWORKINGDATE ?: context.getString(R.string.n_a)
                binding.tvMobileNumber.text = it.empdata?.kmEmployeeePersonalDetails?.mOBILEPHONE ?: context.getString(R.string.n_a)
                binding.tvEmployeeCode.text = it.empdata?.eMPLOYEECODE ?: context.getString(R.string.n_a)
                binding.tvNoticePeriod.text = it.nOTICEPERIOD.toString()
                noticePeriod = it.nOTICEPERIOD
                binding.tvCurrentAddress.text = it.cURRENTADDRESS ?: context.getString(R.string.n_a)
                binding.tvRemarks.text = it.eMPLOYEEREMARKS ?: context.getString(R.string.n_a)
                binding.tvCurrentAddress2.text = with(StringUtils) { it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "CURRENT_ADDRESS_2" }?.fIELDVALUE.emptyValue(context) }

                // An empty or missing STATE_ID becomes -1 and shows n_a. Otherwise the master list
                // under key "15" is searched for that numeric id.
                val stateId = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "STATE_ID" }?.fIELDVALUE.let { id ->
                    if (id.isNullOrEmpty()) -1 else id.toInt()
                }
                binding.tvState.text = if (stateId != -1) with(StringUtils) { (SharedMemory.allFormsData?.masterValues?.data?.get("15"))?.find { state ->
                    stateId == (state.id?.toInt())
                }?.name.emptyValue(context) } else context.getString(R.string.n_a)

                val countryId = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "COUNTRY_ID" }?.fIELDVALUE.let { id ->
                    if (id.isNullOrEmpty()) -1 else id.toInt()
                }
                // The country id is looked up the same way, in the master list under key "14".
                binding.tvCountry.text = if (countryId != -1) with(StringUtils) { (SharedMemory.allFormsData?.masterValues?.data?.get("14"))?.find { country ->
                    countryId == country.id?.toInt()
                }?.name.emptyValue(context) } else context.getString(R.string.n_a)

                val cityId = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "CITY_ID" }?.fIELDVALUE.let { id ->
                    if (id.isNullOrEmpty()) -1 else id.toInt()
                }
                // The city id is looked up the same way, in the master list under key "16".
                binding.tvCity.text = if (cityId != -1) with(StringUtils) { (SharedMemory.allFormsData?.masterValues?.data?.get("16"))?.find { city ->
                    cityId == city.id?.toInt()
                }?.name.emptyValue(context) } else context.getString(R.string.n_a)

                binding.tvUploadedDocuments.text = it.dOCUMENTS ?: context.getString(R.string.n_a)
                // With documents present the text takes the primary colour. A tap opens them
                // through openAttachment.
                if (!it.dOCUMENTS.isNullOrEmpty()) {
                    binding.tvUploadedDocuments.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                val zipCode = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "CURRENT_ZIP_CODE" }?.fIELDVALUE
                binding.tvZipCode.text = zipCode ?:context.getString(R.string.n_a)
                binding.tvUploadedDocuments.setOnClickListener { v ->
                    attachmentClick(this@RequestDetailAdapter, it, v)
                }

                reasonID = it.rEASONFORSEPARATION
                requestID = it.rEQUESTID

                val lastWorkingDate :Date?= if (it.eMPLOYEELASTWORKINGDATE != null) {
                    CommonUtils.toDate(it.eMPLOYEELASTWORKINGDATE!!, "yyyy-MM-dd")
                }else {
                    null
                }
                val desiredLastWorkingDate:Date?= if (it.lASTWORKINGDATE != null) {
                    CommonUtils.toDate(it.lASTWORKINGDATE!!, "yyyy-MM-dd")
                }else null
                // Early relieving applies when the employee's date is before the last working date
                if(lastWorkingDate?.before(desiredLastWorkingDate) == true) {
                    // Shows the early-relieving group with its reason, or n_a.
                    binding.grpEarlyRelieving.visibility = View.VISIBLE
                    binding.tvEarlyRelievingReason.text = it.rEASONFOREARLYRELIEVING ?: context.getString(R.string.n_a)
                }else {
                    binding.tvEarlyRelievingReason.text = ""
                    binding.grpEarlyRelieving.visibility = View.GONE
                }

                // Separation reason 36 shows the specific reason text
                if (it.rEASONFORSEPARATION != null && it.rEASONFORSEPARATION!!.toInt() == 36) {
                    binding.grpSpecificReason.visibility = View.VISIBLE
                    binding.tvSpecificReason.text = response?.requestDetails?.rEASON ?: context.getString(R.string.n_a)
                }else{
                    binding.grpSpecificReason.visibility = View.GONE
                    binding.tvSpecificReason.text = ""
                }

                // Mode 1 hides the approval inputs. Withdrawal is offered unless the request is a
                // rejected trigger-8 request.
                if (index == 1) {
                    binding.grpApproval.visibility = View.GONE
                    // Trigger type 8 with status 2 (rejected) has no actions
                    if(response?.requestDetails?.kmWorkflowTriggerType?.iD == 8 && response?.requestDetails?.rEQUESTSTATUS == 2){
                        binding.btnWithdrawResignation.visibility = View.GONE
                        binding.tvActions.visibility = View.GONE
                    }else {
                        binding.btnWithdrawResignation.visibility = View.VISIBLE
                        binding.tvActions.visibility = View.VISIBLE
                    }
                    binding.btnWithdrawResignation.setOnClickListener {
                        // Taps are ignored while the sheet is already showing, so each holder has
                        // at most one sheet at a time.
                        if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return@setOnClickListener
                        rejectBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
                        val binder = RejectRequestBottomsheetBinding.inflate(LayoutInflater.from(context))
                        rejectBottomSheet?.setContentView(binder.root)
                        binder.tvHeading.text = context.getString(R.string.WithdrawResignationWarningHeading)
                        binder.tvSubTitle.text = context.getString(R.string.WithdrawResignationWarningSubTitle)
                        binder.etRemarks.hint = context.getString(R.string.reason)
                        // The remarks field is marked required on the custom input. withdrawClick
                        // reads the text as it is.
                        binder.etRemarks.setRequired(true)
                        binder.btnReject.text = context.getString(R.string.yes)
                        binder.btnCancel.text = context.getString(R.string.no)
                        binder.btnCancel.setOnClickListener {
                            rejectBottomSheet!!.dismiss()
                        }
                        binder.btnReject.setOnClickListener { v ->
                            withdrawClick(binder, model, this, this@RequestDetailAdapter, v)
                        }
                        rejectBottomSheet!!.show()
                    }
                } else {
                    binding.tvActions.visibility = View.VISIBLE
                    binding.grpApproval.visibility = View.VISIBLE
                    binding.btnWithdrawResignation.visibility = View.GONE
                    // The date field opens the constrained picker. For a rejected trigger-8
                    // request the date, remarks and hireable inputs are hidden.
                    binding.etLastWorkingDate.setOnClickListener {  showDatePicker() }
                    if (response?.requestDetails?.kmWorkflowTriggerType?.iD == 8 && response?.requestDetails?.rEQUESTSTATUS == 2) {
                        binding.tiLastWorkingDate.visibility = View.GONE
                        binding.etApproverRemarks.visibility = View.GONE
                        binding.tiHireableStatus.visibility = View.GONE
                    } else {
                        binding.tiLastWorkingDate.visibility = View.VISIBLE
                        binding.etApproverRemarks.visibility = View.VISIBLE
                        binding.tiHireableStatus.visibility = View.VISIBLE

                        val array = (context as BaseActivity).resources.getStringArray(R.array.hierable_status)
                        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, array)
                        (binding.tiHireableStatus.editText as AutoCompleteTextView).setAdapter(adapter)
                        (binding.tiHireableStatus.editText as AutoCompleteTextView).setText(array[1], false)
                        // The default selection is the second array entry, stored as 2. Tapping
                        // position p stores p + 1, so the entries map to 1, 2, 3 in array order.
                        response?.requestDetails?.hIREABLESTATUS = 2

                        (binding.tiHireableStatus.editText as AutoCompleteTextView).onItemClickListener =
                            object : AdapterView.OnItemClickListener {
                                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    response?.requestDetails?.hIREABLESTATUS = position + 1
                                }
                            }
                    }
                }
            }
            model.error.observe(lifecycleOwner!!) {
                if (it != null) (context as BaseActivity).handleError(it, binding.root)
            }

            binding.tvReasonForSeparation.text = response?.requestDetails?.rEASON ?: context.getString(R.string.n_a)
            // Binding variable 5 is also set on the travel desk and approver resignation rows,
            // each with its own response.
            binding.setVariable(5, response)
            binding.executePendingBindings()
        }

        override val viewModelStore = ViewModelStore()



        private fun attachmentClick(
            adapter: RequestDetailAdapter,
            response: PendingResignationResponse?,
            v: View
        ) {
            // The response must be non-null. It is the one that the data observer passed when it
            // registered the click.
            adapter.openAttachment(response!!)
        }

        private fun withdrawClick(
            binding: RejectRequestBottomsheetBinding,
            model: ResignationViewholderViewModel,
            holder: ResignationViewHolder,
            adapter: RequestDetailAdapter,
            view: View
        ) {
            // Sends the requestID loaded earlier together with the typed remarks, then dismisses
            // the sheet without waiting for the result.
            val comment = binding.etRemarks.editText?.text.toString()

            model.postWithdrawResignation(
                holder.requestID,
                comment,
                adapter.context as BaseActivity
            )

            holder.rejectBottomSheet!!.dismiss()
        }

        private fun showDatePicker() {
            // The picker is shared by the adapter: return early when any picker is visible.
            if (datePicker != null && datePicker?.isVisible == true) {
                return
            }

            // Preselects the date already in the field, parsed as UTC, or today in UTC when the
            // field is empty.
            val defaultDate = if (binding.tiLastWorkingDate.editText?.text.toString().isNotEmpty())
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiLastWorkingDate.editText?.text.toString(),
                    format = "yyyy-MM-dd"
                ) else MaterialDatePicker.todayInUtcMilliseconds()

            val startDate = response?.requestDetails?.cREATEDON
            val startDateLong =
                CommonUtils.getDateTimeMillisFromString(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // The creation time is cut back to midnight UTC, so the whole creation day can be
            // selected.
            val startCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            startCal.timeInMillis = startDateLong
            startCal[Calendar.HOUR_OF_DAY] = 0
            startCal[Calendar.MINUTE] = 0
            startCal[Calendar.SECOND] = 0
            startCal[Calendar.MILLISECOND] = 0

            // Selectable dates start at the request's creation day and, with a notice period, end before it runs out
            val constraint: CalendarConstraints

            // With no notice period the picker only has a lower bound, the creation day.
            if (noticePeriod == null) {
                constraint = CalendarConstraints.Builder()
                    .setValidator(
                        DateValidatorPointForward.from(
                            startCal.timeInMillis
                        )
                    ).build()
            } else {
                // With a notice period N, the later bound is N days after that midnight, for
                // example 30 days for N = 30.
                val endCal = startCal.clone() as Calendar
                endCal.add(Calendar.DAY_OF_YEAR, noticePeriod!!)

                constraint = CalendarConstraints.Builder()
                    .setValidator(
                        CompositeDateValidator.allOf(
                            listOf(
                                DateValidatorPointForward.from(
                                    startCal.timeInMillis
                                ),
                                DateValidatorPointBackward.before(endCal.timeInMillis)
                            )
                        )
                    ).build()
            }

            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setCalendarConstraints(constraint)
                .setSelection(defaultDate)
                .build()

            // Shown on the activity's support fragment manager, so context must be an
            // AppCompatActivity.
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, TAG)
            // Confirm writes the same yyyy-MM-dd string to the field and to the request details'
            // lASTWORKINGDATE.
            datePicker?.addOnPositiveButtonClickListener { timeInMillis: Long ->
                binding.tiLastWorkingDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                response?.requestDetails?.lASTWORKINGDATE =
                    CommonUtils.getFormattedDateFromTimestamp(timeInMillis, "yyyy-MM-dd")
            }
        }

    }

    /**
     * Binds trigger 27 rows from EXTRAREQUESTDETAILS. action_type 1 is confirmation with
     * date_to_update, and 2 is extension with extend_probation_till. The probation employee's
     * photo and designation come from EmployeeDetailViewModel when employe_id_update is present.
     */
    inner class ProbationConfirmationViewHolder(val binding: RowProbationConfirmationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            val extras = JSONObject(response?.requestDetails?.EXTRAREQUESTDETAILS ?: "{}")

            // A missing key becomes a null id or the n_a text. A missing action_type shows the
            // extension label and no details line.
            val actionType = try {
                extras.getInt("action_type")
            } catch (e: Exception) {
                null
            }
            val dateToUpdate = try {
                extras.getString("date_to_update")
            } catch (e: Exception) {
                context.getString(R.string.n_a)
            }
            val extendProbationTill = try {
                extras.getString("extend_probation_till")
            } catch (e: Exception) {
                context.getString(R.string.n_a)
            }
            val employeeIdUpdate = try {
                extras.getInt("employe_id_update")
            } catch (e: Exception) {
                null
            }
            val raisedOn = CommonUtils.convertDateString(
                response?.requestDetails?.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvTypeLabel.text = if (actionType == 1) context.getString(R.string.probation_confirmation) else context.getString(R.string.probation_extension)
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_raised_by,
                raisedOn,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            )
            // The name and code come from PROBATIONEMP, while the raised-by name above comes from
            // the requester's details.
            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(response?.requestDetails?.PROBATIONEMP?.EMPLOYEENAME)
                }
                append(" (" + response?.requestDetails?.PROBATIONEMP?.EMPLOYEECODE + ")")
            }
            if (actionType == 1) binding.tvDetails.text =
                context.getString(R.string.confirmation_date, dateToUpdate)
            else if (actionType == 2) binding.tvDetails.text =
                context.getString(R.string.extended_till, extendProbationTill)
            if (response?.requestDetails?.REQUESTSTATUS == 0) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_pending_approval_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.pending_approval
                    )
                )
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (response?.requestDetails?.REQUESTSTATUS == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_approved_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_green
                    )
                )
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (response?.requestDetails?.REQUESTSTATUS == 2) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.text = context.getString(R.string.rejected)
            }
            val viewModel = ViewModelProvider(
                viewModelStore,
                ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity).application)
            )[EmployeeDetailViewModel::class.java]
            // Only look up the employee when the request carries an id to update
            employeeIdUpdate?.let { viewModel.getData(mutableListOf(it)) }
            // Only the first employee returned is used. It supplies the photo and the designation
            // line.
            viewModel.employeeData.observe(lifecycleOwner) { data: List<EmployeeDetailBaseResponse>? ->
                if (data!!.isNotEmpty()) {
                    val resp = data[0]
                    val drawableFromText = CommonUtils.getDrawableFromText(
                        context,
                        resp.EMPLOYEENAME,
                        resp.EMPLOYEEID
                    )
                    CommonUtils.load(
                        binding.commonEmployeeLayout.ivEmployeeImage,
                        "${Constants.bucketURL}/employee/documents/${resp.USERIMAGEPROFILE}",
                        drawableFromText,
                        drawableFromText
                    )
                    binding.commonEmployeeLayout.tvDesignation.text =
                        SpannedString(buildSpannedString {
                            append(resp.kmOrgDesignation?.DESIGNATIONNAME ?: context.getString(
                                R.string.n_a))
                            append(" | ")
                            append(resp.kmOrgDepartment?.DEPARTMENTNAME ?: context.getString(R.string.n_a))
                        })
                }
            }
            binding.rvApprovers.adapter = NewApproverAdapter(context,response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })
        }
    }

    /**
     * Binds trigger 28 rows from EXTRAREQUESTDETAILS: transfer type, dates, new code, reason and
     * impact flags. It also shows the transferred employee, fetched by old_employe_id.
     */
    inner class TransferViewHolder(val binding: RowTransferRequestBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), ViewModelStoreOwner {
        /**
         * Backing field for the lazily created store, which is kept for the holder's lifetime.
         */
        private var store: ViewModelStore? = null
        fun onBind(pos: Int) {

            val req = data?.get(pos)
            val extrarequestdetails = req?.requestDetails?.eXTRAREQUESTDETAILS ?: "{}"

            val jsonObject = JSONObject(extrarequestdetails)
            var newdoj = ""
            var temResignDate = ""
            var employeeCode = ""
            var reason = ""
            var oldEmployeeId: Int? = null
            var transferType: Int? = null

            // A key that cannot be read keeps the empty default, which then becomes the n_a text.
            try {
                newdoj = jsonObject.getString("newdoj")
            } catch (ignored: java.lang.Exception) {
            }
            if (newdoj.isNullOrEmpty()) {
                newdoj = context.getString(R.string.n_a)
            } else {
                newdoj = newdoj
            }

            try {
                temResignDate = jsonObject.getString("tem_resign_date")
            } catch (ignored: java.lang.Exception) {
            }

            if (temResignDate.isNullOrEmpty()) {
                temResignDate = context.getString(R.string.n_a)
            } else {
                temResignDate = temResignDate
            }

            try {
                employeeCode = jsonObject.getString("employee_code")
            } catch (ignored: java.lang.Exception) {
            }

            if (employeeCode.isNullOrEmpty()) {
                employeeCode = context.getString(R.string.n_a)
            } else {
                employeeCode = employeeCode
            }

            try {
                reason = jsonObject.getString("reason")
            } catch (ignored: java.lang.Exception) {
            }

            if (reason.isNullOrEmpty()) {
                reason = context.getString(R.string.n_a)
            } else {
                reason = reason
            }

            try {
                oldEmployeeId = jsonObject.getInt("old_employe_id")
            } catch (ignored: java.lang.Exception) {
            }

            try {
                transferType = jsonObject.getInt("transfer_type")
            } catch (ignored: java.lang.Exception) {
            }

            binding.tvTransferType.text =
                SpannedString(SpannableStringBuilder().apply {
                    // transfer_type 1 to 4 pick entity, department, location or branch. Any other
                    // value leaves only a space before the transfer word.
                    when (transferType) {
                        1 -> this.append(context.getString(R.string.entity))
                        2 -> this.append(context.getString(R.string.department))
                        3 -> this.append(context.getString(R.string.location))
                        4 -> this.append(context.getString(R.string.branch))
                    }
                    append(" ")
                    this.append(context.getString(R.string.transfer))
                })
            var timelog_transfer: Int? = null
            var leave_transfer: Int? = null
            var request_transfer: Int? = null
            var fnf_completed: Int? = null
            var reportee_rm_check: Int? = null

            try {
                timelog_transfer = jsonObject.getInt("timelog_transfer")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                leave_transfer = jsonObject.getInt("leave_transfer")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                request_transfer = jsonObject.getInt("request_transfer")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                fnf_completed = jsonObject.getInt("fnf_completed")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                reportee_rm_check = jsonObject.getInt("reportee_rm_check")
            } catch (ignored: java.lang.Exception) {
            }

            // The impact heading is hidden only when all five flags are present and 0. A missing
            // flag keeps the heading visible.
            if (timelog_transfer == 0 && leave_transfer == 0 && request_transfer == 0 && fnf_completed == 0 && reportee_rm_check == 0) {
                binding.tvTransferImpactLabel.visibility = View.GONE
            } else {
                binding.tvTransferImpactLabel.visibility = View.VISIBLE
            }

            // Each impact line shows only when its flag is exactly 1.
            if (timelog_transfer == 1) {
                binding.tvTimesheetsandTimelogs.visibility = View.VISIBLE
            } else {
                binding.tvTimesheetsandTimelogs.visibility = View.GONE
            }

            if (leave_transfer == 1) {
                binding.tvTransferLeaveBalance.visibility = View.VISIBLE
            } else {
                binding.tvTransferLeaveBalance.visibility = View.GONE
            }

            if (request_transfer == 1) {
                binding.tvTransferRequests.visibility = View.VISIBLE
            } else {
                binding.tvTransferRequests.visibility = View.GONE
            }

            if (fnf_completed == 1) {
                binding.tvOffboardFromPreviousEntity.visibility = View.VISIBLE
            } else {
                binding.tvOffboardFromPreviousEntity.visibility = View.GONE
            }

            if (reportee_rm_check == 1) {
                binding.tvTransferReportings.visibility = View.VISIBLE
            } else {
                binding.tvTransferReportings.visibility = View.GONE
            }
            binding.tvRequestName.text =
                req?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME

            if (req?.requestDetails?.rEQUESTSTATUS == 0) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_pending_approval_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.pending_approval
                    )
                )
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (req?.requestDetails?.rEQUESTSTATUS == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_approved_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_green
                    )
                )
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (req?.requestDetails?.rEQUESTSTATUS == 2) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.clockin_red)
                )
                binding.tvStatus.text = context.getString(R.string.rejected)
            }
            val date = CommonUtils.convertDateString(
                req?.requestDetails?.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )

            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_raised_by, date, req?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME
            )

            binding.tvRelievingDate.background = ContextCompat.getDrawable(
                binding.root.context, R.drawable.filled_insights_background_2dp
            )
            binding.tvRelievingDate.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.colorPrimary
                )
            )
            binding.tvRelievingDate.text = if (temResignDate.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                temResignDate
            }
            binding.tvJoiningDate.text = if (newdoj.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                newdoj
            }
            binding.tvNewEmployeeCode.text = if (employeeCode.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                employeeCode
            }
            binding.tvReason.text = if (reason.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                reason
            }

            binding.tvNewEntity.text = if (!req?.requestDetails?.tRANSFERTYPEDETAIL?.oRGNAME.isNullOrEmpty()) {
                req?.requestDetails?.tRANSFERTYPEDETAIL?.oRGNAME
            } else {
                context.getString(R.string.n_a)
            }

            // The employee header here comes from the lookup, not from the requester's
            // kmEmployeeDetails.
            ViewModelProvider(viewModelStore, ViewModelFactory(
                MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application
            )).get(EmployeeDetailViewModel::class.java).apply {
                // old_employe_id must have been read as an integer above. If it is missing, it
                // stays null and no lookup is made.
                oldEmployeeId?.let { getData(mutableListOf(it)) }
            }.employeeData.observe(lifecycleOwner) { employeeTypeResponses: List<EmployeeDetailBaseResponse> ->
                if (employeeTypeResponses.isNotEmpty()) {
                    val employee = employeeTypeResponses[0]
                    val imageUrl = Constants.bucketURL + "/employee/documents/" + employee.uSERIMAGEPROFILE
                    val drawable = CommonUtils.getDrawableFromText(
                        context, employee.eMPLOYEENAME, employee.eMPLOYEEID
                    )
                    CommonUtils.load(
                        binding.commonEmployeeLayout.ivEmployeeImage, imageUrl, drawable, drawable
                    )
                    // Name and "(code)" are joined without a space, unlike the other rows.
                    binding.commonEmployeeLayout.tvEmployeeName.text =
                        SpannedString(SpannableStringBuilder().append(
                            employee.eMPLOYEENAME ?: context.getString(R.string.n_a)
                        ).append(
                            "(" + (employee.eMPLOYEECODE
                                ?: context.getString(R.string.n_a)) + ")"
                        ))
                    binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().append(
                        employee.kmOrgDesignation?.dESIGNATIONNAME
                            ?: context.getString(R.string.n_a)
                    ).append(" | ").append(
                        employee.kmOrgDepartment?.dEPARTMENTNAME
                            ?: context.getString(R.string.n_a)
                    ))
                }
            }

            binding.rvApprovers.adapter = NewApproverAdapter(
                context, req?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )

            // If the adapter holds a regularisation sheet that is not showing, binding a transfer
            // row shows it.
            regBottomSheet?.let {
                if (!it.isShowing) {
                    regBottomSheet?.show()
                }
            }
        }

        /**
         * Created on first access, so the store exists once a ViewModel is first requested and is
         * kept after that.
         */
        override val viewModelStore: ViewModelStore
            get() = store
                ?: ViewModelStore().also { store = it }


    }

    /**
     * Fallback card for unmatched trigger ids. It shows only status, raised-on date, employee
     * header and approvers.
     */
    inner class GenericViewHolder(val binding: RowMyGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = data?.get(pos)

            binding.tvRequestType.text = data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            when (data?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.filled_pending_approval_background_2dp
                        )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.pending_approval
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.filled_approved_background_2dp
                        )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_green
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.approved)
                }
                2 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.filled_rejected_background_2dp
                        )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_red
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.rejected)

                }
            }

            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(
                    data?.requestDetails?.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )
            )

            // EMPLOYEEID is force-unwrapped, so a request without it throws.
            val errorDrawable = CommonUtils.getDrawableFromText(
                context,
                data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                data?.requestDetails?.EMPLOYEEID!!
            )

            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(errorDrawable)
                .error(errorDrawable)
                .load("${Constants.bucketURL}/employee/documents/${data.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}")
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    color(ContextCompat.getColor(context, R.color.textColor)) {
                        append(data.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                    }
                    append(" (${data.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
                }
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                append(
                    data.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    data.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: context.getString(R.string.n_a)
                )
            }

            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    data.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )

        }
    }





    /**
     * Splits "H:M" into numbers. Blank input gives (23, 59). A part that is not a number becomes
     * 0, so "3:xx" gives (3, 0) and "90" gives (90, 0).
     */
    private fun parseOverTime(overTime: String?): Pair<Int, Int> {
        val defaultHour = 23
        val defaultMinute = 59
        if (overTime.isNullOrBlank()) return Pair(defaultHour, defaultMinute)
        return try {
            val parts = overTime.trim().split(":")
            val hour = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val min = parts.getOrNull(1)?.toIntOrNull() ?: 0
            Pair(hour, min)
        } catch (e: Exception) {
            Pair(defaultHour, defaultMinute)
        }
    }

    /**
     * Shows hour and minute NumberPickers in an AlertDialog, capped so the chosen time cannot go
     * past maxHours:maxMinutes. OK passes both values to onTimeSelected. Cancel passes nothing.
     */
    private fun showOvertimePickerDialog(
        maxHours: Int,
        maxMinutes: Int,
        onTimeSelected: (Int, Int) -> Unit
    ) {
        // Create horizontal layout
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // Padding values are raw pixels, not dp.
            setPadding(32, 32, 32, 16)
        }

        // Hours Picker
        val hourPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = maxHours
        }

        // Colon Label
        val colonLabel = TextView(context).apply {
            text = " : "
            textSize = 20f
            gravity = Gravity.CENTER
        }

        // Minutes Picker
        val minutePicker = NumberPicker(context).apply {
            minValue = 0
            // When the cap is under one hour, the minutes are capped from the start.
            maxValue = if (maxHours == 0) maxMinutes else 59
            // Pads each minute to two digits.
            setFormatter { value -> String.format("%02d", value) } // Pads with 0 (e.g., 01, 05)
        }

        // Auto-adjust minute range when hours change
        hourPicker.setOnValueChangedListener { _, _, newHour ->
            minutePicker.maxValue = if (newHour >= maxHours) maxMinutes else 59
            // Minutes are limited only at the top hour. With a cap of 2:30, hours 0 and 1 allow
            // 0–59 and hour 2 allows 0–30, pulling 45 down to 30.
            if (newHour >= maxHours && minutePicker.value > maxMinutes) {
                minutePicker.value = maxMinutes
            }
        }

        container.addView(hourPicker)
        container.addView(colonLabel)
        container.addView(minutePicker)

        // The dialog builds fresh pickers each time, so it always opens at 0:00 rather than at the
        // current field value.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.select_hours_minutes))
            .setView(container)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onTimeSelected(hourPicker.value, minutePicker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Builds the bucket link for DOCUMENTS. Images are shown in a dialog and anything else is
     * downloaded under its stored name. Nothing happens when DOCUMENTS is null or empty.
     */
    private fun openAttachment(response: PendingResignationResponse) {
        val link = Constants.bucketURL + "/employee/documents/" + response.DOCUMENTS
        if (link.isNotEmpty() && !response.DOCUMENTS.isNullOrEmpty()) {
            val uri = Uri.parse(link)
            val mimeType = CommonUtils.getMimeType(context, uri)
            // A file counts as an image when its name ends in jpg, png, gif or svg, contains jpeg
            // anywhere, or getMimeType returns "image".
            if (response.DOCUMENTS?.endsWith("jpg", true) == true ||
                response.DOCUMENTS?.contains("jpeg", true) == true ||
                response.DOCUMENTS?.endsWith("png", true) == true ||
                response.DOCUMENTS?.endsWith("gif", true) == true ||
                response.DOCUMENTS?.endsWith("svg", true) == true ||
                mimeType == "image"
            ) openImage(link, response) else response.DOCUMENTS?.let {
                CommonUtils.download(
                    context,
                    link,
                    it
                )
            }
        }
    }

    /**
     * Shows a full-screen image dialog only after Glide delivers the bitmap, so a failed load
     * shows nothing. The close button and outside taps both dismiss it.
     */
    fun openImage(url: String, response: PendingResignationResponse) {
        var dialog: Dialog? = null
        if (dialog != null && dialog.isShowing()) dialog.dismiss()
        dialog = Dialog(context, R.style.ThemeDialogImage)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_image)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val ivMap: ImageView = dialog.findViewById(R.id.iv_map)
        val btnClose: ImageButton = dialog.findViewById(R.id.btnClose)
        btnClose.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        if (response.DOCUMENTS != null) {
            // Loading into a CustomTarget rather than the ImageView delays showing the dialog
            // until the bitmap is ready.
            GlideApp.with(context)
                .asBitmap()
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(url).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Showing the dialog after the screen has gone away can throw; the exception
                    // is swallowed.
                    try {
                        if (!dialog.isShowing) {
                            ivMap.setImageBitmap(bitmap)
                            dialog.show()
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
        }
    }

    /**
     * Compact approver card with raised-by name and photo and a MultiApproverAdapter list, using
     * force-unwrapped EMPLOYEEID and CREATEDON.
     */
    inner class ApproverGenericViewHolder(val binding: RowApproverGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.tvRequestType.setText(
                response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            )
            val drawable: Drawable? = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, response?.requestDetails?.EMPLOYEEID!!
            )
            binding.tvRaisedOn.setText(
                CommonUtils.convertDateString(
                    response.requestDetails?.CREATEDON!!,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd, yyyy"
                )
            )
            binding.tvRaisedBy.setText(response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
            binding.rvApprover.setAdapter(
                MultiApproverAdapter(
                    context,
                    response.requestDetails?.newApprovalMatrix
                )
            )
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.ivRaisedBy)
                .waitForLayout()
        }
    }

    /**
     * Approver card for a resignation. It loads pending-resignation data, fills the form unless
     * the request is rejected, and offers a last-working-date picker without calendar limits.
     */
    inner class ApproverResignationViewHolder(private val binding: RowApproverResignationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        var response: RequestDetailBaseResponse? = null
        fun onBind(pos: Int) {
            response = data?.get(pos)
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME

            CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME,
                response?.requestDetails?.eMPLOYEEID!!
            )

            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response?.requestDetails?.cREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )

            binding.rvApprover.adapter = MultiApproverAdapter(context, response?.requestDetails?.newApprovalMatrix)
            binding.etLastWorkingDate.setOnClickListener {
                showDatePicker()
            }

            // A rejected trigger-8 request hides the date, remarks and hireable inputs.
            if (response?.requestDetails?.kmWorkflowTriggerType?.iD?.toInt() == 8 && response?.requestDetails?.rEQUESTSTATUS?.toInt() == 2) {
                binding.tiLastWorkingDate.visibility = View.GONE
                binding.etApproverRemarks.visibility = View.GONE
                binding.tiHireableStatus.visibility = View.GONE
            } else {
                binding.tiLastWorkingDate.visibility = View.VISIBLE
                binding.etApproverRemarks.visibility = View.VISIBLE
                binding.tiHireableStatus.visibility = View.VISIBLE
            }
            binding.lifecycleOwner = lifecycleOwner
            val viewModelFactory = ViewModelProvider(
                viewModelStore,
                ViewModelFactory(
                    MyRetrofit.getRetrofit(context),
                    (context as BaseActivity).application
                )
            )
            val thtViewModel = viewModelFactory.get(ResignationViewholderViewModel::class.java)
            thtViewModel.getData(response?.requestDetails?.iD)
            binding.lifecycleOwner?.let { owner ->
                thtViewModel.getPendingResignationData().observe(
                    owner,
                    Observer { it: PendingResignationResponse ->
                        if (response?.requestDetails?.rEQUESTSTATUS?.toInt() == 2)
                            // Rejected requests, status 2, return early and keep the form fields
                            // empty.
                            return@Observer
                        binding.tiLastWorkingDate.editText?.setText(it.lASTWORKINGDATE)
                        binding.tvDesiredLastWorkingDate.text = it.eMPLOYEELASTWORKINGDATE
                        response?.requestDetails?.lASTWORKINGDATE = it?.lASTWORKINGDATE
                        binding.tvMobileNumber.text = it.empdata?.kmEmployeeePersonalDetails?.mOBILEPHONE
                        binding.tvEmployeeCode.text = it.empdata?.eMPLOYEECODE
                        binding.tvNoticePeriod.text = it.nOTICEPERIOD.toString()
                        binding.tvCurrentAddress.text = it.cURRENTADDRESS
                        binding.tvCurrentAddress2.text =
                            if (it.empdata?.kmEmpRawData?.size.isGreaterThan(52) == true) {
                                it.empdata?.kmEmpRawData?.get(52)?.fIELDVALUE ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }
                        binding.tvState.text =
                            if (it?.empdata?.kmEmpRawData?.size.isGreaterThan(54) == true) {
                                // The state id is compared ignoring case. The country id is
                                // compared exactly.
                                SharedMemory.allFormsData?.masterValues?.data?.get("15")?.find { data ->
                                    data.id?.equals(
                                        it.empdata?.kmEmpRawData?.get(54)?.fIELDVALUE,
                                        true
                                    ) == true
                                }?.name ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }

                        binding.tvCountry.text =
                            if (it?.empdata?.kmEmpRawData?.size.isGreaterThan(53) == true) {
                                SharedMemory.allFormsData?.masterValues?.data?.get("14")?.find { data ->
                                    data.id?.equals(
                                        it.empdata?.kmEmpRawData?.get(
                                            53
                                        )?.fIELDVALUE
                                    ) == true
                                }?.name ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }
                        binding.tvUploadedDocuments.text = it.dOCUMENTS ?: context.getString(R.string.n_a)
                        binding.tvZipCode.text =
                            if (it.empdata?.kmEmpRawData?.size.isGreaterThan(56) == true) {
                                it.empdata?.kmEmpRawData?.get(56)?.fIELDVALUE ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }

                        if (it.dOCUMENTS?.isNotEmpty() == true) {
                            binding.tvUploadedDocuments.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.colorPrimary
                                )
                            )
                        }

                        binding.tvUploadedDocuments.setOnClickListener { _ ->
                            it.dOCUMENTS?.takeIf { str -> str.isNotEmpty() }?.let { documents ->
                                openAttachment(it)
                            }
                        }

                        // logic for early relieving reason and specific reason
                        val eDate = it.eMPLOYEELASTWORKINGDATE?.toDate("yyyy-MM-dd")
                        val rDate = it.lASTWORKINGDATE?.toDate("yyyy-MM-dd")

                        // The early-relieving reason shows only when both dates parse and the
                        // employee's date is before the last working date.
                        if (eDate != null && rDate != null && eDate.before(rDate)) {
                            binding.llEarlyRelievingReason.visibility = View.VISIBLE
                            binding.tvEarlyRelievingReason.text = it.rEASONFOREARLYRELIEVING
                        } else {
                            binding.tvEarlyRelievingReason.text = ""
                            binding.llEarlyRelievingReason.visibility = View.GONE
                        }

                        // Separation reason 36 shows the employee's comments as the specific
                        // reason.
                        if (it.rEASONFORSEPARATION?.toInt() == 36) {
                            binding.llSpecificReasonForResignation.visibility = View.VISIBLE
                            binding.tvSpecificReason.text = it.eMPLOYEECOMMENTS
                        } else {
                            binding.llSpecificReasonForResignation.visibility = View.GONE
                            binding.tvSpecificReason.text = ""
                        }
                    }
                )
            }

            binding.tvReason.text = response?.requestDetails?.rEASON
            val hierableValues = (context as BaseActivity).resources.getStringArray(R.array.hierable_status)
            val arrayAdapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, hierableValues)
            (binding.tiHireableStatus.editText as AutoCompleteTextView).setAdapter(arrayAdapter)
            (binding.tiHireableStatus.editText as AutoCompleteTextView).onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view: View?, position, id ->
                }

            binding.setVariable(5, response)
            binding.executePendingBindings()
        }

        override val viewModelStore: ViewModelStore =
            ViewModelStore()

        var reasonID: String? = null



        private fun onBindAttachmentClick(
            adapter: RequestDetailAdapter,
            response: PendingResignationResponse?,
            view: View,
        ) {
            adapter.openAttachment(response!!)
        }

        //show date picker method
        private fun showDatePicker() {
            //check date picker is visible or not
            if ((datePicker != null) && datePicker?.isVisible!!) {
                return
            }
            // Same default date rule as the resignation row: the field's date parsed as UTC, or
            // today in UTC.
            val date: Long = if (binding.tiLastWorkingDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiLastWorkingDate.editText?.text.toString(), "yyyy-MM-dd"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }

            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(date).build()
            // Shares the adapter's picker field, so a picker from either resignation holder blocks
            // a new one from both.
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, TAG)
            datePicker?.addOnPositiveButtonClickListener {

                binding.tiLastWorkingDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd"
                    )
                )
                response?.requestDetails?.LASTWORKINGDATE =
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd"
                    )
            }
        }
    }

    init {
        this.data = data
        this.index = index
    }

















    /**
     * Static data binding adapters used from the row layouts.
     */
    companion object {

        /**
         * requestStatus maps status 0, 1 and 2 to the orange, online and red markers. Null or any
         * other value falls back to orange.
         */
        @JvmStatic
        @BindingAdapter("requestStatus")
        fun setRequestStatus(view: ImageView?, data: RequestDetails?) {
            view?.let {
                val drawable: Int = when (data?.REQUESTSTATUS) {
                    0 -> R.drawable.orange_oval_marker_drawable
                    1 -> R.drawable.online_marker_drawable
                    2 -> R.drawable.red_oval_marker_drawable
                    else -> R.drawable.orange_oval_marker_drawable
                }
                it.setImageResource(drawable)
            }
        }

        /**
         * requireAll means the adapter runs only when a layout sets all three attributes. The
         * photo loads with the initials drawable as placeholder and error image, and caching is
         * off.
         */
        @JvmStatic
        @BindingAdapter(
            value = ["eMPLOYEENAME", "eMPLOYEEID", "uSERIMAGEPROFILE"],
            requireAll = true
        )
        fun setProfilePicture(
            view: ImageView,
            eMPLOYEENAME: String?,
            eMPLOYEEID: Int?,
            uSERIMAGEPROFILE: String?
        ) {
            val drawable = CommonUtils.getDrawableFromText(view.context, eMPLOYEENAME, eMPLOYEEID)

            GlideApp.with(view.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + uSERIMAGEPROFILE)
                .into(view)
                .waitForLayout()
        }

    }









    /**
     * A mutable copy of data made at construction. Later changes to either list do not show up in
     * the other.
     */
    var list: MutableList<RequestDetailBaseResponse>? = null

    init {
        list = data?.toMutableList()
       }





    var viewToFileMap = HashMap<String, View?>()
    /**
     * Groups Rx subscriptions so they can be disposed together.
     */
    var compositeDisposables = CompositeDisposable()
















































}
