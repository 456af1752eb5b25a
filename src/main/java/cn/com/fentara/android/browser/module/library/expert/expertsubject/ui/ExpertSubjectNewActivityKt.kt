/*
 * Holds the shared author id and follow flag read by list rows and tracking.
 */
@file:JvmName("ExpertSubjectNewActivityKt")

package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

var authorId = "48966072"
var isAuthorFollowed = false
