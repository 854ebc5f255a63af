/*
 * Hosts the settings screen: a collapsing app bar with an avatar, above a preference list loaded
 * from R.xml.preferences. onCreate registers this activity as the app bar's offset listener and
 * puts the preference fragment into the settings container. Each offset change then rescales and
 * shifts the avatar, and hides the name and profile labels while the bar is collapsed.
 */
package com.ixvator.hrms.activities

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.appbar.AppBarLayout
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivitySettingsBinding
import kotlin.math.abs

class SettingsActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * -1 means the range has not been read yet; the app bar's total scroll range is read on the
     * first offset callback and reused after that.
     */
    private var scrollRange = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbarLayout.title = title
        binding.appBar.addOnOffsetChangedListener(this)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, MySettingsFragment())
            .commit()
    }

    override fun setToolBar() {

    }

    override fun init() {

    }

    override fun setListeners() {

    }

    /**
     * Shows the preference hierarchy with a custom divider, and logs each clicked preference's
     * title before the default handling.
     */
    class MySettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setDivider(ContextCompat.getDrawable(view.context, R.drawable.divider_prefrences))
        }

        override fun onPreferenceTreeClick(preference: Preference?): Boolean {
            CommonUtils.Log(tag, preference?.title?.toString())
            return super.onPreferenceTreeClick(preference)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (scrollRange == -1) scrollRange = binding.appBar.totalScrollRange
        // Shrinks and shifts the avatar as the app bar collapses
        val ratio = 1f - abs(verticalOffset.toFloat()) / (scrollRange.toFloat()) * 0.5f
        binding.avatar.apply {
            scaleX = 0.2f + 0.8f * ratio
            scaleY = 0.2f + 0.8f * ratio
            translationY = 0.8f * ratio * abs(verticalOffset)
            translationX = 5f * ratio * abs(verticalOffset)
        }

        // Any collapse at all hides both labels; they come back only at offset 0.
        if (verticalOffset < 0) {
            binding.tvViewProfile.visibility = View.GONE
            binding.tvUsername.visibility = View.GONE
        } else {
            binding.tvViewProfile.visibility = View.VISIBLE
            binding.tvUsername.visibility = View.VISIBLE
        }

    }


}
