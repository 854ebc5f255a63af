/*
 * Renders a single survey question as the only row of a RecyclerView and writes the user's answer
 * straight back into the shared SurveyQuestionListItem. getItemViewType turns the item's QUESTYPE
 * code into an internal view type, onCreateViewHolder inflates the matching row binding, and
 * onBindViewHolder casts the holder back and calls its onBind. Each holder draws the label, adding
 * a required marker when QUESREQUIRED is 1, and builds its input from the question's options. On
 * user action a holder stores the answer (radio, select, date, checkedPosition or multiSelect) and
 * updates isValid, and some holders also report the choice to listner. Options arrive as one
 * string split on "||", each piece being an id and a label joined by "_".
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.databinding.ItemLoadingBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCalenderSurveyBinding
import com.ixvator.hrms.databinding.RowCheckBoxSurveyBinding
import com.ixvator.hrms.databinding.RowInputSurveyBinding
import com.ixvator.hrms.databinding.RowMultiselectSurveyNewItemBinding
import com.ixvator.hrms.databinding.RowRadioSurveyBinding
import com.ixvator.hrms.databinding.RowRateBinding
import com.ixvator.hrms.databinding.RowSpinnerSurveyBinding
import com.ixvator.hrms.databinding.RowTextAreaSurveyBinding
import java.util.Locale

/**
 * items is the one question this adapter shows and edits in place. When it is null, every
 * items?.getQUESTYPE() comparison is false, so the single row falls through to the loading holder.
 */
class SurveyQuestionsAdapter(
    private val context: Context,
    val items: SurveyQuestionListItem?,
    val listner: OnItemClick,
    val pagerPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Internal view type ids. INPUT and the rating types reuse the same numbers as the question
     * codes they come from (18 maps to 18, 19 to 19), while the lower ids differ from their codes;
     * for example, question type 3 maps to RADIO, which is 2.
     */
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val INPUT = 18
    private val RATE1to5 = 19
    private val EMOJIS = 20
    private val AGREE_DISAGREE = 21
    private val NPS = 22
    private val RATE1to10 = 23

    /**
     * Held at adapter level so showDatePicker can see whether a picker from an earlier tap is
     * still visible and skip opening a second one.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    private var isValid = true


    /**
     * The three rating styles share RowRateBinding, and AGREE_DISAGREE reuses the radio row layout
     * with fixed options. Any other view type, including the -1 returned for unknown or null
     * questions, gets the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SPINNER -> SpinnerViewHolder(
                RowSpinnerSurveyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            RADIO -> RadioViewHolder(
                RowRadioSurveyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            CHECK_BOX -> MultiselectHolder(
                RowMultiselectSurveyNewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            CALENDER -> DatePickerViewHolder(
                RowCalenderSurveyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TEXTAREA -> TextAreaViewHolder(
                RowTextAreaSurveyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            INPUT -> InputViewHolder(
                RowInputSurveyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            RATE1to10 -> RateViewHolder(
                RowRateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            RATE1to5 -> RateViewHolder(
                RowRateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            EMOJIS -> EmojisHolder(
                RowRateBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            NPS -> NPSHolder(
                RowRateBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            AGREE_DISAGREE -> AgreeDisagreeHolder(
                RowRadioSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> ProgressHolder(
                ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The view type is computed again here, so each cast matches the holder that
     * onCreateViewHolder built for the same type. The -1 type has no branch, so ProgressHolder is
     * never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SPINNER -> (holder as SpinnerViewHolder).onBind(position)
            RADIO -> (holder as RadioViewHolder).onBind(position)
            CHECK_BOX -> (holder as MultiselectHolder).onBind(position)
            CALENDER -> (holder as DatePickerViewHolder).onBind(position)
            TEXTAREA -> (holder as TextAreaViewHolder).onBind(position)
            INPUT -> (holder as InputViewHolder).onBind(position)
            RATE1to10 -> (holder as RateViewHolder).onBind(position)
            RATE1to5 -> (holder as RateViewHolder).onBind(position)
            EMOJIS -> (holder as EmojisHolder).onBind(position)
            NPS -> (holder as NPSHolder).onBind(position)
            AGREE_DISAGREE -> (holder as AgreeDisagreeHolder).onBind(position)
        }
    }

    /**
     * The result depends only on the question's QUESTYPE, never on position, because the adapter
     * holds one row. Codes 4, 5 and 6 all share the text area row; for example, code 7 returns
     * CALENDER (3), and an unlisted code or a null item returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        if (items?.getQUESTYPE() == 3) {
            return RADIO
        } else if (items?.getQUESTYPE() == 7) {
            return CALENDER
        } else if (items?.getQUESTYPE() == 1) {
            return CHECK_BOX
        } else if (items?.getQUESTYPE() == 2) {
            return SPINNER
        } else if (items?.getQUESTYPE() == 4) {
            return TEXTAREA
        } else if (items?.getQUESTYPE() == 5) {
            return TEXTAREA
        } else if (items?.getQUESTYPE() == 6) {
            return TEXTAREA
        } else if (items?.getQUESTYPE() == 18) {
            return INPUT
        } else if (items?.getQUESTYPE() == 19) {
            return RATE1to5
        } else if (items?.getQUESTYPE() == 20) {
            return EMOJIS
        } else if (items?.getQUESTYPE() == 21) {
            return AGREE_DISAGREE
        } else if (items?.getQUESTYPE() == 22) {
            return NPS
        } else if (items?.getQUESTYPE() == 23) {
            return RATE1to10
        } else {
            return -1
        }
    }

    // Each adapter shows a single survey question
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Builds one RadioButton per option at bind time and toggles items.radio between an option id
     * and null.
     */
    inner class RadioViewHolder(val binding: RowRadioSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            binding.rgValue.orientation = RadioGroup.VERTICAL
            // For example, "a_Yes||b_No" splits into ["a_Yes", "b_No"]; each piece is split again
            // on "_" below, giving the id a or b and the label Yes or No.
            val array = items?.getQUESOPTION()?.split("||");

            // Rebinding adds buttons again, so old ones are removed first to keep the group from
            // showing the options twice.
            binding.rgValue.removeAllViews()
            // One params object is shared by every button: full width, wrap height, weight 1.
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            array?.let {
                for ((key, data) in it.withIndex()) {
                    val radioButton = RadioButton(context)

                    // A RadioGroup tracks its checked child by view id, so every generated button
                    // needs its own id.
                    radioButton.id = View.generateViewId()

                    // The text shown is the part after the first "_", while the stored answer and
                    // the checked state use the part before it.
                    radioButton.text = data.split("_")[1]
                    // The option's index in the split list.
                    radioButton.tag = key
                    radioButton.textSize = 14f

                    radioButton.layoutParams = params
                    radioButton.setPadding(30, 40, 40, 40)
                    CommonUtils.setTopMargin(radioButton, R.dimen._10sdp)
                    // The button tint is grey_400 when unchecked and colorPrimary when checked;
                    // the text colours below follow the same two states.
                    radioButton.buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.grey_400),
                            ContextCompat.getColor(context, R.color.colorPrimary)
                        )
                    )
                    radioButton.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                ContextCompat.getColor(context, R.color.grey_500),
                                ContextCompat.getColor(context, R.color.textColor)
                            )
                        )
                    )
                    radioButton.background =
                        ContextCompat.getDrawable(context, R.drawable.checkbox_background_selector)

                    // Restores an earlier answer: the button is checked when its option id equals
                    // the stored radio value.
                    radioButton.isChecked = items?.getRadio() == data.split("_")[0]
                    // Tapping the option that is already chosen clears the group and sets radio to
                    // null, and marks the item invalid only if it is required. Choosing a
                    // different option stores its id, marks the item valid and tells listner,
                    // passing the row position and true.
                    radioButton.setOnClickListener { view ->
                        if (items?.getRadio() == data.split("_")[0]) {
                            binding.rgValue.clearCheck()
                            items?.radio = null
                            if (items?.getQUESREQUIRED() == 1)
                                items?.isValid = false
                        } else {
                            items?.radio = data.split("_")[0]
                            items?.isValid = true
                            listner.onClick(view, position, true)
                        }

                    }
                    binding.rgValue.addView(radioButton)
                }
            }
        }

        override fun clear() {}
    }

    /**
     * Only sets the label and an error message; the error appears once the item has been marked
     * invalid, is required and has no checkbox value.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            // When isValid is false but the question is not required or already has a checkbox
            // value, the error text is left as it was.
            if (items?.isValid == false) {
                if (items.getQUESREQUIRED() == 1 && items.getCheckbox() == null) {
                    binding.tvError.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items?.getQUESNAME()
                        )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {}
    }

    /**
     * Same dynamic radio list as RadioViewHolder, but the options come from the agree_disagree
     * string array and the stored answer is the option's index as a string.
     */
    inner class AgreeDisagreeHolder(val binding: RowRadioSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            binding.rgValue.orientation = RadioGroup.VERTICAL
            val array =
                context.resources.getStringArray(R.array.agree_disagree)

            binding.rgValue.removeAllViews()
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            // Here the options are plain labels, so there is no "_" splitting and the whole string
            // is the button text.
            array.let {
                for ((key, data) in it.withIndex()) {
                    val radioButton = RadioButton(context)

                    radioButton.id = View.generateViewId()

                    radioButton.text = data
                    radioButton.tag = key
                    radioButton.textSize = 14f

                    radioButton.layoutParams = params
                    CommonUtils.setTopMargin(radioButton, R.dimen._10sdp)
                    radioButton.buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.grey_400),
                            ContextCompat.getColor(context, R.color.colorPrimary)
                        )
                    )
                    radioButton.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                ContextCompat.getColor(context, R.color.grey_500),
                                ContextCompat.getColor(context, R.color.textColor)
                            )
                        )
                    )
                    radioButton.setPadding(30, 40, 40, 40)
                    radioButton.background =
                        ContextCompat.getDrawable(context, R.drawable.checkbox_background_selector)

                    // The button is checked when the stored radio string contains its index; for
                    // example, a stored "2" checks the third button.
                    radioButton.isChecked = items?.getRadio()?.contains(key.toString()) == true
                    radioButton.setOnClickListener { view ->
                        if (key.toString() == items?.getRadio()) {
                            binding.rgValue.clearCheck()
                            items?.radio = null
                            if (items?.getQUESREQUIRED() == 1)
                                items?.isValid = false
                        } else {
                            // The tag holds the index set above, so radio becomes "0", "1" and so
                            // on.
                            items?.radio = radioButton.tag.toString()
                            items?.isValid = true
                            CommonUtils.Log("RADIOPOSITION", items?.getRadio())
                            listner.onClick(view, position, true)
                        }

                    }
                    binding.rgValue.addView(radioButton)
                }
            }
        }

        override fun clear() {}
    }

    /**
     * Shows the stored date as dd-MM-yyyy in the text field, while items.date keeps it as
     * yyyy-MM-dd.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }
            // The field opens the picker on click instead of being typed into; position is passed
            // along but the picker callback does not use it.
            binding.tiDate.editText?.setOnClickListener { showDatePicker(position) }
            // Converts the stored yyyy-MM-dd value into the dd-MM-yyyy display format before
            // showing it.
            binding.tiDate.editText?.setText(
                CommonUtils.convertDateString(
                    items?.getDate(),
                    "yyyy-MM-dd",
                    "dd-MM-yyyy"
                )
            )
            binding.tiDate.setRequired(items?.getQUESREQUIRED() == 1)
            // The error shows only after something has marked the item invalid, and only for a
            // required question with no date. A valid item always has its error cleared.
            if (items?.isValid == false) {
                if (items.getQUESREQUIRED() == 1 && items.getDate().isNullOrEmpty())
                    binding.tiDate.error =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items?.getQUESNAME()
                        )
            } else binding.tiDate.error = null
        }

        /**
         * Opens a MaterialDatePicker that starts on the date already in the field, or on today
         * (UTC) when the field is empty.
         */
        private fun showDatePicker(position: Int) {
            // Stops a second picker from stacking on top when the field is tapped again while one
            // is open.
            if (datePicker?.isVisible == true)
                return
            // The field text is parsed back with the same dd-MM-yyyy pattern used to display it,
            // so the two formats must stay in step.
            val utcDateMilli = if ((binding.tiDate.editText?.text).toString().length > 0) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(utcDateMilli)
                .build()
            // On confirm, the field shows the choice as dd-MM-yyyy and items.date gets yyyy-MM-dd;
            // listner is not called for a date choice.
            datePicker?.addOnPositiveButtonClickListener { selection ->
                binding.tiDate.editText?.let {
                    it.setText(
                        CommonUtils.getFormattedDateFromTimestamp(
                            selection,
                            "dd-MM-yyyy"
                        )
                    )
                }
                items?.date = CommonUtils.getFormattedDateFromTimestamp(
                    selection,
                    "yyyy-MM-dd"
                )
                items?.isValid = true
            }
            // Requires the adapter's context to be an AppCompatActivity; any other context makes
            // this cast throw ClassCastException.
            datePicker?.show(
                (context as AppCompatActivity).supportFragmentManager,
                this::class.java.simpleName
            )
        }

        override fun clear() {}
    }

    /**
     * Fills a Spinner from the "||" options and keeps items.select set to the id of the option
     * that is shown.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            val array = items?.getQUESOPTION()?.split("||")?.toMutableList();

            array?.let { list ->
                if (items?.getSelect().isNullOrEmpty()) {
                    items?.select = list[0].split("_")[0]
                }

                val adapter = DynamicSurveyArrayAdapter(
                    context,
                    android.R.layout.simple_dropdown_item_1line,
                    0,
                    list
                )
                binding.spRow.adapter = adapter
                // Selects the option whose id matches the stored value, ignoring case; if several
                // ids match, the last one wins.
                for ((key, data) in list.withIndex()) {
                    if (data.split("_")[0].equals(items?.getSelect(), true)) {
                        binding.spRow.setSelection(key)
                    }
                }
                binding.spRow.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            p0: AdapterView<*>?,
                            p1: View?,
                            selectedPosition: Int,
                            p3: Long
                        ) {
                            // The spinner index matches the list index, so the id is taken from
                            // the same list that feeds the adapter.
                            items?.select = list[selectedPosition].split("_")[0]
                            items?.isValid = true
                            binding.tvError.text = null
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {

                        }
                    }
            }
            // Because select gets a default above, this error can only show when the options
            // string was null and no list was built.
            if (items?.isValid == false) {
                if (items.getQUESREQUIRED() == 1 && items.getSelect().isNullOrEmpty())
                    binding.tvError.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items?.getQUESNAME()
                        )
            } else binding.tvError.text = null
        }


        override fun clear() {}
    }

    /**
     * Fills the text area through data binding: binding.data = items lets the layout read and
     * write the item directly.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            // The question name also serves as the hint inside the text area.
            binding.etRow.hint = items?.getQUESNAME()
            binding.etRow.setRequired(items?.getQUESREQUIRED() == 1)
            binding.data = items
            // Applies the binding now rather than on the next frame, so the row shows this
            // question's text right away.
            binding.executePendingBindings()
        }

        override fun clear() {}
    }

    /**
     * Same data-binding approach as TextAreaViewHolder, but the hint is the fixed type_your_answer
     * string instead of the question name.
     */
    inner class InputViewHolder(val binding: RowInputSurveyBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            binding.etRow.hint = context.getString(R.string.type_your_answer)
            binding.etRow.setRequired(items?.getQUESREQUIRED() == 1)
            binding.data = items
            binding.executePendingBindings()
        }

        override fun clear() {}
    }

    /**
     * Shows a grid of numbered choices: 5 for question type 19 and 10 otherwise, in 5 columns, so
     * the 1 to 10 scale wraps onto two rows.
     */
    inner class RateViewHolder(val binding: RowRateBinding) : DynamicViewHolder(binding.root) {

        /**
         * Kept as a field but replaced with a new adapter on every bind.
         */
        var adapter: SurveyRateAdapter? = null
        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }
            val gridLayoutManager = GridLayoutManager(context, 5)

            binding.rvRatings.layoutManager = gridLayoutManager
            adapter = SurveyRateAdapter(
                binding.root.context,
                if (items?.getQUESTYPE() == 19) 5 else 10,
                object : OnItemClick {
                    // The child adapter reports the chosen position, or -1 for none, which is
                    // stored as checkedPosition and decides isValid. listner is not called here.
                    override fun onClick(view: View?, position: Int, `object`: Any?) {
                        items?.checkedPosition = position
                        items?.isValid = position != -1
                        CommonUtils.Log("RATEPOSITION",items?.checkedPosition.toString())
                    }
                },
                items?.checkedPosition, false
            )

            binding.rvRatings.adapter = adapter

        }

        override fun clear() {}
    }

    /**
     * Same pattern as RateViewHolder, but SurveyEmojisAdapter decides the choices and it extends
     * BaseViewHolder rather than DynamicViewHolder.
     */
    inner class EmojisHolder(val binding: RowRateBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }


            val gridLayoutManager = GridLayoutManager(context, 5)

            binding.rvRatings.layoutManager = gridLayoutManager
            val adapter = SurveyEmojisAdapter(binding.root.context, object : OnItemClick {
                override fun onClick(view: View?, position: Int, `object`: Any?) {
                    // A position of -1 means nothing is chosen, which marks the item invalid
                    // whether or not it is required.
                    items?.checkedPosition = position
                    items?.isValid = position != -1
                }
            }, items?.checkedPosition, false)

            binding.rvRatings.adapter = adapter
            CommonUtils.setTopMargin(binding.rvRatings, R.dimen._10sdp)
        }

        override fun clear() {}
    }

    /**
     * Lays the NPS scale out in a 6-column grid and, unlike the other rating holders, forwards
     * every choice to listner.
     */
    inner class NPSHolder(val binding: RowRateBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            val gridLayoutManager = GridLayoutManager(context, 6)

            binding.rvRatings.layoutManager = gridLayoutManager
            val adapter = SurveyNPSAdapter(binding.root.context, object : OnItemClick {
                override fun onClick(view: View?, position: Int, `object`: Any?) {
                    items?.checkedPosition = position
                    items?.isValid = position != -1
                    // Passes null as the object, whereas the radio holders pass true.
                    listner.onClick(view, position, null)
                }
            }, items?.checkedPosition, false)

            binding.rvRatings.adapter = adapter
            CommonUtils.setTopMargin(binding.rvRatings, R.dimen._10sdp)
            // The RecyclerView stays the same across rebinds, so the spacing decoration is added
            // only once; adding it on every bind would stack the spacing.
            if (binding.rvRatings.itemDecorationCount == 0) binding.rvRatings.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    0,
                    20,
                    40,
                    SpacesItemDecoration.Companion.OrientationType.TOP
                )
            )
        }

        override fun clear() {}
    }

    /**
     * Shows the options as a checkbox list and keeps items.getMultiSelect() as the set of chosen
     * option ids.
     */
    inner class MultiselectHolder(val binding: RowMultiselectSurveyNewItemBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            if (items != null && items.getQUESREQUIRED() == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    items.getQUESNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = items?.getQUESNAME()
            }

            val dataList = items?.getQUESOPTION()?.split("||")?.toMutableList()

            dataList?.let { list ->
                binding.rvDynamicForm.adapter =
                    SurveyMultiSelectCheckboxAdapter(context, list, object : OnItemClick {
                        // Tapping toggles the option's id: the id is removed if it is already in
                        // the list and added if not, so repeated taps never store a duplicate.
                        override fun onClick(view: View?, position: Int, `object`: Any?) {
                            var key = list[position].split("_")[0]
                            if (items != null && items.getMultiSelect()
                                    ?.contains(key) == true
                            ) {
                                items.getMultiSelect().remove(key)
                            } else {
                                items?.getMultiSelect()?.add(key)
                            }
                            // Validity is recomputed only for required questions; an optional
                            // question keeps whatever isValid it had before.
                            if (items?.getQUESREQUIRED() == 1) {
                                items?.isValid = items?.getMultiSelect()?.isNotEmpty()!!
                            }
                        }
                    }, items?.getMultiSelect())

                // Indents the error text 30 pixels from the start edge.
                val layoutParams = binding.tvError.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = 30
                binding.tvError.layoutParams = layoutParams
            }

        }

        override fun clear() {}
    }

    /**
     * The placeholder row for unknown question types; it has no onBind, and onBindViewHolder never
     * calls it.
     */
    inner class ProgressHolder(val binding: ItemLoadingBinding) : BaseViewHolder(binding.root) {
        override fun clear() {}
    }
}
