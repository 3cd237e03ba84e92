/*
 * Shows one news item inside a screen with a toolbar. onCreate sets up the toolbar with an up
 * arrow and a blank title, then fills the container with a NewsDetailFragment built from the URL
 * extra. Pressing up restarts MainActivity in a cleared task and closes this screen.
 */
package com.cyneria.ligtv.ui.activity

import android.content.Intent
import android.os.Bundle
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ActivityCdnUrlIncludedNewsBinding
import com.cyneria.ligtv.ui.fragment.NewsDetailFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CdnUrlIncludedNewsActivity : Hilt_CdnUrlIncludedNewsActivity<ActivityCdnUrlIncludedNewsBinding>() {

    override val layoutResource: Int = R.layout.activity_cdn_url_included_news
    companion object {
        /**
         * Callers must put the URL under this key. If it is absent, getStringExtra returns null
         * and that null reaches the fragment unchanged.
         */
        private const val EXTRA_CDN_NEWS_URL = "extra.cdn.url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        title = ""

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Prepare the fragment
        val transaction = supportFragmentManager.beginTransaction()
        // This runs on every onCreate, recreation included, so a new fragment replaces any
        // restored one.
        transaction.replace(
            binding.fragmentContainer.id,
            NewsDetailFragment.newInstance(
                intent.getStringExtra(EXTRA_CDN_NEWS_URL),
                false
            )
        )
        // Commit and continue
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task first, so MainActivity
        // becomes its only screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        return false
    }
}
