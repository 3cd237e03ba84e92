/*
 * Wraps a fragment as a no-argument function that returns that same fragment instance on every
 * call.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment] itself.
 */
internal class FragmentProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
