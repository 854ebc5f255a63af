/*
 * Shows one review section whose key, label, row data and headers arrive as intent extras, the
 * last two as JSON arrays of maps. onCreate inflates the binding first, then calls setToolBar,
 * init and setListeners, all of which use it. init picks a heading, parses both JSON strings, and
 * shows either a placeholder or a vertical list of items built by PerformanceDetailAdapter.
 */
package com.ixvator.pms.activities.review

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.utils.BaseActivity
import com.ixvator.pms.adapters.review.PerformanceDetailAdapter
import com.ixvator.pms.databinding.ActivityPerformanceDetailBinding

class PerformanceDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the other overrides run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPerformanceDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come first because setToolBar and init read views from the binding.
        binding = ActivityPerformanceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        val key  = intent.getStringExtra(EXTRA_KEY)  ?: ""
        val label = intent.getStringExtra(EXTRA_LABEL) ?: ""
        val dataJson    = intent.getStringExtra(EXTRA_DATA_JSON)
        val headersJson = intent.getStringExtra(EXTRA_HEADERS_JSON)

        // Known keys get fixed titles; any other key uses the label, or "Review" when the label is
        // blank, so key "goals" with label " " shows "Review".
        binding.tvHeading.text = when (key) {
            "structure"      -> "Structure"
            "target_setting" -> "Target Settings"
            else             -> label.ifBlank { "Review" }
        }

        // ── Parse data ──────────────────────────────────────────────────────────
        val listType   = object : TypeToken<List<Map<String, Any?>>>() {}.type
        val data       = if (!dataJson.isNullOrBlank())
            // Malformed JSON or a JSON null becomes an empty list instead of throwing, so a bad
            // payload ends at the placeholder.
            runCatching { Gson().fromJson<List<Map<String, Any?>>?>(dataJson, listType) }.getOrNull() ?: emptyList()
        else emptyList()

        // Headers that fail to parse become empty, but only empty data triggers the placeholder.
        val headers    = if (!headersJson.isNullOrBlank())
            runCatching { Gson().fromJson<List<Map<String, Any?>>?>(headersJson, listType) }.getOrNull() ?: emptyList()
        else emptyList()

        if (data.isEmpty()) {
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.rvData.visibility        = View.GONE
            // Returning here leaves rvData with no layout manager or adapter.
            return
        }

        // ── Build items and bind ────────────────────────────────────────────────
        val items = PerformanceDetailAdapter.buildItems(key, data, headers)
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter       = PerformanceDetailAdapter(this, items)
        binding.llPlaceholder.visibility = View.GONE
        binding.rvData.visibility        = View.VISIBLE
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = null
    }

    override fun setListeners() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through the back dispatcher so that registered back callbacks run; the return
        // value still comes from super.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_KEY         = "extra_key"
        const val EXTRA_LABEL       = "extra_label"
        const val EXTRA_DATA_JSON    = "extra_data_json"
        const val EXTRA_HEADERS_JSON = "extra_headers_json"
        const val EXTRA_STATUS       = "extra_status"
    }
}
