/*
 * Pairs each error kind with the fixed message text it carries.
 */
package com.cyneria.ligtv.ui.fragment.tournament

enum class ErrorTypeEnum(val errorMessage: String) {
    ORGANIZATION_ERROR("Şuanda görüntülemek istediğiniz içerik bulunamamıştır."),
    CONTENT_ERROR("Seçtiğiniz filtrelere göre içerik bulunamadı.")
}
