/*
 * Four tabs, each carrying an explicit index that matches its ordinal.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class LiveScoreTabs(val index:Int)
{
    ALL(0),
    LIVE(1),
    DONE(2),
    FAVORITES(3)
}
