/*
 * Carries one sale model's int id and String name across an Android Parcel: writeToParcel writes
 * id then name, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads them back in that same order.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car model on sale in a serial (SerialsEntity.saleModels): its id and name. Parcelable because
 * SerialsEntity writes its models with writeParcelableArray.
 */
public class SaleModelsEntity implements Parcelable {

    private int id;
    private String name;

    public SaleModelsEntity() {
    }

    /**
     * Reads int then string, mirroring writeToParcel; changing the order or type on one side only
     * would misread every later field.
     */
    protected SaleModelsEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Android finds this static field by name to recreate instances and arrays from a parcel.
     */
    public static final Creator<SaleModelsEntity> CREATOR = new Creator<SaleModelsEntity>() {
        @Override
        public SaleModelsEntity createFromParcel(Parcel source) {
            return new SaleModelsEntity(source);
        }

        @Override
        public SaleModelsEntity[] newArray(int size) {
            return new SaleModelsEntity[size];
        }
    };
}
