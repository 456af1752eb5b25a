/*
 * Lets a signed-in user write a new forum topic or a reply, attach up to eight cropped photos and
 * emoticon text, and submit it to the forum server. onCreate lays out the views and then reads
 * sendType and the target ids from the launching intent. send() checks the input and hands off to
 * sendPosts, replyPosts or replyFloor. Each of these runs a worker thread that uploads every image
 * through uploadImageFile, appends the returned URLs as [img] tags and posts the form through
 * uploadPostsContent. The worker reports to sendTopicHandler: -1 for failure or cancel, an image
 * index for progress, and imgPathList.size()+1 for completion. imgPathList, imgUrlList,
 * stopSendThread, pd and photoName are shared between the UI thread, the worker, and the photo
 * pick, crop and result steps.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.autobbs.Service.ShareService;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.autobbs.ui.ResizeLayout;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AsynToPlatformUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.utils.BitmapUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.velrelin.android.basic.Mofang;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表帖子
 */
public class AutoBbsPostActivity extends BaseFragmentActivity{
	private static final int BIGGER = 1;
	private static final int SMALLER = 2;
	/**
	 * Request types, read from the "sendType" intent extra in initIntent; they choose the
	 * endpoint, the form fields, the progress text and the event label.
	 */
	public static final int TYPE_SNED = 0;
	public static final int TYPE_REPLY_POSTS = 1;
	public static final int TYPE_REPLY_FLOOR = 2;
	public static final int TYPE_REPLY_COMMENT = 3;
	/**
	 * Holds TYPE_SNED until initIntent overwrites it; onCreate, send, onPause, onResume and the
	 * completion handler all branch on it.
	 */
	private int sendType = TYPE_SNED;
	
	private  ImageEditText postsContentEt;//贴子内容
	private  EditText postsTitleEt;//贴子标题
	private LinearLayout sendBtn;//发表
	private TextView sendText;//发表帖子和回复帖子字样，根据sendType来设置
	private LinearLayout shareToTencentLayout;//同步腾讯
	private LinearLayout shareToSinaLayout;//同步新浪
	private LinearLayout shareToQZONELayout;//同步qz
	private ImageView loginToTencentIv;//腾讯登录按钮
	private ImageView loginToSinaIv;//新浪登录按钮
	private ImageView loginToQZONEIv;//qz登陆按钮
	private ImageView shareToTencentIv;//腾讯平台状态
	private ImageView shareToSinaIv;//新浪平台状态
	private ImageView shareToQZONEIv;//qz平台状态
	private LinearLayout shareMenu;
	private LinearLayout photoMenu;
	private LinearLayout addImgLayout;//添加第一个图片
	private Gallery photoListGallery;//添加的图片列表
	private ImageButton addPhotoBtn;//添加按钮
	private ImageButton addExpressionBtn;//添加按钮
	private LinearLayout expressionLayout;//添加表情次布局
	private GridView expressionGv;//表情列表
	private  TextView sendTypeTextTv;//发表帖子 回复帖子、回复楼主。。。。。。
	/**
	 * Index read by removePhoto; the delete icon in each gallery item goes through removePhote
	 * with its own position instead.
	 */
	private int removePhotoIndex;
	
	private ImageButton backBtn;
	private ImageButton hideBtn;
	
	/**
	 * Output location handed to the camera in zhaoxiang; the camera result is found again through
	 * CropPhotoUtils in onActivityResult, not through this field.
	 */
	private Uri fileUri;
	InputMethodManager imm ;
	private LayoutInflater inflater;
	private ResizeLayout inputHelpView;
	
	/**
	 * Created anew by each showSendDialog and closed by sendTopicHandler; it stays null until the
	 * first send.
	 */
	ProgressDialog pd;
	/**
	 * Set from the "posts" extra for every reply type; its id forms the reply URL and its title
	 * fills the disabled title field.
	 */
	private Posts posts;
	private String bbsId;//论坛ID--发送帖子时使用
	private String floorId;//楼层ID--回复帖子楼层使用
	
	private String floorNum;//楼层号----------楼层回复时 显示 回复xxx楼
	/**
	 * Filled from the "Location" field of the post response by setShareUrl; share() builds the
	 * synced text from it.
	 */
	private String shareUrl;//分享的url
	/**
	 * Base name for the next captured or picked photo: zhaoxiang uses the current milliseconds,
	 * and xiangce adds an "album" suffix. startPhotoCrop passes it as the crop output name, and
	 * readCropImage rebuilds the saved file path from it, so it must not change between those two
	 * steps.
	 */
	private String photoName;//照片ID
	String[] expressionNames;
	
	// 表情
	private static HashMap<Integer, String> emotionMap;
	 /**
	  * Twelve emoticon drawables shown in the grid; drawable i pairs with entry i of
	  * R.array.default_smiley_texts in initExpressionSelectViews.
	  */
	 int[] expressions = {
			 R.drawable.autobbs_face1, R.drawable.autobbs_face2, R.drawable.autobbs_face3,
			 R.drawable.autobbs_face4, R.drawable.autobbs_face5, R.drawable.autobbs_face6,
			 R.drawable.autobbs_face7, R.drawable.autobbs_face8, R.drawable.autobbs_face9,
			 R.drawable.autobbs_face10, R.drawable.autobbs_face11, R.drawable.autobbs_face12 };
	private int position =0;
	
	
	/***********************************************************************/
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Routes clicks on the top bar, the share rows and the photo and emoticon buttons; the
			// empty-state add area and the small add button both open the same photo chooser.
			switch (v.getId()) {
			case R.id.backBtn:
				quitPostPage();
				break;
			case R.id.sendBtn:
				send();
				break;
			case R.id.shareToTencentLayout:
				shareToTencent();
				break;
			case R.id.shareToSinaLayout:
				shareToSina();
				break;
			case R.id.shareToQZONELayout:
				shareToQZONE();
				break;
			case R.id.addImgLayout:
			case R.id.addPhotoBtn:
				openPhotoMenu();
				break;
			case R.id.addExpressionBtn:
				//让软键盘隐藏
				openExpressionMenu();
				break;
			default:
				break;
			}
			
		}
	};

	private View.OnClickListener menuOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Handles the buttons of the inline photoMenu panel; cancel restores the default panel
			// layout through cloaseAllModule.
			switch (v.getId()) {
			case R.id.photographBtn:
				zhaoxiang();
				break;
			case R.id.albumBtn:
				xiangce();
				break;
			case R.id.cancelBtn:
				cloaseAllModule();
				break;
			default:
				break;
			}
			
		}
	};
	
	/**
	 * Local file paths of the attached photos, in display and upload order; the gallery adapter,
	 * the eight-photo limit, the progress maximum and the handler's progress test all read its
	 * size.
	 */
	List<String> imgPathList = new ArrayList<String>();//本地图片路径
	/**
	 * Server URLs collected by the worker thread, one per uploaded image; showSendDialog clears it
	 * so a retry does not reuse URLs from an earlier attempt.
	 */
	List<String> imgUrlList = new ArrayList<String>();//网络图片路径
	/**
	 * Set by the progress dialog's cancel button on the UI thread and polled by the worker before
	 * each image upload and before the final post. The worker resets it to false when it stops, so
	 * the next send is not cancelled at once.
	 */
	private boolean stopSendThread = false;
	
	
	/** 清除帖子图片缓存*/
	private void cleanCatchImage(){
		// Deletes cached gallery picks, which are recognised by the "album" that xiangce puts into
		// photoName. It does this on a background thread so file deletion does not block the UI.
		// Camera shots, named by milliseconds only, are left in place.
		if(Env.userAvatar.exists()){
			  new Thread(new Runnable() {
				   public void run() {
					   File[] fs = Env.userAvatar.listFiles();
					    for (int i = 0; i < fs.length; i++) {
						    if(fs[i].getName().contains("album")){
						    	FileUtils.deleteFile(fs[i]);
						    }
						}	
				    }
			        }).start();
		}
	}
	

	/**
	 * 添加图片，展示图片的adapter
	 */
	private BaseAdapter photoGalleryAdapter = new BaseAdapter() {

		// Decodes the thumbnail from the file path on every call, scaled to a 48dp square and
		// given rounded corners of radius 10. The delete icon captures this row's position and
		// asks for confirmation through removePhote.
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.autobbs_post_add_photo_item, null);
			}
			ImageView imgIv = (ImageView) convertView.findViewById(R.id.autobbs_post_add_photo_item_img);
			ImageView deleteIv = (ImageView) convertView.findViewById(R.id.autobbs_post_add_photo_item_tag_img);
			int widthHeight = DisplayUtils.convertDIP2PX(AutoBbsPostActivity.this, 48);
			imgIv.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(BitmapUtils.compress(imgPathList.get(position), widthHeight, widthHeight),10));
			deleteIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					removePhote(position);
				}

			});

			return convertView;

		}

		@Override
		public int getCount() {
			System.out.println(imgPathList.size());
			return imgPathList.size();
		}

		@Override
		public Object getItem(int position) {
			// Items are addressed by position in imgPathList, so no item object or id is provided.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	};

	
	/**
	 * Binds the emoticon toggle button, then fills the emoticon grid and its text map.
	 */
	private void initExpressionViews() {
		addExpressionBtn = (ImageButton)findViewById(R.id.addExpressionBtn);
		addExpressionBtn.setOnClickListener(onClickListener);
		initExpressionSelectViews();
	}

	/**
	 * 选择图片
	 */
	private void selectePhotoDialog() {
		
		// Offers the camera or the gallery; both paths check the eight-photo limit before starting
		// an activity, and their results come back through onActivityResult.
		new AlertDialog.Builder(this).setTitle("添加图片")
				.setItems(new String[] { "拍照", "从手机相册选择" },
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (which == 0) {
									zhaoxiang();
								} else {
									xiangce();
								}
								dialog.dismiss();
							}
						}).setNegativeButton("取消", null).show();

	}
	
	/**
	 * 删除图片
	 */
	private void removePhote(final int pos){
		// Removes the photo only after confirmation, then refreshes the gallery. When the last
		// photo goes, the large add area returns and the small add button is hidden, undoing what
		// readCropImage did for the first photo.
		AlertDialog.Builder builder = new AlertDialog.Builder(AutoBbsPostActivity.this);  
		builder.setMessage("确定是否删除此图片？");  
        builder.setTitle("提示");  
        builder.setPositiveButton("确认",  
                new android.content.DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) {  
                    	imgPathList.remove(pos);
                		photoGalleryAdapter.notifyDataSetChanged();
                    	if (imgPathList.size() == 0) {
                			addImgLayout.setVisibility(View.VISIBLE);
                			addPhotoBtn.setVisibility(View.GONE);
                		}
                        dialog.dismiss();  
                    }  
                });  
        builder.setNegativeButton("取消",  
                new android.content.DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) {  
                        dialog.dismiss();  
                    }  
                });  
        builder.create().show();  
	} 

	/**
	 * 删除removePhotoIndex位置的图片
	 */
	private void removePhoto() {
		// Removes the entry at removePhotoIndex without confirmation, then closes every open
		// panel.
		imgPathList.remove(removePhotoIndex);
		photoGalleryAdapter.notifyDataSetChanged();
		cloaseAllModule();
	}

	/**
	 * 发送
	 */
	private void send() {
		// Checks run cheapest first: network, then login, then the title (required only for a new
		// topic), then the content, which every type requires. Each failure shows a toast and
		// returns before any dialog or thread is started.
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			SimpleToast.show(this, "网络未连接", Toast.LENGTH_SHORT);
			return;
		}
		
		if(!AccountUtils.isLogin(this)){
			SimpleToast.show(this, "抱歉,发表帖子需要先登录!", Toast.LENGTH_SHORT);
			return;
		}
		
		
		String title = postsTitleEt.getText().toString();
		int tltleLength = title.length();
		
		if(sendType==TYPE_SNED){//类型是发送帖子时
			if("".equals(title)||title==null||tltleLength<1){//不空时，判断长度
				SimpleToast.show(this, "帖子标题不能少于1个字!", Toast.LENGTH_SHORT);
				return;
			}
			
		}
		


		String content = postsContentEt.getText().toString();
		int contentLength = content.length();
		
		if("".equals(title)||title==null||contentLength<1){//不空时，判断长度
			SimpleToast.show(this, "帖子内容不能少于1个字!", Toast.LENGTH_SHORT);
			return;
		}
		
		
		// Dispatch by sendType; TYPE_REPLY_COMMENT matches none of these branches, so for that
		// type the checks run but no request starts.
		if(sendType==TYPE_SNED){
			sendPosts();
			
		}else if(sendType==TYPE_REPLY_POSTS){
			replyPosts();
		}else if(sendType==TYPE_REPLY_FLOOR){
			replyFloor();
		}
		
	}


	/**
	 * 新版发表、回复帖子、回复帖子、
	 */
	private Handler sendTopicHandler = new Handler(){
		
		// Created on the UI thread, so the worker's messages are handled there. A value of -1
		// closes the dialog, a value below the photo count moves the progress bar, and anything
		// else counts as success.
		public void handleMessage(android.os.Message msg) {
			
			if(msg.what==-1){
				//发贴失败，或者取消了发贴
				if(pd!=null&&AutoBbsPostActivity.this!=null && !AutoBbsPostActivity.this.isFinishing() ){pd.cancel();}
			}else{
				
				// Example with three photos: the worker sends 0, 1 and 2 after each upload, which
				// set the bar to 0, 1 and 2 out of a maximum of 4. The final message carries 4,
				// fails this test and takes the success branch. With no photos, every non-negative
				// message means success.
				if(msg.what<imgPathList.size()){
					pd.setProgress(msg.what);//上传图片进度
				}else{
					if(pd!=null&& AutoBbsPostActivity.this != null && !AutoBbsPostActivity.this.isFinishing() ){ 
						pd.cancel();//提交内容成功！！！
					}
					// On success the list page is flagged, album cache files are deleted and the
					// screen closes; the event is then logged with a label chosen by sendType.
					AutoBbsPostListActivity.isSendPostSuccess = true;
					SimpleToast.show(AutoBbsPostActivity.this, "发表完成!", Toast.LENGTH_SHORT);
					cleanCatchImage();
					finish();
					if(sendType==TYPE_SNED){
						Mofang.onEvent(AutoBbsPostActivity.this, "发帖回帖数量", "发帖");
					}else if(sendType==TYPE_REPLY_POSTS){
						Mofang.onEvent(AutoBbsPostActivity.this, "发帖回帖数量", "回帖");
					}else if(sendType==TYPE_REPLY_FLOOR){
						Mofang.onEvent(AutoBbsPostActivity.this, "发帖回帖数量", "回复楼层");
					}
					
				}
			
			}
		}
	};
	/**
	 * Must be called on the UI thread before the worker starts, because it clears imgUrlList and
	 * creates pd, which the worker and the handler then use. The back key cannot dismiss the
	 * dialog; only its cancel button stops the send, by raising stopSendThread.
	 */
	private void showSendDialog(String message){
		
		imgUrlList.clear();
		pd = new ProgressDialog(this);
		pd.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				stopSendThread = true;
			}
		});
		pd.setMax(imgPathList.size()+1);//最大值=图片数量+提交数据
		pd.setMessage(message);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setCancelable(false);
		if(!isFinishing()){
		pd.show();
		}
		
	}


	/**
	 * Posts the topic or reply text as a UTF-8 URL-encoded form, with the login session id in a
	 * Cookie header. It uses a fresh client with 10-second connect, read and pool timeouts and
	 * both http and https schemes. The body is handed to setShareUrl. It runs on the worker thread
	 * after all images are uploaded.
	 */
	private void uploadPostsContent(String Iurl, List<NameValuePair> valuePaire) throws IOException {
		
		
		HttpPost post = null;
		try {
			String sessionId = AccountUtils.getLoginAccount(AutoBbsPostActivity.this).getSessionId();
			final HttpParams httpParams = new BasicHttpParams();
			ConnManagerParams.setTimeout(httpParams, 10000);
			HttpConnectionParams.setSoTimeout(httpParams, 10000);
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			SchemeRegistry schemeRegistry = new SchemeRegistry();//
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));//
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ThreadSafeClientConnManager conManager = new ThreadSafeClientConnManager(
					httpParams, schemeRegistry);
			DefaultHttpClient httpClient = new DefaultHttpClient(conManager, httpParams);
             
			HttpParams httpParams2 = httpClient.getParams();
			httpParams2.setParameter(CoreProtocolPNames.PROTOCOL_VERSION , HttpVersion.HTTP_1_1);
					  

			post = new HttpPost(AppHttpHost.rewrite(Iurl));

			post.addHeader("Cookie", "common_session_id=" + sessionId);

			post.setEntity(new UrlEncodedFormEntity(valuePaire, "UTF-8"));

			HttpResponse response2 = null;
			response2 = httpClient.execute(post);
			int sCode = response2.getStatusLine().getStatusCode();
			// A non-2xx status is raised as an IOException. The catch(Exception) below also
			// receives it, so the dialog is closed, the failure toast is shown, and the exception
			// is rethrown wrapped.
			if(sCode < 200 || sCode >= 300){
				throw new IOException("HTTP " + sCode);
			}
			
			
			//接收后台返回，帖子的逻辑地址
			HttpEntity entity = response2.getEntity();
			String entityStr = EntityUtils.toString(entity, "utf-8");
			setShareUrl(entityStr);
				

		} catch (IllegalArgumentException e) {
			// Failures are handled here and then rethrown as IOException so the caller stops. The dialog is closed through message -1,
			// and the toast says send or reply according to sendType.
			sendTopicHandler.sendEmptyMessage(-1);
			SimpleToast.show(AutoBbsPostActivity.this,sendType==TYPE_SNED?  "发送失败，请重试!":"回复失败，请重试!",Toast.LENGTH_SHORT);
			e.printStackTrace();
			throw new IOException(e.toString());
		} catch (Exception e) {
			sendTopicHandler.sendEmptyMessage(-1);
			SimpleToast.show(AutoBbsPostActivity.this,sendType==TYPE_SNED?  "发送失败，请重试!":"回复失败，请重试!",Toast.LENGTH_SHORT);
			e.printStackTrace();
			throw new IOException(e.toString());
		}finally{
			// Aborting releases the connection in every outcome, including error paths where the
			// response entity was not read.
			if(post!=null){
			post.abort();
			}
		}
	}
	
	
	/**
	 * 新版微社区 上传图片
	 * @throws Exception 
	 */
	private String uploadImageFile(String imgPath) throws Exception{
		// The watermark parameter depends on Env.appID; for any other id it stays empty and the
		// query ends with a trailing "&".
		String watermark = "";
		if(Env.appID == 6){
			watermark = "waterMark=/data/pc-config/upc/watermark/autobbswm.png";
		}else if(Env.appID == 5){
			watermark = "waterMark=/data/pc-config/upc/watermark/pconline.png";
		}
		String uaStr = "?application=yidong&command=350&"+ watermark;
		String Iurl = Interface.BBS_UPLOAD_IMG+uaStr;
		
		String sessionId = AccountUtils.getLoginAccount(AutoBbsPostActivity.this).getSessionId();
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		HttpPost post = new HttpPost(AppHttpHost.rewrite(Iurl));
		MultipartEntity reqEntity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset
						.forName("UTF-8"));
		post.addHeader("Cookie", "common_session_id=" + sessionId);
		// The picture is rescaled to width 700 and re-encoded as PNG in memory. The multipart part
		// named "file" streams those bytes, and getContentLength is overridden with the array
		// length so the entity reports an exact size.
		Bitmap img = BitmapUtils.compressWithWidth(imgPath, 700);
		final  byte[] data = BitmapUtils.bitmap2Bytes(img,Bitmap.CompressFormat.PNG);
		InputStream is = new ByteArrayInputStream(data);
		InputStreamBody inputStreamBody = new InputStreamBody(is, "image/pjpeg",
				new Date() + ".png") {
			@Override
			public long getContentLength() {
				return data.length;
			}
		};

		
		reqEntity.addPart("file", inputStreamBody);
		post.setEntity(reqEntity);
	     String imgUrl = null;
	     try {
	     HttpResponse response = httpClient.execute(post);
	    		int statusCode = response.getStatusLine().getStatusCode();
	    		// Only a 200 response is parsed; any other status, or a JSON error, leaves imgUrl
	    		// null, which is reported as a failure below.
	    		if (statusCode == 200) {
	    			HttpEntity hEntity = response.getEntity();
	    			String result = null;
	    			try {
	    				result = EntityUtils.toString(hEntity, "utf-8");
	    				imgUrl = getImgUrl(result);
	    			} catch (JSONException e) {
	    				e.printStackTrace();
	    			}

	    		}
	     } finally {
	    	// Cleanup runs even when execute throws: the request is aborted, the scaled bitmap is
	    	// recycled, and this one-off client's connection manager is shut down.
	    	post.abort();
	       if(img != null && !img.isRecycled()){
	    	   img.recycle();
	       }
	    	httpClient.getConnectionManager().shutdown();
	     }
	       // A null or empty URL, caused by a non-200 status, unparseable JSON or a missing "url"
	       // field, closes the dialog with -1 and throws. That ends the caller's upload loop
	       // before any text is posted.
	       if(imgUrl == null || imgUrl.length() == 0){
	    	   sendTopicHandler.sendEmptyMessage(-1);
	    	   SimpleToast.show(AutoBbsPostActivity.this,sendType==TYPE_SNED?  "发送失败，请重试!":"回复失败，请重试!",Toast.LENGTH_SHORT);
	    	   throw new IOException("image upload failed");
	       }
	      return imgUrl;

	}
	
	/**
	 * 从json中获取上传图片的地址
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	private String getImgUrl(String json) throws JSONException{
		// Expects a JSON object whose "files" array holds at least one object. A missing or empty
		// array throws JSONException, while a missing "url" yields an empty string that
		// uploadImageFile treats as failure.
		JSONObject jsonObj = new JSONObject(json);
		JSONObject filesObj = jsonObj.getJSONArray("files").getJSONObject(0);
		return filesObj.optString("url");
	}
	
	/**
	 * 设置分享的url
	 * @param json
	 */
	private void setShareUrl(String json){
		// If the body is not a JSON object, the exception is only printed and shareUrl keeps its
		// earlier value.
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(json);
			shareUrl  = jsonObj.optString("Location");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 同步到分享平台
	 */
	private void share(){
		// Builds the text for the selected sharing platforms: the post content followed by
		// shareUrl and the R.string.fentara_topic suffix, with the content cut so the two lengths
		// sum to at most 140. The link is measured with StringUtils.lengthOfQuanJiao, the content
		// with String.length(). Example: 150 characters of content and a link measuring 30 exceed
		// 140, so leftSize is 110 and the first 110 characters are kept.
		String title = postsTitleEt.getText().toString();
		String content = postsContentEt.getText().toString();
		String pcInfo = getString(R.string.fentara_topic);
		String url = shareUrl+pcInfo;
		int contentLength = content.length();
		int urlLength = StringUtils.lengthOfQuanJiao(url);
		if(contentLength+urlLength>140){
			int leftSize = 140-urlLength;
			content = content.substring(0, leftSize);
		}
		String shareContent = content+url;
		
		
		AsynToPlatformUtil.asynToPlat(this, shareContent,title, shareUrl, shareContent);
	}
	
	/**
	 * 在输入框末尾追加表情占位符，并返回带表情图片的文本
	 */
	private SpannableString getsBuilder(EditText editText, int drawableId) {
		// Appends the "[smile]" placeholder to the field, then copies the field's whole text into
		// a new SpannableString and attaches an ImageSpan built from drawableId, sized to the
		// drawable's intrinsic bounds.
		editText.append("[smile]");
		SpannableString spannableString = new SpannableString(editText.getText().toString());
		Drawable drawable = getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), editText.getText().length(),
				editText.getText().length() + "[smile]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews(){
		
		// Runs in onCreate and again in every onResume, looking up the views afresh and
		// reattaching every listener. Share views come first because the input listeners below
		// hide shareMenu, and the expression setup provides expressionLayout.
		initShareViews();//初始化分享视图
		
		initPhotoViews(); // 初始化图片框
		
		initExpressionViews();//初始化表情视图
		
		sendTypeTextTv = (TextView)findViewById(R.id.sendTypeTextTv);
		
		
		//隐藏按钮
		hideBtn = (ImageButton)findViewById(R.id.hideBtn);
		hideBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cloaseAllModule();
				
			}
		});
		
		//返回按钮
		backBtn = (ImageButton)findViewById(R.id.backBtn);
		backBtn.setOnClickListener(onClickListener);
		
		
		sendText = (TextView)findViewById(R.id.send_text);
		
		//发送按钮
		sendBtn = (LinearLayout)findViewById(R.id.sendBtn);
		sendBtn.setOnClickListener(onClickListener);
		
		//帖子标题输入框
		postsTitleEt = (EditText)findViewById(R.id.titleEt);
		// Touching the title hides the share, photo and emoticon panels and shows the hide button;
		// returning false lets the field still take focus and place the cursor.
		postsTitleEt.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				shareMenu.setVisibility(View.GONE);
				photoMenu.setVisibility(View.GONE);
				expressionLayout.setVisibility(View.GONE);
				hideBtn.setVisibility(View.VISIBLE);
				return false;
			}
		});
		postsTitleEt.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				shareMenu.setVisibility(View.GONE);
				photoMenu.setVisibility(View.GONE);
				expressionLayout.setVisibility(View.GONE);
				hideBtn.setVisibility(View.VISIBLE);
				return false;
			}
		});
		
		
		//帖子内容输入框
		postsContentEt =(ImageEditText)findViewById(R.id.contentEt);
		// Both a click listener and a touch listener close the panels; the touch one returns false
		// so normal editing still happens.
		postsContentEt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareMenu.setVisibility(View.GONE);
				photoMenu.setVisibility(View.GONE);
				hideBtn.setVisibility(View.VISIBLE);
				expressionLayout.setVisibility(View.GONE);
			
			}

			
		});
		postsContentEt.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				shareMenu.setVisibility(View.GONE);
				photoMenu.setVisibility(View.GONE);
				hideBtn.setVisibility(View.VISIBLE);
				expressionLayout.setVisibility(View.GONE);
			
				return false;
			}

			
			
		});
		//根据sendType动态设置用户呈现的Text 例如，回复帖子、发表帖子、回复XXX
		if(sendType==TYPE_REPLY_POSTS){
			// Because initViews runs again in onResume, after initIntent, this plain title
			// replaces the prefixed title that initTypeReplyPostsState set for TYPE_REPLY_POSTS.
			sendText.setText("回帖");	
			postsTitleEt.setText(posts.getTitle());
		}

		
		//有help提示的布局
		inputHelpView = (ResizeLayout)findViewById(R.id.inputHelpView);
	}
	

	/**
	 * 回复楼主
	 */
	private void replyFloor() {
		
		// Replies to one floor. The dialog is shown on the UI thread, then a worker uploads each
		// photo in order, checking stopSendThread before each. It then posts message, replyToId
		// (set to floorId) and agent to Interface.BBS_REPLY plus the post id.
		showSendDialog("正在回复,请稍候...");
		
		new Thread(new Runnable() {
			public void run() {
				try{
					//传递的值
					//message	评论的内容
					//replyToId (楼层的ID号)
					//agent	发帖和评论的来源
					String contentUrl = Interface.BBS_REPLY+posts.getId();
					List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
					
					for(int i=0; i<imgPathList.size(); i++){//上传图片
						
						if(stopSendThread){//发贴过程中，点击取消
						    	stopSendThread=false;
						    	return;
						    }
						
						String imgUrl = uploadImageFile(imgPathList.get(i));
						imgUrlList.add(imgUrl);
						sendTopicHandler.sendEmptyMessage(i);//更改PD进度
					}
					
					
					if(stopSendThread){//发贴过程中，点击取消
				    	stopSendThread=false;//如果暂停，则为false，下次提交的时候可以正常提交
				    	
				    	return;
				    }else{
				    	
						String message = postsContentEt.getText().toString();//评论内容
				    	// Example: content "hi" with URLs a and b becomes
				    	// "hi\n[img]a[/img][img]b[/img]"; only the first tag is preceded by a
				    	// newline, so the images follow the text on a new line.
				    	for(int i=0; i<imgUrlList.size(); i++){
				    		if(i==0){
								message = message+"\n[img]"+imgUrlList.get(i)+"[/img]";
							}else{
								message = message+"[img]"+imgUrlList.get(i)+"[/img]";
							}
				    	}
						valuePairs.add(new BasicNameValuePair("message", message));				
						valuePairs.add(new BasicNameValuePair("replyToId", floorId));
						valuePairs.add(new BasicNameValuePair("agent", Env.POST_SOURCE));
						uploadPostsContent(contentUrl, valuePairs);
						// imgPathList.size()+1 is greater than the photo count, so the handler
						// treats it as success.
						sendTopicHandler.sendEmptyMessage(imgPathList.size()+1);
				    }
					
					
				}catch(Exception e){
					// Upload failures have already sent -1 and shown a toast inside the upload
					// methods, so here the exception is only printed. Unlike sendPosts, replies
					// neither reset isSendPostSuccess nor clear the cache on failure.
					e.printStackTrace();
				}
				
			}

		}).start();
		
	}

	/**
	 * 回复帖子
	 */
	private void replyPosts() {
		
		// Same flow as replyFloor, but the form carries only message and agent, so the reply is
		// attached to the post itself rather than to a floor.
		showSendDialog("正在回复,请稍候...");
		
		new Thread(new Runnable() {
						public void run() {
							try{
								//传递的值
								//message	评论的内容
								//agent	发帖和评论的来源
								String contentUrl = Interface.BBS_REPLY+posts.getId();
								List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
								if(imgPathList != null){
									for(int i=0; i<imgPathList.size(); i++){//上传图片
								
										if(stopSendThread){//发贴过程中，点击取消
									    	stopSendThread=false;
									    	return;
									    }
								
										String imgUrl = uploadImageFile(imgPathList.get(i));
										imgUrlList.add(imgUrl);
										sendTopicHandler.sendEmptyMessage(i);//更改PD进度
									}
								}
								
								if(stopSendThread){//发贴过程中，点击取消
							    	stopSendThread=false;//如果暂停，则为false，下次提交的时候可以正常提交
							    	return;
							    	
							    }else{
							    	String message = postsContentEt.getText().toString();//评论内容
							    	// Image tags are appended in the same format as in replyFloor,
							    	// in the order the photos were uploaded.
							    	for(int i=0; i<imgUrlList.size(); i++){
							    		if(i==0){
											message = message+"\n[img]"+imgUrlList.get(i)+"[/img]";
										}else{
											message = message+"[img]"+imgUrlList.get(i)+"[/img]";
										}
							    	}
									valuePairs.add(new BasicNameValuePair("message", message));				
									valuePairs.add(new BasicNameValuePair("agent", Env.POST_SOURCE));
									uploadPostsContent(contentUrl, valuePairs);
									sendTopicHandler.sendEmptyMessage(imgPathList.size()+1);
							    }
								
							}catch(Exception e){
								e.printStackTrace();
							}
				
						}

		}).start();
		
	}

	/**
	 * 发表帖子
	 */
	private void sendPosts() {
		
		// Creates a new topic in the forum given by bbsId. Besides message and agent, the form
		// carries the title from the title field, read on the worker thread after the uploads
		// finish.
		showSendDialog("正在发表帖子,请稍候...");
		
		new Thread(new Runnable() {
			public void run() {
				try{
					String contentUrl = Interface.BBS_SEND_POSTS+bbsId;
					List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
					
					if(imgPathList != null){
					for(int i=0; i<imgPathList.size(); i++){//上传图片
					    
						if(stopSendThread){//发贴过程中，点击取消
					    	stopSendThread=false;
					    	return;
					    }
						
						String imgUrl = uploadImageFile(imgPathList.get(i));
						imgUrlList.add(imgUrl);
						sendTopicHandler.sendEmptyMessage(i);//更改PD进度
					}
				}
					
					
					if(stopSendThread){//发贴过程中，点击取消
				    	stopSendThread=false;//如果暂停，则为false，下次提交的时候可以正常提交
				    	return;
				    }else{
						valuePairs.add(new BasicNameValuePair("title", postsTitleEt.getText().toString()));
						String message = postsContentEt.getText().toString();//评论内容
				    	for(int i=0; i<imgUrlList.size(); i++){
				    		if(i==0){
								message = message+"\n[img]"+imgUrlList.get(i)+"[/img]";
							}else{
								message = message+"[img]"+imgUrlList.get(i)+"[/img]";
							}
				    	}
						valuePairs.add(new BasicNameValuePair("message", message));				
						valuePairs.add(new BasicNameValuePair("agent", Env.POST_SOURCE));
						uploadPostsContent(contentUrl, valuePairs);
						sendTopicHandler.sendEmptyMessage(imgPathList.size()+1);
				    }
				
				}catch(Exception e){
					// uploadPostsContent handles its own errors and rethrows them, so this catch sees
					// those as well as failures from image uploads and from building the request. Only new posts reset
					// isSendPostSuccess and clear cached images here.
					e.printStackTrace();
					AutoBbsPostListActivity.isSendPostSuccess = false;
					sendTopicHandler.sendEmptyMessage(-1);
					SimpleToast.show(AutoBbsPostActivity.this,"发贴失败,请重试!",Toast.LENGTH_SHORT);
					//此时删除掉缓存图片
					cleanCatchImage();
				}
				
			}

		}).start();
		
	}
	

	/** 打开照相机 */
	private void zhaoxiang() {
		
		
		// The eight-photo limit applies to both capture and gallery. The new file is named by the
		// current milliseconds under Env.userAvatar, and the result comes back with request code
		// 100.
		if(imgPathList.size()>=8){
			SimpleToast.show(this, "最多只能上传8张图片!",
					Toast.LENGTH_SHORT);
		}else{
			
			photoName = new Date().getTime()+"";
			Intent it = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			it.putExtra("autofocus", true);
			it.putExtra("fullScreen", false);
			fileUri = CropPhotoUtils.getOutputMediaFileUri(Env.userAvatar,photoName);
			it.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fileUri);
			startActivityForResult(it, 100);
			
		}

	}

	/**
	 * 从相册选择图片
	 */
	private void xiangce() {
		
		// The "album" suffix marks the cropped file for deletion by cleanCatchImage; the pick
		// result returns with request code 200.
		if(imgPathList.size()>=8){
			SimpleToast.show(this, "最多只能上传8张图片!",
					Toast.LENGTH_SHORT);
		}else{
			photoName = new Date().getTime()+"album";
			getLocalImage(200);
		}

	}

	/**
	 * Tries ACTION_PICK on the external image store first. If starting it throws, for example when
	 * no activity handles it, it falls back to ACTION_GET_CONTENT with the same request code; a
	 * second failure is only printed.
	 */
	private void getLocalImage(int intentMark) {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");

			startActivityForResult(intent, intentMark);
		} catch (Exception e) {
			try {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent, intentMark);
				e.printStackTrace();
			} catch (Exception el) {
				el.printStackTrace();
			}
		}

	}
	
	/**
	 * 同步到腾讯
	 */
	private void shareToTencent(){
		
		// When logged in, each tap toggles the saved selection and the tick icon. When not, the
		// platform is marked selected first and the login flow is started. The index 2 passed to
		// getPlatSelectState is the one initShareViews reads for this row.
		if(ShareService.isLoginTencent(this)){
			if(AsynToPlatformUtil.getPlatSelectState(this, 2)){
				AsynToPlatformUtil.unShareToTencent(this);
				shareToTencentIv.setImageResource(R.drawable.app_synchro_tag_unselected);
			}else{
				AsynToPlatformUtil.shareToTencent(this);
				shareToTencentIv.setImageResource(R.drawable.app_synchro_tag_selected);
			}
		}else{
			AsynToPlatformUtil.shareToTencent(this);
			ShareService.loginTencent(this);
		}
		
	}
	
	/**
	 * 同步到新浪
	 */
	private void shareToSina(){
		// Same toggle-or-login flow as shareToTencent, using index 1, which initShareViews also
		// uses for this row.
		if(ShareService.isLoginSina(this)){
			if(AsynToPlatformUtil.getPlatSelectState(this, 1)){
				AsynToPlatformUtil.unShareToSina(this);
				shareToSinaIv.setImageResource(R.drawable.app_synchro_tag_unselected);
			}else{
				AsynToPlatformUtil.shareToSina(this);
				shareToSinaIv.setImageResource(R.drawable.app_synchro_tag_selected);
			}
		}else{
			AsynToPlatformUtil.shareToSina(this);
			ShareService.loginSina(this);
		}
	}
	
	
	/**
	 * 同步到空间
	 */
	private void shareToQZONE(){
		// Same toggle-or-login flow as shareToTencent, using index 3, which initShareViews also
		// uses for this row.
		if(ShareService.isLoginQzone(this)){
			if(AsynToPlatformUtil.getPlatSelectState(this, 3)){
				AsynToPlatformUtil.unShareToQZONE(this);
				shareToQZONEIv.setImageResource(R.drawable.app_synchro_tag_unselected);
			}else{
				AsynToPlatformUtil.shareToQZONE(this);
				shareToQZONEIv.setImageResource(R.drawable.app_synchro_tag_selected);
			}
		}else{
			AsynToPlatformUtil.shareToQZONE(this);
			ShareService.loginQZONE(this);
		}
	}
	
	
	/**
	 * 打开选择图片模块
	 */
	private void openPhotoMenu() {
		// Opens the chooser dialog rather than the inline photoMenu panel, hiding the other panels
		// and the keyboard around it.
		shareMenu.setVisibility(View.GONE);
		expressionLayout.setVisibility(View.GONE);
		hideBtn.setVisibility(View.VISIBLE);
		selectePhotoDialog();
		//让软键盘隐藏
		closeSoftInput();
	}

	/**
	 * 让软件盘隐藏
	 */
	private void closeSoftInput() {
		// Uses the content field's window token; both fields belong to this activity's window, so
		// the keyboard is hidden whichever of them has focus.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(postsContentEt.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	
	/**
	 * 打开表情选择模块
	 */
	private void openExpressionMenu() {
		// Shows the emoticon grid in place of the share and photo panels, and hides the keyboard.
		shareMenu.setVisibility(View.GONE);
		photoMenu.setVisibility(View.GONE);
		hideBtn.setVisibility(View.VISIBLE);
		expressionLayout.setVisibility(View.VISIBLE);
		//让软键盘隐藏
		closeSoftInput();
		
	}
	
	
	/**
	 * 关闭所的的menu
	 */
	private void cloaseAllModule() {
		// Resets the bottom area to its default: only the share menu is visible, the hide button
		// is gone, and the keyboard is closed.
		expressionLayout.setVisibility(View.GONE);
		photoMenu.setVisibility(View.GONE);
		hideBtn.setVisibility(View.GONE);
		shareMenu.setVisibility(View.VISIBLE);
		closeSoftInput();
	}

	/**
	 * 初始化图片添加按钮相关视图
	 */
	private void initPhotoViews() {
		// The gallery's item click does nothing, so a photo is removed only through its own delete
		// icon.
		addImgLayout = (LinearLayout) findViewById(R.id.addImgLayout);
		addImgLayout.setOnClickListener(onClickListener);
		photoListGallery = (Gallery) findViewById(R.id.photoGallery);
		photoListGallery.setAdapter(photoGalleryAdapter);
		photoListGallery
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
		addPhotoBtn = (ImageButton) findViewById(R.id.addPhotoBtn);
		addPhotoBtn.setOnClickListener(onClickListener);
		initPhotoMenuViews();
	}
	
	
	/**
	 * 初始化表情按钮相关视图
	 */
	private void initExpressionSelectViews() {
		// Rebuilds the drawable-id-to-text map on each call. A grid click appends the text for the
		// tapped icon, re-parses the whole content through SmileyParser and sets it back, then
		// moves the cursor to the end because setText resets the selection.
		expressionLayout = (LinearLayout) findViewById(R.id.expressionLayout);
		expressionGv = (GridView)findViewById(R.id.expressionGv);
		expressionGv.setAdapter(expressionAdapter);
		// The i-th string pairs with the i-th drawable; an array shorter than expressions would
		// throw in the loop below.
		expressionNames = getResources().getStringArray(R.array.default_smiley_texts);
		int length = expressions.length;
		emotionMap = new HashMap<Integer, String>(length);
		for(int i=0;i<length;i++){
			emotionMap.put(expressions[i], expressionNames[i]);
		}
		expressionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long int1) {
				String text = emotionMap.get(expressions[position]);
				
				SmileyParser parser = new SmileyParser(AutoBbsPostActivity.this);
				postsContentEt.append(text);
				postsContentEt.setText(parser.replace(postsContentEt.getText()));
				int cursor = postsContentEt.getText().length();
				postsContentEt.setSelection(cursor);
				
			}
		});
		
	}
	
	
	/**
	 * 应对adapter
	 */
	private BaseAdapter expressionAdapter = new BaseAdapter(){

		@Override
		public int getCount() {
			
			return expressions.length;
		}

		@Override
		public Object getItem(int arg0) {
			
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			
			return 0;
		}

		@Override
		public View getView(int position,  View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call instead of reusing convertView; the grid has
			// only expressions.length items.
			View view = LayoutInflater.from(AutoBbsPostActivity.this).inflate(R.layout.autobbs_post_expression_item,null);
			ImageView expressionIv = (ImageView)view.findViewById(R.id.expressionIv);
			expressionIv.setImageResource(expressions[position]);
			return view;
		}
		
	};

	/**
	 * 初始化图片添加菜单按钮相关视图
	 */
	private void initPhotoMenuViews() {
		// The buttons are found locally and only get listeners; menuOnClickListener routes them by
		// id.
		photoMenu = (LinearLayout) findViewById(R.id.photoMenu);
		Button photographBtn = (Button) findViewById(R.id.photographBtn);
		Button albumBtn = (Button) findViewById(R.id.albumBtn);
		Button cancelBtn = (Button) findViewById(R.id.cancelBtn);

		photographBtn.setOnClickListener(menuOnClickListener);
		albumBtn.setOnClickListener(menuOnClickListener);
		cancelBtn.setOnClickListener(menuOnClickListener);

	}

	/**
	 * 初始化分享视图
	 */
	private void initShareViews() {
		// When a platform is logged in, sets its login icon and tick from stored state; otherwise
		// the layout's default images stay. Indices 1, 2 and 3 select the stored flag and must
		// match those used by shareToSina, shareToTencent and shareToQZONE.
		shareMenu = (LinearLayout) findViewById(R.id.shareMenu);
		shareToTencentLayout = (LinearLayout) findViewById(R.id.shareToTencentLayout);
		loginToTencentIv = (ImageView) findViewById(R.id.loginToTencentIv);
		shareToTencentIv = (ImageView) findViewById(R.id.shareToTencentIv);

		shareToSinaLayout = (LinearLayout) findViewById(R.id.shareToSinaLayout);
		loginToSinaIv = (ImageView) findViewById(R.id.loginToSinaIv);
		shareToSinaIv = (ImageView) findViewById(R.id.shareToSinaIv);

		shareToQZONELayout = (LinearLayout) findViewById(R.id.shareToQZONELayout);
		loginToQZONEIv = (ImageView) findViewById(R.id.loginToQZONEIv);
		shareToQZONEIv = (ImageView) findViewById(R.id.shareToQZONEIv);

		if (ShareService.isLoginTencent(this)) {
			loginToTencentIv.setImageResource(R.drawable.app_synchro_to_tencent_weibo_login);
			if (AsynToPlatformUtil.getPlatSelectState(this, 2)) {
				shareToTencentIv.setImageResource(R.drawable.app_synchro_tag_selected);
			}
		}

		if (ShareService.isLoginSina(this)) {
			loginToSinaIv.setImageResource(R.drawable.app_synchro_to_sina_login);
			if (AsynToPlatformUtil.getPlatSelectState(this, 1)) {
				shareToSinaIv.setImageResource(R.drawable.app_synchro_tag_selected);
			}
		}

		if (ShareService.isLoginQzone(this)) {
			loginToQZONEIv.setImageResource(R.drawable.app_synchro_to_tencent_qzone_login);
			if (AsynToPlatformUtil.getPlatSelectState(this, 3)) {
				shareToQZONEIv.setImageResource(R.drawable.app_synchro_tag_selected);
			}
		}

		shareToTencentLayout.setOnClickListener(onClickListener);
		shareToSinaLayout.setOnClickListener(onClickListener);
		shareToQZONELayout.setOnClickListener(onClickListener);
	}
	
	/**
	 * 回复贴子,控制分享视图
	 */
	private void initTypeReplyFloorState() {
		// Example: a floorNum of "5" gives the label "回复5楼". The post title is shown but the field
		// is disabled, and posts must already be read from the intent.
		String tablText = "回复"+floorNum+"楼";
		sendTypeTextTv.setText(tablText);
		String title = posts.getTitle().toString();
		sendText.setText("回帖");	
		postsTitleEt.setText(title);		

		postsTitleEt.setEnabled(false);
	}
	
	/**
	 * 回复帖子(回复楼主、回复短消息)
	 */
	private void initTypeReplyPostsState(int sendType) {
		// Only TYPE_REPLY_POSTS and TYPE_REPLY_COMMENT are handled; any other type leaves both the
		// label and the title empty. The title field is disabled in every case.
		String sendTypeText = "";
		String title = "";
		switch(sendType){
		case TYPE_REPLY_POSTS:
			sendTypeText  = "回复楼主";
			title = "回复帖子:"+posts.getTitle().toString();
			break;
		case TYPE_REPLY_COMMENT:
			sendTypeText ="回复短消息";
			title = posts.getTitle().toString();
			break;
		}
		sendTypeTextTv.setText(sendTypeText);
		postsTitleEt.setText(title);
		postsTitleEt.setEnabled(false);
	}
	

	/**
	 * 初始化获取的数据
	 */
	private void initIntent() {
		
		// Requires an extras bundle with "sendType". A new topic also needs "bbsId", replies need
		// a serialized "posts", and floor replies also need "floorId" and "floorNum". It writes
		// into views, so it must follow initViews.
		Intent intent = getIntent();
		sendType = intent.getExtras().getInt("sendType");
		
		if(sendType==TYPE_SNED){
			bbsId = intent.getExtras().getString("bbsId");
		}else if(sendType==TYPE_REPLY_POSTS||sendType==TYPE_REPLY_COMMENT){
			posts = (Posts)intent.getSerializableExtra("posts");
			initTypeReplyPostsState(sendType);
		}else if(sendType==TYPE_REPLY_FLOOR){
			floorId = intent.getStringExtra("floorId");
			floorNum = intent.getStringExtra("floorNum");
			posts = (Posts)intent.getSerializableExtra("posts");
			initTypeReplyFloorState();
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Applies skins to the banner, back and send buttons, runs initViews before initIntent,
		// and then focuses the title for a new topic or the content for any reply.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autobbs_post);
		SkinUtils.setTopBannerSkin(this, (RelativeLayout)findViewById(R.id.bbs_send_posts_banner), "app_top_banner_layout_bg2.png");
		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
	    SkinUtils.setSkin4Src(getApplicationContext(), backBtn, "app_back.png");
	    SkinUtils.setSkin(this, (LinearLayout)findViewById(R.id.sendBtn), "bbs_sendposts_bg.png");
	    imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inflater = getLayoutInflater();
		
		initViews();//初始化视图
		
		initIntent();//初始化任务类型
		if(sendType==TYPE_SNED){
			postsTitleEt.setFocusable(true);  
			postsTitleEt.requestFocus();
		}else{
			postsContentEt.setFocusable(true);  
			postsContentEt.requestFocus(); 
		}
		
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request 100 is the camera: on success the shot is found through CropPhotoUtils and sent
		// to cropping. Request 200 is the gallery. Request 2 is the crop result, which adds the
		// photo. A cancelled camera or an empty intent is ignored.
		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) { // 图片采集成功
				Uri uri = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir()
						.getPath()
						+ File.separator
						+ CropPhotoUtils.getPhotoFileName()));
				String imgPath = CropPhotoUtils.getUriString(this, uri);
				startPhotoCrop(uri, imgPath, 2);

			}

		} else if (requestCode == 200) {
			if (intent != null) {
				readLocalImage(intent);
			}
		} else if (requestCode == 2 && intent != null) {
			readCropImage(intent);
		}

	}

	/**
	 * 读取图库的图片
	 * 
	 * @param data
	 */
	private void readLocalImage(Intent data) {
		// The picked Uri goes straight to cropping, with the path argument left null for gallery
		// picks.
		if(data==null){
			return;
		}
		Uri uri = data.getData();
		String imgPath = null;
		
		if(uri!=null){
			startPhotoCrop(uri, imgPath,2);
		}

	}

	/**
	 * 从图库选择的图片的再次处理后
	 */
	private void readCropImage(Intent intent) {
		// The saved path is rebuilt from Env.userAvatar and photoName plus ".jpg", matching the
		// path and name extras given to the crop activity. Adding a photo swaps the large add area
		// for the gallery and the small add button.
		if (intent != null) {
			Uri imgUri = intent.getParcelableExtra("crop_image_uri");
			Bitmap bitmap = CropPhotoUtils.getBitmap(this, imgUri);
			BitmapDrawable drawable = new BitmapDrawable(getResources(),bitmap);
			if(bitmap!=null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				
				try {
					baos.toByteArray();
					baos.flush();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}		
			
			}
			
			addImgLayout.setVisibility(View.GONE);
			imgPathList.add(Env.userAvatar.getAbsolutePath()
					+ File.separator + photoName + ".jpg");
			photoListGallery.setVisibility(View.VISIBLE);
			addPhotoBtn.setVisibility(View.VISIBLE);
			photoGalleryAdapter.notifyDataSetChanged();
			
		}
	}

	 
	/**
	 * 图片截取
	 */
	private void startPhotoCrop(Uri uri,String imgPath,int requestCode){
		// Prepares the source through CropPhotoUtils.preCrop, then starts the crop action with the
		// source Uri, the output directory and photoName as the output name. The result returns
		// with requestCode, which the callers pass as 2.
		CropPhotoUtils.preCrop(this, uri, imgPath);
		Intent it = new Intent("android.intent.action.CROP");
		it.putExtra("image_uri",uri);
		it.putExtra("path", Env.userAvatar.getPath());
		it.putExtra("name", photoName);
		it.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
		startActivityForResult(it, requestCode);
	}
	
	
	/**
	 * 隐藏软键盘后延时关闭页面
	 */
	private void hideSoft(){
		// Hides the keyboard, then after 300 ms deletes the album cache files and finishes with
		// the right fade-out animation.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				//清除缓存图片
				cleanCatchImage();
				AutoBbsPostActivity.this.finish();
				overridePendingTransition(0, R.anim.right_fade_out);
			}
		}, 300);
	}
	
	
	/**
	 * 用户点击回退按钮时，需要提示用户
	 */
	private void quitPostPage() {
		// Asks for confirmation only when both title and content hold text; for example, a typed
		// title with empty content exits at once. The back button and the back key both end up
		// here.
		if(postsTitleEt!=null&&postsContentEt!=null ){
			String title = postsTitleEt.getText().toString();
			String content = postsContentEt.getText().toString();
			if(title!=null&&content!=null&&!title.equals("")&&!content.equals(""))
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);  
				builder.setTitle("退出后将丢失所编辑的内容，确定退出吗？")  
				.setPositiveButton("确认",new DialogInterface.OnClickListener() {
		
					public void onClick(DialogInterface dialog, int which) {
						hideSoft();
					}			
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			    
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
		        });
		        builder.create().show();
			}else{
				hideSoft();
			}
		}
	
	}
	
	
	@Override
	public void onBackPressed() {
		quitPostPage();
	}
	

	@Override
	protected void onPause() {
		// The analytics pause is skipped for TYPE_REPLY_COMMENT; onResume reports a page only for
		// new topics and post replies.
		super.onPause();
		if(sendType!=TYPE_REPLY_COMMENT){
			Mofang.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		// Calls initViews again on every resume, which re-finds views, reattaches listeners and
		// rebuilds the emoticon map.
		super.onResume();
    	position = 0;
		initViews();
		if(sendType==TYPE_SNED){
			Mofang.onResume(this, "论坛-发帖页");
		}else if(sendType==TYPE_REPLY_POSTS){
			Mofang.onResume(this, "论坛-回帖页");
		}
	}
	

	@Override
	protected void onStop() {
		// Calls the base class's isHideSoftInput(true) before the normal stop handling.
		isHideSoftInput(true);
		super.onStop();
	}



}
