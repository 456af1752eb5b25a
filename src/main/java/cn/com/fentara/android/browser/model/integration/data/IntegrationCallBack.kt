/*
 * Listener whose methods all have empty default bodies, so an implementer overrides only what it
 * needs. The shared callBack starts as a no-op object, so callers can invoke it before any real
 * listener is assigned, with no null check.
 */
package cn.com.fentara.android.browser.model.integration.data

interface IntegrationCallBack {
    fun onPageIn(data: IntegrationCounterData?) {}

    fun onPageOut(data: IntegrationCounterData?) {}

    fun onAction(task: IntegrationTask,taskDataAnswer:IntegrationTaskData?){

    }

    companion object{
        var callBack: IntegrationCallBack = object :IntegrationCallBack{}

    }
}
