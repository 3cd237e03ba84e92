package com.cyneria.ligtv.extensions

import android.animation.Animator
import android.view.View

/**
 * Animators running on views, by "<view hash>:fadeAnimation", so a later call can cancel them.
 */
val animationTags = HashMap<String, Animator?>()

fun View.attachAnimator(animator: Animator) {
    animationTags[hashCode().toString() + ":fadeAnimation"] = animator
}
