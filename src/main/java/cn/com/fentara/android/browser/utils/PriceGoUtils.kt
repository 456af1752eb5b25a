/*
 * Runs the PriceDialogApi status request on the IO dispatcher in GlobalScope and reports back on
 * the main thread. An exception from building the service through mRobot or from the request leads
 * to errorCall; otherwise statusCall receives the parsed PriceDialogStatus.
 */
package cn.com.fentara.android.browser.utils

import cn.com.fentara.android.browser.net.mRobot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PriceGoUtils {

     fun fetchShowStatus(callBack: StatusCallBack) {
         GlobalScope.launch(Dispatchers.IO){
              val api = try {
                  val instance  = mRobot(PriceDialogApi::class.java)
                  instance.showStatusConfig()
              }catch (e:Exception){
                   withContext(Dispatchers.Main){
                       callBack.errorCall()
                   }
                   // Returning here ensures statusCall never follows errorCall.
                   return@launch
              }
                 // statusCall and errorCall both run on Main.
                 withContext(Dispatchers.Main){
                     callBack.statusCall(api)
                 }
         }

    }

    interface  StatusCallBack{
        fun statusCall(resp:PriceDialogStatus)
        fun errorCall()
    }
}
