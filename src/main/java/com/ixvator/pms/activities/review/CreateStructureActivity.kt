/*
 * Runs a three-step wizard for creating a review structure. A ViewPager2 with swiping turned off
 * moves only through the Next and Previous buttons. A shared view model holds the request data,
 * the validation result for each page and the result of the post. Next checks the current page
 * through the view model inside a coroutine and continues only if it passes. Leaving page 1 loads
 * KPIs, and leaving page 2 submits the structure. Each move then updates the pager, the progress
 * bar, the "n of 3" label, the title and the button layout. Previous moves back without any check,
 * and Close asks for confirmation before finishing.
 */
package com.ixvator.pms.activities.review

import android.app.Application
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.text.toSpanned
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.review.CreateStructureAdapter
import com.ixvator.pms.databinding.ActivityCreateStructureBinding
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.review.StructureSharedViewModel
import kotlinx.coroutines.launch

class CreateStructureActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateStructureBinding
    private lateinit var pagerAdapter: CreateStructureAdapter
    /**
     * Built lazily on first use in init(). The instance is kept in this activity's ViewModelStore,
     * so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[StructureSharedViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init() and setListeners(), because both read views from
        // it.
        binding = ActivityCreateStructureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        binding.progressBar.max = 3
        setTitleText(0)
        // The user, employee and organisation ids from shared preferences are written into the
        // request once, when the activity is created.
        viewModel.createRequestData.apply {
            userId = (MySharedPrefrences.getIntegerKey(binding.root.context, "user_id"))
            eMPLOYEEID = (MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"))
            orgId = (MySharedPrefrences.getIntegerKey(binding.root.context, "org_id"))
        }
        // For page index 0 this shows "1 of 3", with the number in textColor and " of 3" in grey.
        binding.tvCount.text =
            SpannableStringBuilder().color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                append((binding.viewPager.currentItem + 1).toString())
            }.color(ContextCompat.getColor(binding.root.context, R.color.grey_500)) {
                append(" of 3")
            }.toSpanned()
        setPagerAdapter()
    }

    private fun setPagerAdapter() {
        pagerAdapter = CreateStructureAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = pagerAdapter
        // With swiping disabled, the buttons are the only way to change pages, which keeps the
        // progress bar, label and title in step with the pager.
        binding.viewPager.isUserInputEnabled = false
    }

    override fun setToolBar() {
    }

    override fun setListeners() {
        ViewUtils.setOnClickListener(binding.btnNext, {
            // The page index is taken before the pager moves, so the step actions below refer to
            // the page being left.
            val count = binding.viewPager.currentItem
            // The callback runs inside lifecycleScope only after triggerValidationCheck returns.
            // When validation fails, nothing on screen changes.
            checkValidation(count) {
                if (it) {
                    // Leaving the Configurations page fetches the KPIs that the KPI selection page
                    // needs.
                    if (count == 1) {
                        viewModel.getKpiAgainstKra()
                    }
                    // Leaving the last page posts the structure. The result comes back through the
                    // postCreateStructure observer.
                    if (count == 2) {
                        postData()
                    }
                    // Moving from page 0 to page 1 sets the label to "2 of 3" and the title to
                    // "Configurations". It also shows Previous and puts the guideline at 0.5, so
                    // the two buttons share the row.
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                    binding.progressBar.incrementProgressBy(1)
                    binding.tvCount.text =
                        SpannableStringBuilder().color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                            append((binding.viewPager.currentItem + 1).toString())
                        }.color(ContextCompat.getColor(binding.root.context, R.color.grey_500)) {
                            append(" of 3")
                        }.toSpanned()
                    // On the last page, Next reads as Submit.
                    if (binding.viewPager.currentItem == 2) {
                        binding.btnNext.text = getString(R.string.submit)
                    }
                    setTitleText(binding.viewPager.currentItem)
                    if (CommonUtils.isGreaterThan(binding.viewPager.currentItem, 0) == true) {
                        binding.btnPrevious.visibility = View.VISIBLE
                        binding.guideline.setGuidelinePercent(0.5f)
                    }
                }
            }
        }, 1000)
        ViewUtils.setOnClickListener(binding.btnPrevious, {
            // Going back skips validation and only reverses the UI state.
            val count = binding.viewPager.currentItem
            if (count > 0) {
                setTitleText(count - 1)
                // When the target page is 0 or 1, the Next label comes back. For example, moving
                // from page 2 to page 1 turns Submit back into Next.
                if (CommonUtils.isLessThan(count - 1, 2) == true) {
                    binding.btnNext.text = getString(R.string.next)
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                // A progress value of 1 is left as it is, so this button never lowers progress
                // below 1.
                if (binding.progressBar.progress != 1) {
                    binding.progressBar.incrementProgressBy(-1)
                }
                binding.tvCount.text =
                    SpannableStringBuilder().color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                        append((binding.viewPager.currentItem + 1).toString())
                    }.color(ContextCompat.getColor(binding.root.context, R.color.grey_500)) {
                        append(" of 3")
                    }.toSpanned()
                // Back on the first page, Previous is hidden and the guideline moves to 0, giving
                // the Next button the full width.
                if (binding.viewPager.currentItem == 0) {
                    binding.btnPrevious.visibility = View.GONE
                    binding.guideline.setGuidelinePercent(0.0f)
                }
            }
        }, 1000)
        ViewUtils.setOnClickListener(binding.btnClose, {
            CommonUtils.showAlertWithAction(
                context,
                null,
                "Are you sure want to cancel?",
                { _, _ -> finish() },
                { dialog, _ -> dialog.dismiss() },
                getString(R.string.ok),
                getString(R.string.cancel)
            )
        }, 1000)
        // Registered once per onCreate. Each emitted result of the post is shown through
        // showDialogWithFinish.
        viewModel.postCreateStructure.observe(this) {
            showDialogWithFinish(it)
        }
    }

    private fun postData() {
        viewModel.createStructure()
    }

    /**
     * Any position other than 1 or 2 gets the first step's title.
     */
    private fun setTitleText(position: Int) {
        when (position) {
            1 -> binding.tvTitle.text = "Configurations"
            2 -> binding.tvTitle.text = "KPI selection"
            else -> binding.tvTitle.text = "General & Applicability"
        }
    }

    private fun checkValidation(position: Int, onResult: (Boolean) -> Unit) {
        lifecycleScope.launch {
            viewModel.triggerValidationCheck(position)
            // A page passes only when its entry is exactly true, so a missing or false entry
            // counts as a failure.
            onResult(viewModel.validationResults.value[position] == true)
        }
    }
}
