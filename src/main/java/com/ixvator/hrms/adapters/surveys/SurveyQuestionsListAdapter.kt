/*
 * Renders survey questions in a RecyclerView, one row per question, choosing the row layout and
 * view holder from each item's QUESTYPE code. getItemViewType turns that code into a private
 * view-type constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * the holder back and calls its onBind with the position. Every holder reads its question from the
 * shared items list and writes the user's answer straight back onto that same
 * SurveyQuestionListItem (select, radio, date, checkedPosition, multiSelect or the bound data),
 * along with its isValid flag. The caller therefore reads answers from the list it passed in.
 * Several holders show an error text when an item arrives with isValid set to false, and some
 * forward taps to listner.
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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds
import com.ixvator.base.databinding.ItemLoadingBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils.Log
import com.ixvator.base.utils.CommonUtils.convertDateString
import com.ixvator.base.utils.CommonUtils.getFormattedDateFromTimestamp
import com.ixvator.base.utils.CommonUtils.getUTCDateTimeMillisFromString
import com.ixvator.base.utils.CommonUtils.setTopMargin
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.SpacesItemDecoration.Companion.OrientationType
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
 * items is held by reference and changed in place by the holders. context must be an
 * AppCompatActivity for a date row to open its picker, because showDatePicker casts it to reach
 * the fragment manager.
 */
class SurveyQuestionsListAdapter(
    private val context: Context,
    val items: MutableList<SurveyQuestionListItem>,
    val listner: OnItemClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One picker is shared by all date rows. showDatePicker builds a new one only when none exists
     * or the current one is not visible, so a second tap while it is open does nothing.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    private var isValid = true
    /**
     * These are view-type ids returned by getItemViewType, not the QUESTYPE codes themselves; for
     * example, QUESTYPE 3 maps to RADIO, which is 2. -1 is used for any unknown code. The values
     * must stay distinct, or two row kinds would share one holder.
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
    private val RATE1to10 = 23
    private val NPS = 22

    /**
     * Builds the holder for a view type. RATE1to5 and RATE1to10 share RateViewHolder and the same
     * layout, and that holder picks 5 or 10 from QUESTYPE at bind time. AGREE_DISAGREE reuses the
     * radio layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SPINNER) {
            val binding = RowSpinnerSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpinnerViewHolder(binding)
        } else if (viewType == RADIO) {
            val binding = RowRadioSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RadioViewHolder(binding)
        } else if (viewType == CHECK_BOX) {
            val binding = RowMultiselectSurveyNewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MultiselectHolder(binding)
        } else if (viewType == CALENDER) {
            val binding = RowCalenderSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DatePickerViewHolder(binding)
        } else if (viewType == TEXTAREA) {
            val binding = RowTextAreaSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextAreaViewHolder(binding)
        } else if (viewType == INPUT) {
            val binding = RowInputSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InputViewHolder(binding)
        } else if (viewType == RATE1to10) {
            val binding = RowRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RateViewHolder(binding)
        } else if (viewType == RATE1to5) {
            val binding = RowRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RateViewHolder(binding)
        } else if (viewType == EMOJIS) {
            // EMOJIS and NPS inflate with the adapter's context instead of the parent's.
            val binding = RowRateBinding.inflate(LayoutInflater.from(context), parent, false)
            return EmojisHolder(binding)
        } else if (viewType == NPS) {
            val binding = RowRateBinding.inflate(LayoutInflater.from(context), parent, false)
            return NPSHolder(binding)
        } else if (viewType == AGREE_DISAGREE) {
            val binding = RowRadioSurveyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AgreeDisagreeHolder(binding)
        } else {
            val binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProgressHolder(binding)
        }
    }

    /**
     * Calls getItemViewType again to learn which holder onCreateViewHolder produced. The casts
     * hold only while both methods map each type to the same holder class. Unknown types fall
     * through the when and are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SPINNER -> (holder as SpinnerViewHolder).onBind(
                position
            )

            RADIO -> (holder as RadioViewHolder).onBind(
                position
            )

            CHECK_BOX -> (holder as MultiselectHolder).onBind(
                position
            )

            CALENDER -> (holder as DatePickerViewHolder).onBind(
                position
            )

            TEXTAREA -> (holder as TextAreaViewHolder).onBind(
                position
            )

            INPUT -> (holder as InputViewHolder).onBind(
                position
            )

            RATE1to5 -> (holder as RateViewHolder).onBind(
                position
            )

            RATE1to10 -> (holder as RateViewHolder).onBind(
                position
            )

            EMOJIS -> (holder as EmojisHolder).onBind(
                position
            )

            NPS -> (holder as NPSHolder).onBind(
                position
            )

            AGREE_DISAGREE -> (holder as AgreeDisagreeHolder).onBind(
                position
            )
        }
    }

    /**
     * Maps QUESTYPE to a view type. Codes 4, 5 and 6 all render as a text area, and code 1 renders
     * as the multi-select list. Example: an item with QUESTYPE 19 returns RATE1to5 (19), and one
     * with QUESTYPE 2 returns SPINNER (5). Throws if position is outside items.
     */
    override fun getItemViewType(position: Int): Int {
        val item: SurveyQuestionListItem = items.get(position)
        return when (item.QUESTYPE) {
            7 -> {
                CALENDER
            }

            4, 5, 6 -> {
                TEXTAREA
            }

            1 -> {
                CHECK_BOX
            }

            2 -> {
                SPINNER
            }

            3 -> {
                RADIO
            }

            18 -> {
                INPUT
            }

            19 -> {
                RATE1to5
            }

            20 -> {
                EMOJIS
            }

            21 -> {
                AGREE_DISAGREE
            }

            23 -> {
                RATE1to10
            }

            22 -> {
                NPS
            }

            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Single choice from a dropdown. QUESOPTION holds options separated by "||", each written as
     * id_label, and only the id before the first underscore is stored in item.select.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerSurveyBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            val item: SurveyQuestionListItem = items[position]
            if (item.QUESREQUIRED == 1) {
                // Required questions get an asterisk appended from an HTML string resource; every
                // holder builds its label the same way.
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }

            // Example: "7_Low||8_High" gives two entries whose ids are "7" and "8". The list is
            // null when QUESOPTION is null, and then no adapter or listener is set.
            val list = item.QUESOPTION?.split("||")?.toMutableList()
            list?.let { spinnerlist ->
                if (item.select.isNullOrEmpty()) item.select = spinnerlist[0].split("_")[0]
                // An empty answer is filled with the first option's id. So after one bind, a
                // spinner with options always has a value, and the required-answer error below is
                // not set for it.
                val spinnerAdapter = DynamicSurveyArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, 0, spinnerlist)
                binding.spRow.adapter = spinnerAdapter
                // Restores the stored answer by comparing ids case-insensitively. If no option
                // matches, the spinner keeps its default position.
                spinnerlist.forEachIndexed { index, content ->
                    if (content.split("_")[0].equals(item.select, true)) binding.spRow.setSelection(index)
                }

                // Each selection overwrites item.select with that option's id, marks the item
                // valid and clears the error text.
                binding.spRow.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, selectedPosition: Int, id: Long) {
                        item.select = spinnerlist[selectedPosition].split("_")[0]
                        item.isValid = true
                        binding.tvError.text = null
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

                }
            }

            // The message is shown only when the item is invalid, the question is required and no
            // answer is stored yet.
            if (item.isValid == false) {
                if (item.QUESREQUIRED == 1 && item.select.isNullOrEmpty()) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.QUESNAME)
                }
            } else {
                binding.tvError.text = null
            }
        }
    }

    /**
     * Single choice shown as radio buttons, built at each bind from QUESOPTION in the same
     * id_label format as the spinner. item.radio keeps the chosen id.
     */
    inner class RadioViewHolder(val binding: RowRadioSurveyBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.rgValue.orientation = RadioGroup.VERTICAL
            val radioValue = item.QUESOPTION?.split("||")
            // A recycled holder still holds the previous question's buttons, so they are removed
            // before the new ones are added.
            binding.rgValue.removeAllViews()
            // Shared by every button in this bind: full width, wrap height, weight 1.
            val params = RadioGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            radioValue?.let {
                for ((index, radioitem) in it.withIndex()) {
                    val tbrRadioButton = RadioButton(context)
                    // Each button needs its own id so the RadioGroup can track which one is
                    // checked and clear it.
                    tbrRadioButton.id = View.generateViewId()
                    // Shows the piece after the first underscore and keeps the piece before it as
                    // the id: "7_Low" shows "Low" and stores "7".
                    tbrRadioButton.text = radioitem.split("_")[1]
                    tbrRadioButton.tag = index
                    tbrRadioButton.textSize = 14f
                    val id = radioitem.split("_")[0]
                    tbrRadioButton.layoutParams = params
                    setTopMargin(tbrRadioButton, R.dimen._10sdp)
                    // Buttons are grey when unchecked and use the primary colour when checked; the
                    // text colour below follows the same two states.
                    tbrRadioButton.buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.grey_400),
                            ContextCompat.getColor(context, R.color.colorPrimary)
                        )
                    )

                    tbrRadioButton.setTextColor(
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

                    // Padding is in raw pixels, so its size on screen varies with screen density.
                    tbrRadioButton.setPadding(30, 40, 40, 40)
                    tbrRadioButton.background =
                        ContextCompat.getDrawable(context, R.drawable.checkbox_background_selector)

                    // Set before addView, so the RadioGroup records this button as its checked one
                    // when it is added.
                    tbrRadioButton.isChecked = item.radio == id
                    // The listener captures item, id and the bind position. It is rebuilt on every
                    // bind because the buttons are recreated.
                    tbrRadioButton.setOnClickListener { view ->
                        // Tapping the already selected option clears the answer
                        if (item?.radio != null && item.radio == id) {
                            binding.rgValue.clearCheck()
                            item.radio = null
                            if (item?.QUESREQUIRED == 1) item.isValid = false
                            return@setOnClickListener
                        }
                        // Otherwise it stores the tapped option's id, marks the item valid and
                        // tells listner which question changed. The clearing path above returns
                        // without calling listner.
                        item?.radio = radioitem.split("_")[0]
                        item?.isValid = true

                        listner.onClick(view, position, true)
                    }

                    binding.rgValue.addView(tbrRadioButton)
                }
            }
        }
    }

    /**
     * Shows only the label and the required-answer error, based on item.checkbox; it creates no
     * option views.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxSurveyBinding) :
        DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            if (item.isValid == false) {
                if (item.QUESREQUIRED == 1 && item.checkbox == null) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.QUESNAME
                    )
                }
            } else {
                binding.tvError.text = null
            }
        }
    }

    /**
     * Date question. The field shows dd-MM-yyyy, while item.date keeps yyyy-MM-dd;
     * convertDateString converts between them on each bind.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderSurveyBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            // Tapping the field opens the picker for this row's position.
            binding.tiDate.editText?.setOnClickListener { showDatePicker(position) }
            binding.tiDate.editText?.setText(
                convertDateString(
                    item?.date, "yyyy-MM-dd", "dd-MM-yyyy"
                )
            )

            binding.tiDate.setRequired(item?.QUESREQUIRED == 1)
            if (item.isValid == false) {
                if (item.QUESREQUIRED == 1 && item.date.isNullOrEmpty()) {
                    binding.tiDate.setError(
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            item.QUESNAME
                        )
                    )
                }
            } else {
                binding.tiDate.setError(null)
            }
        }

        /**
         * The initial selection is the date already in the field, parsed as dd-MM-yyyy, or today
         * in UTC when the field is empty.
         */
        private fun showDatePicker(position: Int) {
            if (datePicker == null || datePicker?.isVisible != true) {
                datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(context.getString(R.string.select_date_required_astrik)).setSelection(
                    if (binding.tiDate.editText?.text.toString().length > 0) getUTCDateTimeMillisFromString(binding.tiDate.editText?.text.toString(), "dd-MM-yyyy")
                    else todayInUtcMilliseconds()
                ).build()

                // On confirm, the selected UTC milliseconds are written twice: in display format
                // into the field and as yyyy-MM-dd into item.date. Then the item is marked valid.
                datePicker?.addOnPositiveButtonClickListener { long_days: Long? ->
                    val item = items[position]
                    binding.tiDate.editText?.setText(getFormattedDateFromTimestamp(long_days!!, "dd-MM-yyyy"))
                    item?.date = getFormattedDateFromTimestamp(long_days, "yyyy-MM-dd")
                    item?.isValid = true
                }
                // The cast needs an AppCompatActivity context. The dialog tag is this holder's
                // class name.
                datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
            }
        }
    }

    /**
     * Free-text question for QUESTYPE 4, 5 and 6. The question name is reused as the hint, and the
     * item is handed to the layout's data binding.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaSurveyBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
          super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.etRow.setHint(item?.QUESNAME)
            binding.etRow.setRequired(item?.QUESREQUIRED == 1)
            binding?.data = item
            // Applies the new item now instead of on the next frame, so a recycled row does not
            // briefly show the previous question's text.
            binding.executePendingBindings()
        }
    }

    /**
     * Single-line answer for QUESTYPE 18. It binds like the text area but uses a fixed hint.
     */
    inner class InputViewHolder(val binding: RowInputSurveyBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
           super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.etRow.setHint(context.getString(R.string.type_your_answer))
            binding.etRow.setRequired(item != null && item.QUESREQUIRED == 1)
            binding?.data = item
            binding.executePendingBindings()
        }
    }

    /**
     * Score grid of 6 columns driven by SurveyNPSAdapter, which receives the stored
     * checkedPosition to restore the earlier choice.
     */
    inner class NPSHolder(val binding: RowRateBinding) : BaseViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
         super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.rvRatings.layoutManager = GridLayoutManager(context, 6)
            binding.rvRatings.adapter = SurveyNPSAdapter(binding.root.context, object : OnItemClick {
                // Here position is the score cell's index, not the question's. -1 marks no choice
                // and makes the item invalid. Unlike the rate and emoji rows, each change is
                // forwarded to listner with null data.
                override fun onClick(view: View?, position: Int, data: Any?) {
                    item?.checkedPosition = position
                    item?.isValid = position != -1
                    listner.onClick(view, position, null)
                }
            }, item?.checkedPosition, false)

            setTopMargin(binding.rvRatings, R.dimen._10sdp)
            // The same RecyclerView is rebound when the holder is recycled. Adding the decoration
            // only when none exists keeps the spacing from growing on every bind.
            if (binding.rvRatings.itemDecorationCount == 0) binding.rvRatings.addItemDecoration(
                SpacesItemDecoration(
                    0, 0, 20, 40, OrientationType.TOP
                )
            )
        }
    }

    /**
     * Multiple choice. SurveyMultiSelectCheckboxAdapter shows the options and receives
     * item.multiSelect, and taps add or remove option ids in that same collection.
     */
    inner class MultiselectHolder(val binding: RowMultiselectSurveyNewItemBinding) : BaseViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
           super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            val list = item?.QUESOPTION?.split("||")?.toMutableList()
            list?.let { list ->
                val spinnerAdapter =
                    SurveyMultiSelectCheckboxAdapter(context, list, object : OnItemClick {
                        override fun onClick(view: View?, position: Int, data: Any?) {
                            // Here position is the option's index in list. If item.multiSelect is
                            // null, nothing is recorded. Example: with the selection {"7"},
                            // tapping "7_Low" removes "7" and tapping "8_High" adds "8".
                            val content = list[position]
                            val id = content.split("_")[0]
                            val multiSelect = item?.multiSelect
                            // Toggle the option id in the selection
                            if (multiSelect != null && multiSelect.contains(id)) multiSelect.remove(
                                id
                            )
                            else multiSelect?.add(id)

                            // Validity is recomputed only for required questions, where an empty
                            // selection makes the item invalid. Optional questions keep whatever
                            // isValid they had.
                            if (item?.QUESREQUIRED == 1) item?.isValid =
                                !item?.multiSelect.isNullOrEmpty()
                        }
                    }, item?.multiSelect)
                binding.rvDynamicForm.adapter = spinnerAdapter

                // Indents the error text by 30 pixels whenever options exist.
                val params = binding.tvError.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 30
                binding.tvError.layoutParams = params
            }
        }
    }

    /**
     * Five-column emoji scale built with SurveyEmojisAdapter. The choice is saved as
     * checkedPosition, where -1 means none and makes the item invalid. Taps are not forwarded to
     * listner.
     */
    inner class EmojisHolder(val binding: RowRateBinding) : BaseViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.rvRatings.layoutManager = GridLayoutManager(context, 5)
            binding.rvRatings.adapter = SurveyEmojisAdapter(binding.root.context, object : OnItemClick {
                override fun onClick(view: View?, position: Int, data: Any?) {
                    item?.checkedPosition = position
                    item?.isValid = position != -1
                }
            }, item?.checkedPosition, false)

            setTopMargin(binding.rvRatings, R.dimen._10sdp)
        }
    }

    /**
     * Fixed-option question. The options come from the agree_disagree string array, not from
     * QUESOPTION, and item.radio stores the chosen option's index as text, such as "0" for the
     * first entry.
     */
    inner class AgreeDisagreeHolder(val binding: RowRadioSurveyBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
           super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.rgValue.orientation = RadioGroup.VERTICAL
            binding.rgValue.removeAllViews()
            val params = RadioGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            context.resources.getStringArray(R.array.agree_disagree).forEachIndexed { index, radioitem ->
                val tbrRadioButton = RadioButton(context)
                tbrRadioButton.id = View.generateViewId()
                tbrRadioButton.text = radioitem
                tbrRadioButton.tag = index
                tbrRadioButton.textSize = 14f
                val id = index.toString()
                tbrRadioButton.layoutParams = params
                setTopMargin(tbrRadioButton, R.dimen._10sdp)
                tbrRadioButton.buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.grey_400),
                        ContextCompat.getColor(context, R.color.colorPrimary))
                )
                tbrRadioButton.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.grey_500),
                            ContextCompat.getColor(context, R.color.textColor))
                    )
                )
                tbrRadioButton.setPadding(30, 40, 40, 40)
                tbrRadioButton.background = ContextCompat.getDrawable(context, R.drawable.checkbox_background_selector)
                // The button is checked when the stored text contains this index string.
                tbrRadioButton.isChecked = item?.radio?.contains(id) == true
                tbrRadioButton.setOnClickListener { view ->
                    if (id == item?.radio) {
                        binding.rgValue.clearCheck()
                        item?.radio = null
                        if (item?.QUESREQUIRED == 1) item?.isValid = false
                        return@setOnClickListener
                    }
                    // The tag holds the same index as id, so the stored value is "0", "1" and so
                    // on.
                    item?.radio = tbrRadioButton.tag.toString()
                    item?.isValid = true
                    Log("RADIOPOSITION", item?.radio)
                    listner.onClick(view, position, true)
                }
                binding.rgValue.addView(tbrRadioButton)
            }
        }
    }

    /**
     * Numeric rating for QUESTYPE 19 and 23, shown in a grid that always has 5 columns.
     */
    inner class RateViewHolder(val binding: RowRateBinding) : DynamicViewHolder(binding.root) {
        override fun clear() {}
        var adapter: SurveyRateAdapter? = null
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items[position]
            if (item.QUESREQUIRED == 1) {
                binding.tvSurveyLabel.text = TextUtils.concat(
                    item.QUESNAME, Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvSurveyLabel.text = item.QUESNAME
            }
            binding.rvRatings.layoutManager = GridLayoutManager(context, 5)

            // QUESTYPE 19 passes 5 to SurveyRateAdapter. The only other type routed here is 23,
            // which passes 10.
            val pos = if (item?.QUESTYPE == 19) 5 else 10
            // A new adapter is built on each bind and kept in the field. Its callback stores the
            // chosen index in checkedPosition, where -1 means none and marks the item invalid.
            adapter = SurveyRateAdapter(binding.root.context, pos, object : OnItemClick {
                override fun onClick(view: View?, position: Int, data: Any?) {
                    item?.checkedPosition = position
                    item?.isValid = position != -1
                    Log("RATEPOSITION", item?.checkedPosition.toString())
                }
            }, item?.checkedPosition, false)
            binding.rvRatings.adapter = adapter
        }
    }

    /**
     * Row shown for unknown question types. It does not override onBind and is never bound.
     */
    inner class ProgressHolder(val binding: ItemLoadingBinding) : BaseViewHolder(binding.root) {
        override fun clear() {}
    }
}
