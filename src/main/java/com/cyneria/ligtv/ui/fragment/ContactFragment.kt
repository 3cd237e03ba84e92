/*
 * Feeds each form field into LiveData on ContactViewModel as the user types, and the button tells
 * the view model to send. The subject is picked in ContactSubjectBottomSheetFragment, which calls
 * onItemSelected. The view model's chosen subject then flows back into the subject field. Results
 * arrive through liveToastMsg and livePostResponse and are shown as short toasts.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentContactBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.viewmodel.ContactViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The contact form. The layout holds one name field, so its last word is taken as the surname.
 * Validation and sending are done by ContactViewModel; its messages are shown as toasts.
 */
@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment<FragmentContactBinding>(), ContactSubjectSelectionListener {

    override val layoutResource: Int = R.layout.fragment_contact

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    private val viewModel: ContactViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // Sending uses the values the text watchers have already pushed into the view model.
        // Nothing is read from the views here.
        binding.button.setOnClickListener { viewModel.sendMessage() }
    }

    override fun onResume() {
        super.onResume()
        ScreenNameEnum.CONTACT_PAGE.sendEventWithRewriteId(analyticsHelper, urlSlug, this.javaClass.simpleName)
    }

    private fun setupObservers() {
        binding.subjectEditText.setOnClickListener {
            // A new sheet is built on every tap, given the view model's subject data, with this
            // fragment as its listener.
            ContactSubjectBottomSheetFragment.newInstance(viewModel.contactSubjectData).apply {
                setListener(this@ContactFragment)
            }.show(childFragmentManager, ContactSubjectBottomSheetFragment::class.java.simpleName)
        }
        binding.nameEditText.doAfterTextChanged {
            val fullName = it.toString().trim()
            // Example: "first middle last" gives the name "first middle" and the surname "last". A
            // single word gives that word as the name and an empty surname, because
            // substringBeforeLast returns the whole string when there is no space.
            viewModel.liveName.value = fullName.substringBeforeLast(' ')
            viewModel.liveSurName.value = fullName.substringAfterLast(' ', "")
        }
        binding.phoneEditText.doAfterTextChanged { viewModel.livePhone.value = it.toString() }
        binding.emailEditText.doAfterTextChanged { viewModel.liveEmail.value = it.toString() }
        binding.messageEditText.doAfterTextChanged { viewModel.liveMsg.value = it.toString() }

        viewModel.apply {
            liveToastMsg.observe(viewLifecycleOwner) { message ->
                message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
            liveSubject.observe(viewLifecycleOwner) { subject ->
                binding.subjectEditText.setText(subject?.text)
            }
            // Only Success and Error produce a toast. Any other DataHolder state, or null, shows
            // nothing.
            livePostResponse.observe(viewLifecycleOwner) { response ->
                val message = when (response) {
                    is DataHolder.Success -> "Mesajınız gönderildi."
                    is DataHolder.Error -> response.message
                    else -> null
                }
                message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    override fun onItemSelected(data: ContactSubjectViewEntity) {
        viewModel.setSelectedContactSubject(data)
    }
}
