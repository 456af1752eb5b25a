/*
 * Lists the actions a works screen can send: add, remove or replace a work by list index, submit,
 * and change the status.
 */
package cn.com.fentara.android.personal.works

import cn.com.fentara.android.personal.works.entity.Work

sealed interface MyWorksUiIntent {


    object AddWork : MyWorksUiIntent

    data class RemoveWork(val index: Int) : MyWorksUiIntent

    data class UpdateWork(val index: Int, val work: Work) : MyWorksUiIntent

    object Submit : MyWorksUiIntent

    data class ChangeWorksStatus(val status: MyWorksStatus):MyWorksUiIntent
}
