/*
 * Declares a fragment that hides both the bottom navigation and the toolbar while visible and
 * inflates its layout through BaseFragment. It adds no behaviour of its own: its lifecycle
 * overrides only call super, and the factory returns a fresh instance with no arguments.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentSecondTestBinding
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import kotlin.jvm.JvmStatic

class SecondTestFragment : BaseFragment<FragmentSecondTestBinding>(),
    BottomNavigationAndToolbarHider {

    override val layoutResource: Int = R.layout.fragment_second_test
    override val hideBottomNavigation: Boolean = true
    override val hideToolbar: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The view comes entirely from BaseFragment using layoutResource; nothing is bound or observed
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SecondTestFragment.
         */
        @JvmStatic
        fun newInstance(): SecondTestFragment = SecondTestFragment()
    }
}
