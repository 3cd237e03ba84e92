/*
 * Shows a web page in a WebView, taking its URL from the bundle argument or from the navigation
 * args. Links to the two matchportal hosts become in-app deep links when the nav graph knows them.
 * Other links to those hosts are logged as outbound and opened in an external activity, and every
 * other URL loads in the WebView itself. On onDestroyView the WebView state goes into the view
 * model, and onCreateView prefers that bundle, so browsing resumes instead of reloading argUrl.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentCustomWebviewHolderBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bundle key written by newInstance and read by argUrl.
 */
private const val ARG_URL = "arg.url"

@AndroidEntryPoint
class CustomWebViewHolderFragment : Hilt_CustomWebViewHolderFragment() {

    private val viewModel: CustomWebViewHolderViewModel by viewModels()
    private var _binding: FragmentCustomWebviewHolderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    // Prefer the bundle argument set by newInstance, otherwise fall back to the navigation args.
    private val argUrl: String by lazy {
        arguments?.getString(ARG_URL) ?: run {
            // Declared locally so the nav-args lookup only happens on the fallback path.
            val args: CustomWebViewHolderFragmentArgs by navArgs()
            args.urlToGo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomWebviewHolderBinding.inflate(inflater, container, false)
        binding.webView.apply {
            // JavaScript and DOM storage are enabled, and the wide viewport with overview mode
            // fits the page to the screen width.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // Any load error only shows a short toast in Turkish asking the user to try
                    // again later; the page is not reloaded.
                    Toast.makeText(
                        view.context,
                        "Lütfen daha sonra tekrar deneyiniz.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.contains("https://tr.matchportal.example/") || url.contains("https://matchportal-tr.example/")) {
                        // Shadows url only for the first host, so the first host followed by
                        // news/1 becomes /news/1, while second-host URLs pass through unchanged.
                        val url = url.replace("https://tr.matchportal.example/", "/")
                        val navDeepLink = NavRequestCreator.NavigateWithUrl(url).navRequest!!
                        // If the graph has no matching deep link, control falls through to the
                        // outbound handling below, which uses the original, unshadowed url.
                        if (findNavController().graph.hasDeepLink(navDeepLink)) {
                            navDeepLink.navigate(findNavController(), view.context)
                            return true
                        }
                    } else {
                        // Returning false lets the WebView load any URL outside the two hosts
                        // itself.
                        return false
                    }
                    // Reached only for host URLs the nav graph cannot handle, and logged under the
                    // search page screen name.
                    FirebaseEventType.outbound_link_tracking.createEvent()
                        .setUrl(url)
                        .setScreenName(ScreenNameEnum.SEARCH_PAGE.readable).sendEvent(analyticsHelper)

                    // Hands the URL to an activity that handles ACTION_VIEW, and the true result
                    // keeps the WebView from loading it.
                    startActivity(Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                    })
                     return true
                }
            }
        }
        // Restore order is the view model bundle from an earlier onDestroyView, then
        // savedInstanceState, then a fresh load of argUrl.
        viewModel.liveSavedState.value?.let {
            binding.webView.restoreState(it)
        } ?: savedInstanceState?.let {
            binding.webView.restoreState(it)
        } ?: binding.webView.loadUrl(argUrl)
        // Apply the status bar inset once, then stop listening.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(
                top = bars.top
            )
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Saved before _binding is cleared because the WebView is still needed. postValue stores
        // the bundle on the main thread for the next onCreateView.
        Bundle().also {
            binding.webView.saveState(it)
            viewModel.liveSavedState.postValue(it)
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Reports the screen view under the search page name, with no rewrite id.
        ScreenNameEnum.SEARCH_PAGE.sendEventWithRewriteId(analyticsHelper, null, this::class.java.simpleName)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Guarded because onSaveInstanceState can run after onDestroyView has cleared the binding.
        _binding?.let {
            binding.webView.saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        @JvmStatic
        fun newInstance(argUrl: String) = CustomWebViewHolderFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, argUrl)
            }
        }
    }
}
