/*
 * Receives the model of a tapped scene row from UseSceneAdapter.
 */
package cn.com.fentara.android.ai.widget

import cn.com.fentara.android.ai.model.UseSceneModel

interface UseSceneCallbacks {
    fun onUseSceneClick(sceneModel: UseSceneModel)
}
