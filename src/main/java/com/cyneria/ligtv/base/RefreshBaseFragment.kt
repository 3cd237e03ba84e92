/*
 * Listens for refill requests from the shared view model while this fragment's view is started. On
 * each true value it checks off the main thread whether the network reaches the internet. If it
 * does, it dismisses the activity's dialog and calls the subclass's refreshData on the main
 * thread.
 */
package com.cyneria.ligtv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.DoesNetworkHaveInternet
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class RefreshBaseFragment<DB : ViewDataBinding> : BaseFragment<DB>() {

    abstract val mViewModel: MainActivityViewModel
    abstract fun refreshData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Collection is cancelled when the view drops below STARTED and begins again when it
        // returns to STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.refillData.collect {
                    // Comparing with true skips both false and null values.
                    if (it == true) {
                        checkConnection()
                    }
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Refreshes the data once the device can reach the internet again
    private fun checkConnection() {
        // The check runs on Dispatchers.IO in the view's lifecycle scope, so destroying the view
        // cancels it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val connected = DoesNetworkHaveInternet.execute(SocketFactory.getDefault())
            // When offline, nothing happens until refillData emits true again.
            if (connected) {
                withContext(Dispatchers.Main) {
                    act?.dismissDialog()
                    refreshData()
                }
            }
        }
    }
}
