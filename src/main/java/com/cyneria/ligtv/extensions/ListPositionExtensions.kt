package com.cyneria.ligtv.extensions

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * Styles a row by where it sits in its list: only the last row keeps a bottom padding of 8dp, so
 * the rows read as one block.
 */
fun View.applyPosition(position: Int, totalSize: Int) {
    val bottom = if (position == totalSize - 1) (8 * resources.displayMetrics.density).toInt() else 0
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/**
 * Rounds the outer corners of a card row: the first row's top corners and the last row's bottom
 * corners, 8dp each; the rows in between stay square.
 */
fun MaterialCardView.applyPositionStyle(position: Int, totalSize: Int) {
    val radius = 8 * resources.displayMetrics.density
    val top = if (position == 0) radius else 0f
    val bottom = if (position == totalSize - 1) radius else 0f
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(top).setTopRightCornerSize(top)
        .setBottomLeftCornerSize(bottom).setBottomRightCornerSize(bottom)
        .build()
}
