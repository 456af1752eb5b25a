/*
 * Adapter that lists PostsDetailModel.AdminsBean entries by nickname in item_master rows and opens
 * OtherInforCenterMainActivity for the tapped entry. The click listener is set once in init, so
 * each instance gets it without setup by the caller.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter

import android.os.Bundle
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.bbs.browser.utils.IntentUtils
import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity
import cn.com.fentara.android.common.androidktx.getCurrentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MasterAdapter : BaseQuickAdapter<PostsDetailModel.AdminsBean, BaseViewHolder>(R.layout.item_master) {
    init {
        setOnItemClickListener { adapter, _, position ->
            //点击跳转到资料页
            val bundle = Bundle()
            val bean = adapter.data[position] as PostsDetailModel.AdminsBean
            // uid goes out as a string under "userId", so the opened screen has to read it with
            // getString.
            bundle.putString("userId", bean.uid.toString())
            IntentUtils.startActivity(getCurrentActivity(), OtherInforCenterMainActivity::class.java, bundle)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PostsDetailModel.AdminsBean) {
        // Two spaces follow each nickname, so "abc" shows as "abc  ".
        holder.getView<TextView>(R.id.tvMasterName).text = item.nickname + "  "
    }
}
