/*
 * Loads a row's line-up URL into its web view with JavaScript on.
 */
package com.cyneria.ligtv.ui.adapter

import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLiveScoreLineUpBinding

class LiveScoreLineUpViewHolder(val binding: ItemLiveScoreLineUpBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: String) = with(binding) {
        lineUpWebView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps page navigation inside this web view rather than in an
        // outside app.
        lineUpWebView.webViewClient = WebViewClient()
        binding.lineUpWebView.loadUrl(item)
    }
}
