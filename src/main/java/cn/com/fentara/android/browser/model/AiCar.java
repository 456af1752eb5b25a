/*
 * Carries a response's total, message, status and list of SerialsEntity items as a Parcelable.
 * writeToParcel writes total, msg, status and then the serials as an array. The protected
 * constructor reads them back in that same order, so the two must change together. CREATOR
 * rebuilds instances from a Parcel through that constructor.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AiCar implements Parcelable {

	private int total;
	private String msg;
	private int status;
	private List<SerialsEntity> serials;

	protected AiCar(Parcel in) {
		total = in.readInt();
		msg = in.readString();
		status = in.readInt();
		serials = new ArrayList<>();
		// Reads the serials array with this class's class loader and casts each element back to
		// SerialsEntity, keeping the written order; an empty written list comes back as an empty
		// list.
		Parcelable[] objects =	in.readParcelableArray(getClass().getClassLoader());
		for (Parcelable object : objects) {
			serials.add((SerialsEntity)object);
		}
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSerials(List<SerialsEntity> serials) {
		this.serials = serials;
	}

	public int getTotal() {
		return total;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public List<SerialsEntity> getSerials() {
		return serials;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.total);
		dest.writeString(this.msg);
		dest.writeInt(this.status);
		// writeParcelableArray takes an array, so the list is first copied into an array of the
		// same length.
		Parcelable[] objects =  new Parcelable[serials.size()];
		for (int i = 0; i <serials.size() ; i++) {
			objects[i] = serials.get(i);
		}
		dest.writeParcelableArray(objects,flags);
	}

	public static final Creator<AiCar> CREATOR = new Creator<AiCar>() {
		@Override
		public AiCar createFromParcel(Parcel in) {
			return new AiCar(in);
		}

		@Override
		public AiCar[] newArray(int size) {
			return new AiCar[size];
		}
	};
}
