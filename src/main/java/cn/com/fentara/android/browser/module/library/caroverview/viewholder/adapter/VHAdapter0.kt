/*
 * Binds a list of ParDataDTO into rows that show a title and a value. Rows whose title mentions
 * OTA get an icon, and tapping the title opens an OtaTipDialog. Each visual property is set in
 * both branches of every condition, because a recycled holder keeps whatever the previous item
 * left on it.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity
import cn.com.fentara.android.browser.module.library.caroverview.dialog.OtaTipDialog
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible

class VHAdapter0(private val mValues: List<CarParameterOverEntity.ParDataDTO>) :
    RecyclerView.Adapter<VHAdapter0.ViewHolder>() {


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.item_vh_0, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.mTitle0.text = mValues[position].title
    holder.mTitle1.text = mValues[position].value
    // The match is case-sensitive and can fall anywhere in the title.
    if (mValues[position].title.contains("OTA")) {
      holder.mTitle0.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.carparameterover_q, 0)
      holder.mTitle0.setOnClickListener {
        val dialog = OtaTipDialog(it.context)
        if (!dialog.isShowing) {
          dialog.show()
        }
      }
    } else {
      holder.mTitle0.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      // Clearing the listener stops a recycled OTA holder from opening the dialog for an ordinary
      // row.
      holder.mTitle0.setOnClickListener(null)
    }
    // Only even positions show the v view: positions 0, 2 and 4 show it, and 1, 3 and 5 hide it.
    if (position % 2 == 0) {
      holder.mView.visible()
    } else {
      holder.mView.gone()
    }

    // The trailing items lose their bottom padding and all others get 21 dp. With 6 items,
    // positions 4 and 5 get zero. With 5 items, only position 4 does.
    if (mValues.size % 2 == 0) {
      if (position == mValues.size - 1 || position == mValues.size - 2) {
        holder.mvContent.setPadding(0, 0, 0, 0)
      } else {
        holder.mvContent.setPadding(0, 0, 0, 21.toDp())
      }

    } else {
      if (position == mValues.size - 1) {
        holder.mvContent.setPadding(0, 0, 0, 0)
      } else {
        holder.mvContent.setPadding(0, 0, 0, 21.toDp())
      }
    }
  }

  override fun getItemCount(): Int = mValues.size

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mView: View = view.findViewById(R.id.v)
    val mvContent: View = view.findViewById(R.id.vContent)
    val mTitle0: TextView = view.findViewById(R.id.tvTitle0)
    val mTitle1: TextView = view.findViewById(R.id.tvTitle1)
  }
}
