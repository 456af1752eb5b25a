/*
 * Declares an empty class with no properties or functions of its own.
 */
package cn.com.fentara.android.community.post.detail.adapter

class PostDetailImageViewHolderKt
