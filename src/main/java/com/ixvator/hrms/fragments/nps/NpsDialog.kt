/*
 * Shows a bottom-sheet Net Promoter Score dialog that cannot be dismissed while feedback is
 * pending. The user picks a rating from NpsAdapter, and each pick updates the smiley image and its
 * tinted background. Submit checks that a rating exists and hands an NpsAddRequest to the listener
 * registered through setListener. The host then calls onSubmit to show the done state and allow
 * dismissal, or calls onError to show a message. The listener is cleared in onDestroyView, so
 * button taps after that reach no one.
 */
package com.ixvator.hrms.fragments.nps

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.NpsAddRequest
import com.ixvator.base.utils.CommonUtils.Log
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isLessThanOrEqual
import com.ixvator.base.utils.CommonUtils.isNetworkConnected
import com.ixvator.base.utils.CommonUtils.showErrorMessage
import com.ixvator.base.utils.CommonUtils.showToast
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.more.NpsAdapter
import com.ixvator.hrms.databinding.FragmentNpsDialogBinding
import java.io.IOException
import retrofit2.HttpException

class NpsDialog() : BottomSheetDialogFragment() {
    var binding: FragmentNpsDialogBinding? = null
    private var signInListener: NpsDialogListener? = null
    var selectedRating: Int? = null

    /**
     * The FragmentManager argument is ignored; this only delegates to the no-argument constructor.
     */
    constructor(supportFragmentManager: FragmentManager?) : this()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogWithSoftInput)
        // Set before the dialog exists so that back presses cannot dismiss it; onSubmit turns this
        // back on.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet container exists only once the dialog is shown. It is forced expanded
        // and non-draggable so that it cannot be swiped away, and made transparent so that only
        // the layout's own background shows.
        dialog.setOnShowListener {
            val parentLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            parentLayout.setBackgroundResource(android.R.color.transparent)
            val sheetBehaviour = BottomSheetBehavior.from<View>(parentLayout)
            sheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehaviour.isDraggable = false
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNpsDialogBinding.inflate(inflater, container, false)

        binding!!.btnSubmit.setOnClickListener {
            // Nothing is sent until a rating is chosen. The review is sent as whatever text the
            // field holds, which may be empty.
            if (checkValidation(binding!!)) {
                val request = NpsAddRequest(
                    selectedRating,
                    binding?.etReview?.text?.toString()
                )
                signInListener?.onSubmit(request)
            }
        }
        binding!!.btnSkip.setOnClickListener {
            signInListener?.onCancel()
        }
        // The initial look, a smile on the pending colour, matches the look for the 7–8 range.
        binding!!.ivSmileyView.setImageResource(R.drawable.ic_smile)
        val drawable = AppCompatResources.getDrawable(binding!!.root.context, R.drawable.filled_grey_rounded_50)
        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(binding!!.root.context, R.color.pending_approval_background),
            BlendModeCompat.SRC_IN
        )
        binding!!.ivSmileyView.background = drawable
        binding!!.rvSmiley.adapter = NpsAdapter(binding!!.root.context, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // The rating arrives as the adapter's extra value. For example, 5 passes
                // isLessThanOrEqual(5, 6) and shows the sad icon on the rejected colour, while 9
                // passes isGreaterThan(9, 8) and shows the star on the approved colour.
                selectedRating = extra as Int?
                binding!!.tvErrorMessage.visibility = View.GONE
                val drawable = AppCompatResources.getDrawable(binding!!.root.context, R.drawable.filled_grey_rounded_50)
                // Detractors (0-6), passives (7-8) and promoters (9-10) get their own smiley and colour
                if (isLessThanOrEqual(selectedRating, 6) == true) {
                    binding!!.ivSmileyView.setImageResource(R.drawable.ic_sad_nps)
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding!!.root.context, R.color.rejected_approval_background),
                        BlendModeCompat.SRC_IN
                    )
                } else if (selectedRating in 7..8) {
                    binding!!.ivSmileyView.setImageResource(R.drawable.ic_smile)
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding!!.root.context, R.color.pending_approval_background),
                        BlendModeCompat.SRC_IN
                    )
                } else if (isGreaterThan(selectedRating, 8) == true) {
                    binding!!.ivSmileyView.setImageResource(R.drawable.ic_happy_star)
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding!!.root.context, R.color.approved_approval_background),
                        BlendModeCompat.SRC_IN
                    )
                }
                // Set after every branch, so when no range matches, such as a null rating, the
                // background goes in without a tint.
                binding!!.ivSmileyView.background = drawable
            }
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        signInListener = null
    }

    companion object {
        /**
         * The bundle is stored as arguments but nothing in this class reads it.
         */
        fun newInstance(bundle: Bundle? = null): NpsDialog {
            return NpsDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Called by the host after a successful submit. It makes the dialog dismissible and swaps the
     * feedback form for the completion group.
     */
    fun onSubmit() {
        isCancelable = true
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        binding?.grpFeedbackDone?.visibility = View.VISIBLE
        binding?.grpFeedbackView?.visibility = View.GONE
    }

    fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    fun setListener(listener: NpsDialogListener) {
        signInListener = listener
    }

    interface NpsDialogListener {
        fun onCancel()
        fun onSubmit(response: NpsAddRequest)
    }

    private fun checkValidation(binding: FragmentNpsDialogBinding): Boolean {
        return if (selectedRating == null) {
            // Hidden again by the next rating click.
            binding.tvErrorMessage.visibility = View.VISIBLE
            false
        } else {
            true
        }
    }

    /**
     * HTTP errors pass the error body to showErrorMessage. IO errors show the no-network toast
     * when offline and the server-error toast otherwise. Anything else shows the server-error
     * toast. All of these rely on the binding's context, so once the view is gone the HTTP case
     * shows nothing.
     */
    internal fun handleError(t: Throwable) {
        when (t) {
            is HttpException -> {
                val responseBody = t.response()?.errorBody()
                binding?.root?.context?.let {
                    showErrorMessage(it, responseBody, binding?.root)
                }
            }
            is IOException -> {
                Log("ERROR_URL", t.toString())
                if (!isNetworkConnected(binding?.root?.context)) showToast(binding?.root?.context, binding?.root?.context?.getString(R.string.no_network)) else showToast(
                    binding?.root?.context,
                    binding?.root?.context?.getString(R.string.server_error)
                )
            }
            else -> {
                showToast(binding?.root?.context, binding?.root?.context?.getString(R.string.server_error))
            }
        }
    }
}
