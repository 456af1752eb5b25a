/*
 * Binds each ParDataDTO to an expandable row with a title, a value, a model count and a nested
 * CPVISAdapter list of its models. Expansion lives in the item's isShowM flag, not in the holder.
 * A click flips that flag, and notifyDataSetChanged then rebinds every row, showing or hiding each
 * nested list with an up or down icon. lifecycleOwner is read at bind time and handed to each
 * nested adapter, so it must be set before rows bind.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.caroverview.CPVISAdapter
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.SEntity
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

class VHCPVBAdapter(private val mValues: List<CarParameterOverEntity.ParDataDTO>) :
  RecyclerView.Adapter<VHCPVBAdapter.ViewHolder>() {
  var mListener: OnSelectListener? = null
  var lifecycleOwner: LifecycleOwner?=null
  fun setSelectListener(listener: OnSelectListener){
    mListener=listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.item_vh_car_parameter_big, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // An empty title hides the label, though the empty text is still assigned below.
    if(TextUtils.isEmpty(mValues[position].title)){
      holder.mTitle.gone()
    }else{
      holder.mTitle.visible()
    }
    holder.mTitle.text =mValues[position].title
    holder.mTitle1.text =mValues[position].value
    // Passing the length of the amount's digits colors only the number, not the suffix text.
    initText(holder.mTitle2,"${mValues[position].amount} 款车型",mValues[position].amount.toString().length)

    // Nested scrolling is turned off for the inner list, and a new layout manager and adapter are
    // built on every bind.
    holder.mRecy.apply {
      isFocusableInTouchMode=false
      requestFocus()
      isNestedScrollingEnabled=false
      layoutManager=LinearLayoutManager(context)
    }
    val adapter=CPVISAdapter()
    adapter.lifecycleOwner=lifecycleOwner
    val list=ArrayList<RecyclerItem>()
    mValues[position].models.forEach {
      list.add(RecyclerItem(it.id.toString(), R.layout.item_cpv_s,SEntity("bb",it,mValues[position].modelIds),it.id.toString()))
    }
    // The footer appears only with two or more models. Here list.size equals the model count, so 3
    // models give a footer naming 3.
    if(mValues[position].models.size>1){
      list.add(RecyclerItem("jj", R.layout.item_cpvs_footer,SEntity("查看${list.size}款车型完整参数",null,mValues[position].modelIds),"jj"))
    }
    adapter.appendList(list)
    holder.mRecy.adapter=adapter
   holder.mItem.setOnClickListener {
     // An empty title falls back to clickTitle, and clickPost runs only when both that text and
     // the value are non-empty.
     val t= if(!TextUtils.isEmpty(mValues[position].title)){
       mValues[position].title
     }else{
       mValues[position].clickTitle
     }
     if(!TextUtils.isEmpty(t)&&!TextUtils.isEmpty(mValues[position].value)){
       clickPost(t,mValues[position].value)
     }
     mValues[position].isShowM=!mValues[position].isShowM
     notifyDataSetChanged()
   }
    if(mValues[position].isShowM){
      holder.mTitle2.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.cpv_up_icon,0)
      holder.mRecy.visible()
    }else{
      holder.mTitle2.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.cpv_down_icon,0)
      holder.mRecy.gone()
    }
  }

  override fun getItemCount(): Int =mValues.size

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mTitle: TextView =view.findViewById(R.id.tv0)
    val mTitle1: TextView =view.findViewById(com.aliyun.demo.R.id.tv1)
    val mTitle2: TextView =view.findViewById(com.aliyun.demo.R.id.tv2)
    val mItem: LinearLayout =view.findViewById(R.id.vItem)
    val mRecy: RecyclerView =view.findViewById(R.id.recy)
  }
  /**
   * Applies a fixed-color span to characters 0 until n. For amount 12 the text starts with "12"
   * and n is 2, so just those two digits are colored. n must not exceed the string's length.
   */
  private fun initText(textView: TextView, str: String, n: Int) {
    val spanString = SpannableString(str)
    val span = ForegroundColorSpan(Color.parseColor("#F94E4E"))
    spanString.setSpan(span, 0, n, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    textView.text = spanString
  }
}
/**
 * Top-level function that receives the resolved title and value from a row click.
 */
fun clickPost(str0: String,str1:String){

}
