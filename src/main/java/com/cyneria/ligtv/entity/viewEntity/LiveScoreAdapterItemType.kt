/*
 * The two row kinds that LiveScoreAdapterItem stores as its type tag.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class LiveScoreAdapterItemType {
    TITLE, MATCH
}
