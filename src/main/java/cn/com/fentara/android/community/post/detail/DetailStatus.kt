/*
 * Serializable load states for a post detail: pre-load, idle, loading, deleted, error, loaded.
 */
package cn.com.fentara.android.community.post.detail

import java.io.Serializable

enum class DetailStatus : Serializable {
    DetailPreLoad,
    DetailIdle,
    DetailLoading,
    DetailDeleted,
    DetailError,
    DetailLoaded
}
