/*
 * Combines an autocomplete text field with a chip group to enter a set of tagged items, each chip
 * storing an Int id in its tag. Callers supply suggestions through setAdapter and add chips with
 * addNewChip; the view does not create chips from typed text. Backspace on the field removes the
 * last chip, and each chip's close icon removes that chip. getAllSelectedIds collects the chip
 * tags, and setEditable turns off input and chip removal together. The focus and text listeners
 * keep the field's text in step with whether chips exist.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixvator.base.R
import com.ixvator.base.utils.IxvatorTextInputLayout

class TagInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var editText: AutoCompleteTextView? = null
    private var inputLayout: IxvatorTextInputLayout? = null

    val chipGroup: ChipGroup

    private var isRequired: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.tags_input_layout, this, true)
        inputLayout = findViewById(R.id.i_input_v)
        // The cast requires the field inside i_input_v to be an AutoCompleteTextView; any other
        // type throws ClassCastException during inflation.
        editText = inputLayout?.editText as AutoCompleteTextView
        chipGroup = findViewById(R.id.i_flex_box)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagInputView)
        isRequired = typedArray.getBoolean(R.styleable.TagInputView_required_view, false)
        val hint = typedArray.getString(R.styleable.TagInputView_hint)

        inputLayout?.setRequired(isRequired)
        inputLayout?.hint = hint

        typedArray.recycle()

        editText?.threshold = 0

        // When focus leaves an empty field while chips exist, a single space is written so the
        // field is not empty; when focus returns, that lone space is cleared before typing.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (editText?.text.toString() == " ") {
                    editText?.text?.clear()
                }
            } else {
                if (editText?.text.isNullOrEmpty()) {
                    if (chipGroup.childCount > 0) {
                        editText?.setText(" ")
                    }
                }
            }
        }

        editText?.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                if (chipGroup.childCount > 0) {
                    val chip = chipGroup.getChildAt(chipGroup.childCount - 1) as Chip
                    chipGroup.removeView(chip)
                } else {
                    return@setOnKeyListener false
                }
            }
            false
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val rawText = s.toString()
                // Typed text ending in ")" is wiped, so, for example, "Alice (12)" is removed
                // after it reaches the field, while "Alice" stays.
                if (rawText.isNotEmpty() && rawText.endsWith(")")) {
                    s.clear()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    fun setError(error: String) {
        inputLayout?.setError(error)
    }

    fun setAdapter(adapter: ArrayAdapter<Any>) {
        editText?.setAdapter(adapter)
    }

    /**
     * No check for duplicates: the same tag can appear on several chips, and getAllSelectedIds
     * reports it only once.
     */
    fun addNewChip(text: String, tag: Int) {
        val chip = LayoutInflater.from(context)
            .inflate(R.layout.chip_item, chipGroup, false) as Chip

        chip.id = ViewCompat.generateViewId()
        chip.tag = tag
        chip.text = text
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(chip)
        }
        chipGroup.addView(chip)
    }

    fun getAllSelectedIds(): MutableList<Int> {
        // The LinkedHashSet drops repeated ids while keeping first-seen order: chips tagged 3, 5,
        // 3 give [3, 5]. Every chip must carry an Int tag as set by addNewChip, or the cast fails.
        val selectedStates = LinkedHashSet<Int>()
        for (i in 0 until chipGroup.childCount) {
            val id = chipGroup.getChildAt(i).tag as Int
            selectedStates.add(id)
        }
        return selectedStates.toMutableList()
    }

    fun setEditable(isEditable: Boolean) {
        inputLayout?.isEnabled = isEditable
        editText?.isEnabled = isEditable
        chipGroup.isEnabled = isEditable
        // Only chips that exist now are updated; chips added later keep the close icon from
        // chip_item even when editing is off.
        for (i in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(i) as Chip
            chip.isCloseIconVisible = isEditable
        }
    }

}
