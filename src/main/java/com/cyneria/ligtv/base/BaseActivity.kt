/*
 * Base activity for data-binding screens. Each subclass supplies layoutResource, and onCreate
 * inflates it into binding with the activity as lifecycle owner. Fragments are swapped into a
 * container through one helper.
 */
package com.cyneria.ligtv.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: DB
    abstract val layoutResource: Int

    /**
     * Replaces whatever fragment is in containerId. When addToBackStack is true, the back button
     * restores the previous fragment under the given name.
     */
    fun loadFragment(
        containerId: Int,
        fragment: Fragment,
        name: String,
        addToBackStack: Boolean
    ) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (addToBackStack)
            fragmentTransaction.addToBackStack(name)
        fragmentTransaction.replace(containerId, fragment)
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation, so the views are built with
        // it.
        setTheme(2132017850)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResource)
        // LiveData used in layout expressions then updates only while this activity is active.
        binding.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the binding from its views when the activity is destroyed.
        binding.unbind()
    }
}
