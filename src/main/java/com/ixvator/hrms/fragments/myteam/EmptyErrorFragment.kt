package com.ixvator.hrms.fragments.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvator.base.utils.BaseFragment
import com.ixvator.hrms.databinding.FragmentEmptyErrorBinding

import kotlin.jvm.JvmStatic

/**
 * Argument key shared by newInstance and onCreate.
 */
private const val ARG_PARAM1 = "message"

/**
 * A [BaseFragment] that shows a message in a placeholder view.
 * Use the [EmptyErrorFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EmptyErrorFragment : BaseFragment() {

    private var message: String? = null

    private lateinit var binding: FragmentEmptyErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the message stays null and the placeholder shows no text.
        arguments?.let {
            message = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmptyErrorBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Init view, assign views object here
     */
    override fun init() {
        // The binding is assigned only in onCreateView, so this must run after the view is
        // created.
        binding.llPlaceholder.text = message
    }

    /**
     * Set listeners to the views
     */
    override fun setListener() {}

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param param1 Message to show.
         * @return A new instance of fragment EmptyErrorFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            EmptyErrorFragment().apply {
                // The message is stored in the arguments so that it is restored when the framework
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
