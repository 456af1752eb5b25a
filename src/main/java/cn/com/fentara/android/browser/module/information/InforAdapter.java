/*
 * Adapter that turns a list of ArticlListItem into rows of the information list, keeping each
 * inflated row's views in a ViewHolder stored as the row's tag. Each bound row reports its view
 * counter through AdUtils and loads its thumbnail through the shared ImageFetcher, or falls back
 * to a placeholder decoded once in the constructor. It also colours the title by read state from
 * ReadHistoryUtil and writes a count label whose wording depends on the article type. The
 * data-saving flag is set in the constructor and recomputed only by changeSaveFlow. setArticleList
 * only swaps the list, so callers must notify the adapter themselves.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.ImageFetcherUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.util.List;

public class InforAdapter extends BaseAdapter {

	/**
	 * Views of one row, looked up once when the row is inflated; url holds the last thumbnail
	 * address requested for that row.
	 */
	public class ViewHolder{
		TextView title;
		ImageView image;
		ImageView cmtImage;
		TextView pubDate;
		TextView cmtCount;
		ImageView writeImage;
		ImageView videoImage;

		String url;
	}

	private LayoutInflater mInflater = null;
	private List<ArticlListItem> articleList = null;
	private Resources resource = null;
	private ColorStateList readColor = null;
	private ColorStateList noReadColor = null;
	private ImageFetcher imageFetcher = null;
	
	/** 省流量模式下的图片加载方式 */
	private boolean isSaveFlow = false;
	
	/**
	 * Placeholder decoded once in the constructor and reused for every row whose item has no image
	 * URL.
	 */
	private Bitmap listBitmap;


	private List<String> lookArticleIds;

	/**
	 * The context must be an Activity, because the layout inflater is taken from it through a
	 * cast.
	 */
	public InforAdapter(Context context, List<ArticlListItem> mArticlList,
			ImageFetcher imageFetcher, ImageFetcherUtils.BuildParams buildParams) {
		this.articleList = mArticlList;
		mInflater = ((Activity)context).getLayoutInflater();
		resource = context.getResources();
		readColor = resource.getColorStateList(R.drawable.information_list_item_tittle_look_color);
		noReadColor = resource.getColorStateList(R.drawable.information_list_item_tittle_color);
		//图片加载方式
		if(NetworkUtils.getNetworkState(context) == 2 && SettingSaveUtil.getPicruleState(context) == 1 ){//省流量判断
			isSaveFlow = true;
		}
		this.imageFetcher = imageFetcher;
		listBitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_80_60, 70, 60);
	}

	/**
	 * Checks the same two settings as the constructor, but can also turn the flag back off, e.g.
	 * when the network state is no longer 2.
	 */
	public void changeSaveFlow(Context context) {
		if(NetworkUtils.getNetworkState(context) == 2 && SettingSaveUtil.getPicruleState(context) == 1 ){//省流量判断
			isSaveFlow = true;
		}else {
			isSaveFlow = false;
		}
	}

	public List<ArticlListItem> getArticleList() {
		return articleList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return articleList!=null?articleList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<String> getLookArticleIds() {
		return lookArticleIds;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A recycled row keeps its holder in its tag, so findViewById runs once per inflated row,
		// not once per bind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.information_list_item, null);
			holder = new ViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.article_title);
			holder.image = (ImageView)convertView.findViewById(R.id.image);
			holder.pubDate = (TextView)convertView.findViewById(R.id.article_pubdate);
			holder.cmtImage = (ImageView)convertView.findViewById(R.id.cmt_image);
			holder.cmtCount = (TextView)convertView.findViewById(R.id.cmt_count);
			holder.videoImage = (ImageView) convertView.findViewById(R.id.information_video_tag);//视频标识
			holder.url = "" ;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		// 设置列表数据
		if (articleList != null && articleList.size() > 0 && position < articleList.size()) {
			// When position is past the end of the list, nothing is rebound and a recycled row
			// keeps its previous content.
			ArticlListItem item = articleList.get(position);
			//异步上报曝光计数
			if (item.getViewCounter() != null) {
				// Runs on every bind, so a row scrolled out and back is reported again.
				AdUtils.incCounterAsyn(item.getViewCounter());
			}
			String thumb = item.getImage();
			if(thumb != null && !"".equals(thumb)){
				holder.url = thumb;
				holder.image.setTag(holder.url);
				imageFetcher.loadImage(holder.url, holder.image, isSaveFlow);
			}else {
				// Also replaces any image left on a recycled row by the article it showed before.
				holder.image.setImageBitmap(listBitmap);
			}
			holder.title.setText(item.getTitle());
			
			//判断是否阅读过 文章
			if(ReadHistoryUtil.isReadInArticle(0,item.getId())){
				if(readColor!=null){
					holder.title.setTextColor(readColor);
				}
			}else{
				if(noReadColor!=null){
					holder.title.setTextColor(noReadColor);
				}
			}
			
			//视频文章标识，目前均不显示
			String tag = item.getTags();
			if(tag.contains("游戏视频") || tag.contains("汽车视频") || tag.contains("PC视频") || tag.contains("pc视频")){
				holder.videoImage.setVisibility(View.GONE);
			}else{
				holder.videoImage.setVisibility(View.GONE);
			}
			
			holder.pubDate.setText(item.getPubDate());			
			// Type 0 shows the comment count, or a fixed prompt when the count is 0; type 1
			// appends a floor suffix; type 2 appends a picture suffix, e.g. type 1 with 12 gives
			// "12楼". Any other type keeps the label the recycled row already had.
			if(item.getArticleType()==0){
				if(item.getCmtCount()==0){
					holder.cmtCount.setText("抢沙发");
				}else{
					holder.cmtCount.setText(item.getCmtCount()+"评论");
				}
			}else if (item.getArticleType()==1) {
				holder.cmtCount.setText(item.getCmtCount()+"楼");
			}else if (item.getArticleType()==2) {
				holder.cmtCount.setText(item.getCmtCount()+"张");
			}
			
		}
		
		return convertView;
	}
	
	/** 是否不显示评论数量按钮，如果是 true ,不显示 */
	boolean notDisplayCmtCount(String url){
		if(url == null){
			return true;
		}
		if(url.contains("product-detail") || url.contains("album-photo") || url.contains("bbs-topics")
				|| url.contains("bbs-topic") || url.contains("brand") || url.contains("serial") || url.contains("model")){
			return true;
		}else{
			return false;
		}
	}
	
	public void setArticleList(List<ArticlListItem> mArticlList) {
		this.articleList = mArticlList;
	}
	
	/**
	 * Shows the count text and its icon together; setNotDisplayCmtCount hides both.
	 */
	void setDisplayCmtCount(ViewHolder holder){
		holder.cmtCount.setVisibility(View.VISIBLE);
		holder.cmtImage.setVisibility(View.VISIBLE);
	}
	
	public void setLookArticleIds(List<String> lookArticleIds) {
		this.lookArticleIds = lookArticleIds;
	}
	
	void setNotDisplayCmtCount(ViewHolder holder){
		holder.cmtCount.setVisibility(View.GONE);
		holder.cmtImage.setVisibility(View.GONE);
	}

}
