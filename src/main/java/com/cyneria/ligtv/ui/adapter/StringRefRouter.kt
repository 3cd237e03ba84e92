/*
 * Casts its argument to String and passes it, with the shared string holder, to GrandAdapter's
 * append routine for kind 0 and to the banner holder's for any other kind.
 */
package com.cyneria.ligtv.ui.adapter

import kotlin.jvm.internal.Ref

class StringRefRouter(
    val kind: Int,
    val ref: Ref.ObjectRef<String>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val s = value as String
        return when (kind) {
            0 -> {
                GrandAdapter.appendSubtitle(ref, s)
            }
            else -> {
                LiveScoreMatchDetailBannerViewHolder.appendDetail(ref, s)
            }
        }
    }
}
