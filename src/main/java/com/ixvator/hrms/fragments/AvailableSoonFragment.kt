/*
 * Shows a placeholder screen with a feature name in bold, followed by the will_be_available_soon
 * string. newInstance stores the name under ARG_PARAM1, and onCreate reads it into param1. If that
 * argument is missing, init uses the current navigation destination's label instead. init reads
 * binding, so it must run only after onCreateView has inflated it.
 */
package com.ixvator.hrms.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.navigation.Navigation
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentAvailableSoonBinding
import com.ixvator.hrms.utils.BaseFragment

/**
 * Bundle key that both newInstance and onCreate use, so the two must stay the same.
 */
private const val ARG_PARAM1 = "param1"

class AvailableSoonFragment : BaseFragment() {

    private lateinit var binding: FragmentAvailableSoonBinding
    private var param1: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentAvailableSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // Without an argument, fall back to the current navigation destination's label
        if (param1 == null) {
            val navController = Navigation.findNavController(binding.root)
            val dest = navController.currentDestination
            // A missing destination or label yields an empty text, so param1 is never null
            // afterwards.
            param1 = dest?.label?.toString() ?: ""
            // The label fills the parent height only in this fallback case; with an argument, the
            // layout's own height is kept.
            binding.tvLabel.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding.tvLabel.text = buildSpannedString {
            inSpans(StyleSpan(Typeface.BOLD)) {
                // toString turns the nullable param1 into text.
                append(param1.toString())
            }
            // This text goes after the bold span, so it keeps normal weight, and no space is added
            // between the two parts.
            append(getString(R.string.will_be_available_soon))
        }
    }

    override fun setListener() {
    }

    override fun onClick(v: View?) {
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            AvailableSoonFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
