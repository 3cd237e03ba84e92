/*
 * Turns two NewsDetailFragment lookups into a Kotlin Function0. Branch 0 returns resolveCdnUrl for
 * the bound fragment and any other branch returns resolveShowRelatedNews; each invoke call runs
 * the lookup again.
 */
package com.cyneria.ligtv.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class NewsDetailFragmentFunction implements Function0 {
    public final int branch;
    public final NewsDetailFragment fragment;
    public NewsDetailFragmentFunction(NewsDetailFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return NewsDetailFragment.resolveCdnUrl(this.fragment);
            default: return NewsDetailFragment.resolveShowRelatedNews(this.fragment);
        }
    }
}
