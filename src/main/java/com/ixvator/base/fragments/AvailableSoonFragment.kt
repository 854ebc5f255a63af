/*
 * Shows a placeholder message made of a bold label followed by the will_be_available_soon string.
 * The label comes from the arguments set by newInstance. When there is no label, init uses the
 * current navigation destination's label and stretches the text view to full height. init needs
 * the binding created in onCreateView.
 */
package com.ixvator.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.navigation.Navigation
import com.ixvator.base.R
import com.ixvator.base.databinding.FragmentAvailableSoonBinding
import com.ixvator.base.utils.BaseFragment
import kotlin.jvm.JvmStatic

class AvailableSoonFragment : BaseFragment() {
    private lateinit var binding: FragmentAvailableSoonBinding
    private var label: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            label = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvailableSoonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // A null label means no ARG_PARAM1 argument was given. If the destination has no label,
        // the empty string leaves only the suffix text.
        if (label == null) {
            val destination = Navigation.findNavController(binding.root).currentDestination
            label = destination?.label?.toString() ?: ""
            binding.tvLabel.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // By this point label is never null, because the branch above fills it when it is missing.
        binding.tvLabel.text = buildSpannedString {
            bold { append(label.toString()) }
            append(getString(R.string.will_be_available_soon))
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun setListener() {}

    companion object {
        /**
         * The same key is used by newInstance to store the label and by onCreate to read it.
         */
        const val ARG_PARAM1 = "arg_param1"
        @JvmStatic
        fun newInstance(label: String) =
            AvailableSoonFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, label)
                }
            }
    }
}
