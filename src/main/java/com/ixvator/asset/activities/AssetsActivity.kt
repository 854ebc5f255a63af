/*
 * Hosts the asset screen. onCreate inflates the view binding and sets it as content, then runs
 * toolbar setup, init and listener setup in that order, because setToolBar reads the toolbar from
 * the binding. The options menu's add item opens RaiseAssetRequestActivity, and the home arrow
 * goes back.
 */
package com.ixvator.asset.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.ixvator.asset.R
import com.ixvator.asset.databinding.ActivityAssetsBinding
import com.ixvator.base.utils.BaseActivity

class AssetsActivity : BaseActivity() {
    private lateinit var binding: ActivityAssetsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {

    }

    override fun setListeners() {


    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves the toolbar without the activity label.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_asset, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Going through the dispatcher lets any enabled back callbacks run before the default
            // back behaviour.
            onBackPressedDispatcher.onBackPressed()
        } else if (item.itemId == R.id.nav_add) {
            startActivity(Intent(binding.root.context, RaiseAssetRequestActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
}
