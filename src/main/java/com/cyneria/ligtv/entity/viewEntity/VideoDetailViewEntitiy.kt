/*
 * Holds one video's details with nullable read-only fields, plus two mutable flags for playback
 * and full-screen state.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Both flags start false and can change after construction, and equals and hashCode still compare
 * them.
 */
data class VideoDetailViewEntitiy(
        val creationDate: String? = null,
        val id: Int? = null,
        val modifiedDate: String? = null,
        val rewriteId: String? = null,
        val status: Int? = null,
        val thumbnail: String? = null,
        val title: String? = null,
        val video: String? = null,
        var isPlaying: Boolean = false,
        var isFullScreen: Boolean = false
)
