/*
 * Collects string pairs written as "key" - "value" inside a builder block.
 */
package cn.com.fentara.android.common.androidktx

import java.util.HashMap

class RequestPairs {
     var pairs: MutableMap<String, String> = HashMap()

     operator fun String.minus(value: String) {
          // A repeated key overwrites the earlier value.
          pairs[this] = value
     }
}
