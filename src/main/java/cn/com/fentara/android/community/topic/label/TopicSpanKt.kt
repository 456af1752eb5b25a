/*
 * Wraps a topic in a TopicSpan, using CommunityContentUtils.TagColor unless the caller passes
 * another colour.
 */
@file:JvmName("TopicSpanKt")

package cn.com.fentara.android.community.topic.label

import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.util.CommunityContentUtils

fun Topic.toTopicSpan(lightingColor: Int = CommunityContentUtils.TagColor) =
    TopicSpan(this, lightingColor)
