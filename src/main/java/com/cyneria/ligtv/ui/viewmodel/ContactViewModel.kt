/*
 * Holds the contact form's field values as LiveData and sends them as one message. sendMessage
 * first runs inputValidation, which checks the fields in a fixed order and posts a toast text for
 * the first failure. If every check passes, sendMessage builds a ContactPostBody and posts the use
 * case result to livePostResponse from a Default-dispatcher coroutine. The subject list comes from
 * createContactSubjectList, and the selected entry is copied into liveSubject both at creation and
 * on each selection.
 */
package com.cyneria.ligtv.ui.viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.ContactPostBody
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity
import com.cyneria.ligtv.entity.viewEntity.createContactSubjectList
import com.cyneria.ligtv.entity.viewEntity.postTextToBE
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.usecase.ContactUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ContactViewModel @Inject constructor(
    private val contactUseCase: ContactUseCase,
    private val appPreferencesGateway: AppPreferencesGateway
) : BaseViewModel() {

    val livePostResponse = MutableLiveData<DataHolder<Void>>()
    val liveName: MutableLiveData<String> = MutableLiveData()
    val liveSurName: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as an empty string rather than null, so the phone check in inputValidation passes
     * unless the value is later set to null.
     */
    val livePhone: MutableLiveData<String> = MutableLiveData("")
    val liveEmail: MutableLiveData<String> = MutableLiveData()
    val liveMsg: MutableLiveData<String> = MutableLiveData()
    val liveSubject: MutableLiveData<ContactSubjectViewEntity> = MutableLiveData()
    val liveCaptcha = MutableLiveData<String>()
    val liveToastMsg = MutableLiveData<String>()
    /**
     * Replaced by setSelectedContactSubject with a newly built list, so callers should read the
     * current value instead of keeping an old reference.
     */
    var contactSubjectData: List<ContactSubjectViewEntity> = createContactSubjectList()

    init {
        // If no entry is flagged as selected, liveSubject stays null and validation stops at the
        // subject check.
        val selectedContactSubject = contactSubjectData.find { it.isSelected == true }
        selectedContactSubject?.let { liveSubject.postValue(it) }
    }

    private fun inputValidation(): Boolean {
        // A null or empty email is accepted; only a non-empty value must match the platform email
        // pattern.
        val isEmailValid = when {
            liveEmail.value.isNullOrEmpty() -> true
            !Patterns.EMAIL_ADDRESS.matcher(liveEmail.value.toString()).matches() -> false
            else -> true
        }

        // Checks stop at the first failure in the order name, surname, subject, message, email,
        // phone, so only one message is posted per attempt.
        if (liveName.value.isNullOrEmpty()) {
            liveToastMsg.postValue("Ad alanının girilmesi zorunludur.")
            return false
        }
        if (liveSurName.value.isNullOrEmpty()) {
            liveToastMsg.postValue("Soyad alanının girilmesi zorunludur.")
            return false
        }
        if (liveSubject.value == null) {
            liveToastMsg.postValue("Konu alanının girilmesi zorunludur.")
            return false
        }
        if (liveMsg.value.isNullOrEmpty()) {
            liveToastMsg.postValue("Mesaj alanının girilmesi zorunludur.")
            return false
        }
        if (!isEmailValid) {
            liveToastMsg.postValue("E-posta adresi geçerli değil.")
            return false
        }
        if (livePhone.value == null) {
            liveToastMsg.postValue("Telefon numarası geçerli değil.")
            return false
        }

        // Posting null on success clears any earlier validation message.
        liveToastMsg.postValue(null)
        return true
    }

    fun sendMessage() {
        if (inputValidation()) {
            // Name and surname are joined with a space. The message text gets extra lines holding
            // the getUniqueId value, used for both token and deviceId, and a fixed version label.
            val body = ContactPostBody(
                liveCaptcha.value,
                liveEmail.value,
                "${liveName.value} ${liveSurName.value}",
                "${liveMsg.value}\ntoken:${appPreferencesGateway.getUniqueId()}\ndeviceId:${appPreferencesGateway.getUniqueId()}\nversion:android.2.4.6(8141650)",
                livePhone.value,
                liveSubject.value?.postTextToBE
            )
            // Reached only after validation passes; a failed validation sends nothing and leaves
            // livePostResponse unchanged.
            viewModelScope.launch(Dispatchers.Default) {
                val data = contactUseCase.sendMessage(body)
                livePostResponse.postValue(data)
            }
        }
    }

    fun setSelectedContactSubject(data: ContactSubjectViewEntity) {
        // Starts from a freshly created list rather than the current one, so earlier selection
        // flags are dropped; an item is marked selected only when it equals data.
        contactSubjectData = createContactSubjectList().map {
            it.copy(isSelected = data == it)
        }
        liveSubject.postValue(data)
    }
}
