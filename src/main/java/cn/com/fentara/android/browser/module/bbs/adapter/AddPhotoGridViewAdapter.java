/*
 * Adapts a list of photo path strings to a draggable DynamicGridView, giving each cell an image
 * and a delete button. Item ids come from mIdMap, which records each string's index when the list
 * is supplied. Because of this, an id follows its photo after reorderElements or swapElements
 * rearranges the list in place. Deleting is not done here: the delete button posts a PhotoDelEvent
 * on the event bus carrying this adapter's type and the cell's position.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.event.PhotoDelEvent;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.widget.dragwidget.DraggableAdapter;
import cn.com.fentara.android.common.widget.dragwidget.DynamicGridView;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class AddPhotoGridViewAdapter extends BaseAdapter implements DraggableAdapter {
	@SuppressWarnings("unused")
	private static final String TAG = AddPhotoGridViewAdapter.class.getSimpleName();

	protected final int INVALID_ID = -1;

	private Context context;

	private List<String> photoList = null;

	/**
	 * Maps each photo string to the index it had when the list was given. With duplicate strings
	 * the later index wins, and resetPhotoList adds to this map without clearing older entries.
	 */
	HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

	private DynamicGridView mGridView = null;

	public class Holder {
		ImageView image;
		ImageView del;
	}

	private int type = -1;

	public AddPhotoGridViewAdapter(Context context,
								   DynamicGridView mGridView,
								   List<String> photoList,
								   int type) {
		super();
		this.context = context;
		this.mGridView = mGridView;
		this.photoList = photoList;
		this.type = type;
		for (int i = 0; i < photoList.size(); i++)
			mIdMap.put(photoList.get(i), i);
	}
	
	public List<String> getPhotos(){
		return photoList;
	}
	
	public void resetPhotoList(List<String> photoList) {
		this.photoList = photoList;
		for (int i = 0; i < photoList.size(); i++)
			mIdMap.put(photoList.get(i), i);
	}


	@Override
	public int getCount() {
		return photoList != null ? photoList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return photoList != null && !photoList.isEmpty() ? photoList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Bounds are checked against the list's size.
		if (position < 0 || position >= getCount()) {
			return INVALID_ID;
		}
		String item = (String) getItem(position);
		return mIdMap.get(item);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.add_photo_board_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.add_photo_board_item_image);
			holder.del = (ImageView) convertView.findViewById(R.id.add_photo_board_item_del);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			// A recycled cell's old bitmap is cleared, and the path is then stored as the image's
			// tag. This adapter itself sets no new image.
			holder.image.setImageBitmap(null);
		}

		String url = photoList.get(position);
		holder.image.setTag(url);

		holder.del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is captured when the cell is bound, so the event carries the index
				// the photo had at that time.
				BusProvider.getEventBusInstance().post(new PhotoDelEvent(type, position));
			}
		});

		return convertView;
	}

	// Moves the item at originalPosition to newPosition, shifting the items in between
	@Override
	public void reorderElements(int originalPosition, int newPosition) {
		// Each element from newPosition toward originalPosition shifts one step, and the moved
		// item fills newPosition. For example, with [A,B,C,D], moving 3 to 1 gives [A,D,B,C] and
		// moving 1 to 3 gives [A,C,D,B].
		final List<String> requests = this.photoList;
		String previousRequest = requests.get(originalPosition);
		int step;
		if (newPosition < originalPosition) {
			step = 1;
		} else {
			step = -1;
		}
		int end = originalPosition + step;
		for (int i = newPosition; i != end; i += step) {
			String tempRequest = requests.get(i);
			requests.set(i, previousRequest);
			previousRequest = tempRequest;
		}
		notifyDataSetChanged();
	}

	@Override
	public void swapElements(int itemPosition, int dragOverPosition) {
		final List<String> requests = this.photoList;
		final String tempRequest = requests.get(itemPosition);
		requests.set(itemPosition, requests.get(dragOverPosition));
		requests.set(dragOverPosition, tempRequest);
		notifyDataSetChanged();
	}
}
