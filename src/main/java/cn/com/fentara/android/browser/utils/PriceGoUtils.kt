package cn.com.fentara.android.browser.utils

import cn.com.fentara.android.browser.net.mRobot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PriceGoUtils {

     fun fetchShowStatus(callBack: StatusCallBack) {
         // Runs in GlobalScope, so the callback may fire after the caller's screen is gone.
         GlobalScope.launch(Dispatchers.IO){
              try {
                  val instance  = mRobot(PriceDialogApi::class.java)
                  val api = instance.showStatusConfig()
                 // statusCall runs on Main. errorCall runs on the IO thread.
                 withContext(Dispatchers.Main){
                     callBack.statusCall(api)
                 }
              }catch (e:Exception){
                   callBack.errorCall()
              }
         }

    }

    interface  StatusCallBack{
        fun statusCall(resp:PriceDialogStatus)
        fun errorCall()
    }
}
