/*
 * Renders the header row of the car parameters table: one cell per car model, plus an add cell,
 * chosen by item type 10 or 20. Each model cell shows the model name, an optional official price,
 * a delete button, a pin toggle and a compare button. The compare state comes from a list of
 * compared model ids read from DataCache when the adapter is built. Taps on the name, delete, pin,
 * compare and add views are registered as child clicks for the owner's listener to handle.
 * isCarModel and isShowVsBtn are read only in convert, so changing either one needs a rebind.
 */
package cn.com.fentara.android.browser.module.library.params

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.library.params.models.CarParamTitleModel
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewCarParamsTitleAdapter(private val isFlex: Boolean) :
    BaseMultiItemQuickAdapter<CarParamTitleModel, BaseViewHolder>(null) {
    /**
     * When true, model cells hide the pin button and skip styling it.
     */
    var isCarModel: Boolean=false

    //是否显示对比入口
    var isShowVsBtn: Boolean = false
    /**
     * Read once in init, so if the cached compare list changes later, assign this field again and
     * rebind so the compare labels follow.
     */
    var vsCarModelIds: MutableList<String>? = null
    var isAdd=false
    init {
        // Type 10 is a model cell and type 20 the add cell, so each CarParamTitleModel must report
        // one of these or no layout is registered for it.
        addItemType(10, R.layout.item_car_params_table_title2)
        addItemType(20, R.layout.item_car_params_table_add_title)
        addChildClickViewIds(R.id.carparams_tabletitle_carmodelname, R.id.carParams_deleteCarModel_btn,R.id.id_flex_btn,R.id.id_vs_btn,R.id.id_add_btn)
        vsCarModelIds = DataCache.getVsCarModelIds()
    }
    override fun convert(helper: BaseViewHolder, item: CarParamTitleModel) {
          if (item.type==20){
              // Here data is the adapter's whole list, so with 11 or more items, this add cell
              // included, the add icon and text turn grey.
              if (data.size>=11){
                  helper.setImageResource(R.id.id_add_icon, R.drawable.carparams_subscribe_add_gray)
                  helper.setTextColorRes(R.id.tv_add_car,cn.com.fentara.android.browser.R.color.main_gray)
              }else{
                  helper.setImageResource(R.id.id_add_icon, R.drawable.carparams_subscribe_add)
                  helper.setTextColorRes(R.id.tv_add_car,cn.com.fentara.android.browser.R.color.def_text_color)
              }
              return

          }
        // From here on, data names this item's payload and hides the adapter's list.
        val data = item.data
             if (!TextUtils.isEmpty(data.gfPrice)){
                 helper.setVisible(R.id.id_price_layout,true)
                 helper.setText(R.id.id_gfprice,data.gfPrice)
             }else{
                 helper.setVisible(R.id.id_price_layout,false)
             }
        helper.setVisible(R.id.id_flex_btn,!isCarModel)
        helper.setVisible(R.id.carParams_deleteCarModel_btn,data.mEnableDelete)
        if (!isCarModel){
            // isFlex comes from the constructor, so every model cell in this adapter shows the
            // same pinned or unpinned state.
            initFlexBtn(helper.getView(R.id.id_flex_btn),isFlex)
        }
        helper.getView<TextView>(R.id.carparams_tabletitle_carmodelname).paint.isFakeBoldText = true
        helper.setText(R.id.carparams_tabletitle_carmodelname, data.model?.modelName)
        Log.d("参配标题","convert: ---> data.model?.modelName:${data.model?.modelName}")
        helper.itemView.setBackgroundColor(data.bgColor)
        if (isShowVsBtn) {
            val tvVsBtn = helper.getView<TextView>(R.id.id_vs_btn)
            helper.setVisible(R.id.id_item_line,true)
            tvVsBtn.visibility = View.VISIBLE
            // The == true check makes a null id list count as not compared, which gives the +对比
            // label.
            if (vsCarModelIds?.contains(data.model?.modelId) == true) {
                tvVsBtn.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_gray))
                tvVsBtn.text = "已对比"
            } else {
                tvVsBtn.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.main_color))
                tvVsBtn.text = "+对比"
            }
        } else {
            helper.setGone(R.id.id_item_line,true)
            helper.setGone(R.id.id_vs_btn,true)
        }
    }
    /**
     * Switches the pin button between its pinned and unpinned look by background, label, text
     * colour and left icon, and clears the other drawable slots.
     */
    fun initFlexBtn(idFlexBtn: TextView, isFlex: Boolean) {
        if (isFlex) {
            idFlexBtn.setBackgroundResource(R.drawable.shape_ffffefe5_r2)
            idFlexBtn.text = "已钉住"
            idFlexBtn.setTextColor(DisplayUtils.getColor(cn.com.fentara.android.browser.R.color.main_color))
            idFlexBtn.setCompoundDrawables(
                DisplayUtils.getCompoundDrawable(R.drawable.icon_nail),
                null,
                null,
                null
            )
        } else {
            idFlexBtn.setBackgroundResource(R.drawable.shape_fff7f8fb_r2)
            idFlexBtn.text = "钉在左侧"
            idFlexBtn.setTextColor(DisplayUtils.getColor(cn.com.fentara.android.browser.R.color.def_text_color))
            idFlexBtn.setCompoundDrawables(
                DisplayUtils.getCompoundDrawable(R.drawable.icon_un_nail),
                null,
                null,
                null
            )
        }
    }
}
