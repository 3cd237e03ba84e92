/*
 * Builds the flat contact subject list shown to the user: a TALEP title row, the demand subjects,
 * then a SIKAYET title row and the complaint subjects. The postTextToBE extension turns a chosen
 * row into the text sent to the backend.
 */
@file:JvmName("ContactSubjectViewEntityKt")

package com.cyneria.ligtv.entity.viewEntity

val contactItemsDemand = listOf(
        "tr.beinsports.com Üyelik",
        "VideoLig Kullanıcı Adı/Şifre",
        "beIN SPORTS Üyelik",
        "beIN SPORTS Kampanya",
        "beIN SPORTS Yorumcu",
        "beIN SPORTS Program",
        "Diğer"
)

val contactItemsComplaint = listOf(
        "tr.beinsports.com Üyelik",
        "VideoLig",
        "beIN SPORTS Yayın Problemi",
        "beIN SPORTS Yorumcu",
        "beIN SPORTS Program",
        "beIN SPORTS Kampanya",
        "Diğer"
)

/**
 * The result has 16 rows: 2 titles plus 7 demand and 7 complaint rows, in that order. Only the
 * first demand row has isSelected true.
 */
fun createContactSubjectList(): List<ContactSubjectViewEntity> {
    val list = mutableListOf<ContactSubjectViewEntity>()
    list.add(ContactSubjectViewEntity(ContactSubjectVisualType.TITLE,
            text = ContactSubjectType.TALEP.value))
    // Only the first demand item starts out selected
    contactItemsDemand.forEachIndexed { index, subject ->  list.add(ContactSubjectViewEntity(ContactSubjectVisualType.NORMAL,
            ContactSubjectType.TALEP,
            subject, index == 0))  }
    list.add(ContactSubjectViewEntity(ContactSubjectVisualType.TITLE,
            text = ContactSubjectType.SIKAYET.value))
    // Complaint rows keep the default isSelected of false.
    contactItemsComplaint.forEach {
        list.add(ContactSubjectViewEntity(ContactSubjectVisualType.NORMAL,
                ContactSubjectType.SIKAYET,
                it))
    }
    return list
}

/**
 * Joins the type value, a space and the text. For a SIKAYET row with text "Diğer", the result is
 * SIKAYET's value followed by " Diğer".
 */
val ContactSubjectViewEntity.postTextToBE: String get() {
    return "${this.contactSubjectType?.value} ${this.text}"
}
