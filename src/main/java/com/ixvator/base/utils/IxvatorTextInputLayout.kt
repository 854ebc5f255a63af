/*
 * Extends the Material text input layout with a required flag, read from an XML attribute, that
 * adds or strips an asterisk on the hint. It also gives the box a grey background while disabled
 * and builds default error messages from the hint. A text watcher, attached once inflation is
 * finished, clears any shown error as soon as the user edits the text.
 */
package com.ixvator.base.utils

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.ixvator.base.R

class IxvatorTextInputLayout : TextInputLayout {

    /**
     * A null context fails at once on the non-null assertion, as in the other constructors.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // The required attribute defaults to false; it is applied here, so the hint is updated at
        // construction.
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.IxvatorTextInputLayout)
        isRequired = a.getBoolean(R.styleable.IxvatorTextInputLayout_required, false)
        a.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.IxvatorTextInputLayout)
        isRequired = a.getBoolean(R.styleable.IxvatorTextInputLayout_required, false)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The background follows the enabled state at inflation: transparent when enabled,
        // grey_200 when disabled; setEnabled repeats this for later changes.
        setBoxBackgroundColor(
            if (isEnabled) ContextCompat.getColor(
                context,
                android.R.color.transparent
            ) else ContextCompat.getColor(context, R.color.grey_200)
        )
        // The edit text child exists only after inflation, so the watcher is attached here; with
        // no edit text, nothing is attached.
        initRemoveErrorWatcher()
    }

    // Clears the layout's error as soon as the user edits the text
    private fun initRemoveErrorWatcher() {
        editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The null check avoids resetting the error on every keystroke when none is
                    // shown.
                    if (this@IxvatorTextInputLayout.error != null) {
                        this@IxvatorTextInputLayout.error = null
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    /**
     * Renamed JVM accessors keep the property from clashing with the explicit isRequired() and
     * setRequired(Boolean) functions.
     */
    @get:JvmName("getRequiredFlag") @set:JvmName("setRequiredFlag")
    var isRequired: Boolean = false
        set(value) { field = value; setRequired(value) }

    fun isRequired(): Boolean = isRequired

    fun setRequired(required: Boolean) {
        // Any trailing asterisk is removed first, then one is appended only when required.
        val asterisk = Html.fromHtml(context.getString(R.string.required_asterisk))
        val current = hint
        // The match is by characters, so styling spans on the asterisk don't affect it.
        val base = if (current != null && current.endsWith(asterisk)) {
            current.subSequence(0, current.length - asterisk.length)
        } else current
        hint = if (required) TextUtils.concat(base, asterisk) else base
    }

    fun showError(errorHintText: String? = null) {
        // Dropdown fields get a "select" message and others an "enter" message; both insert the
        // current hint, including the asterisk when required.
        if (editText is AutoCompleteTextView) {
            setError(
                errorHintText ?: context.getString(
                    R.string.please_select_dynamic,
                    hint
                )
            )
        } else {
            setError(
                errorHintText ?: context.getString(
                    R.string.please_enter_dynamic,
                    hint
                )
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isErrorEnabled = true
        setBoxBackgroundColor(
            if (enabled) ContextCompat.getColor(
                context,
                android.R.color.transparent
            ) else ContextCompat.getColor(context, R.color.grey_200)
        )
    }
}
