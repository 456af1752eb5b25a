/*
 * Binds a list of image URLs into a grid that shows at most the first three images, each loaded
 * with rounded corners over a default placeholder. When more than three URLs are given, the third
 * cell shows how many images are hidden.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 论坛类别 图片九宫格
 */
public class BBSImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set to the full list size on each getItemCount call, so it can be larger than the three
     * cells shown.
     */
    public int type = 0;


    @Override
    public int getItemCount() {
        List<String> dataList = getData();
        if (dataList == null) {
            return super.getItemCount();
        }
        type = dataList.size();
        //前3张
        return dataList.size() > 3 ? 3 : dataList.size();
    }

  public BBSImageAdapter() {
    super(R.layout.item_bbs_image);
  }
  @Override
  protected void convert(BaseViewHolder holder, String item) {
      //加载图片
      int position=holder.getLayoutPosition();
      AppCompatImageView appCompatImageView= (AppCompatImageView) holder.getView(R.id.id_image);
      if (appCompatImageView!=null) {
          GlideUtils.loadImageRoundConner(item,appCompatImageView, com.aliyun.demo.R.drawable.bbs_image_default,2);
      }

    //如果是三张的时候 设置数量
      if (position == 2) {
          // Example: six URLs give three cells and the third cell reads 3; with exactly three URLs
          // num is 0 and the label is hidden, which recycled holders also need.
          int num = getData().size() - 3;
          if (num > 0) {
              holder.setVisible(R.id.id_image_num, true);
              holder.setText(R.id.id_image_num, String.valueOf(num));
          }else{
              holder.setVisible(R.id.id_image_num, false);
          }
      }else{
          holder.setVisible(R.id.id_image_num, false);

      }
  }

}
