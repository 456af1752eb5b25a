/*
 * Caches the iv ImageView found once by id in each row, which AchieveAdapter loads its icons into.
 */
package cn.com.fentara.android.personal.sign.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.demo.R

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var iv: ImageView = itemView.findViewById(R.id.iv)

}
