/*
 * Keys a locally stored follow by an integer id and a Type value. It can be written to and rebuilt
 * from a Parcel, and it compares equal by those two fields. Writing and reading use the same
 * order, id first and then the type's ordinal, with -1 standing for a null type.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

//本地关注存储模型
public class LocalFocusModel implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel and to make arrays of them.
     */
    public static final Creator<LocalFocusModel> CREATOR = new Creator<LocalFocusModel>() {
        @Override
        public LocalFocusModel createFromParcel(Parcel in) {
            return new LocalFocusModel(in);
        }

        @Override
        public LocalFocusModel[] newArray(int size) {
            return new LocalFocusModel[size];
        }
    };
    public int id;
    public Type type;//类型

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalFocusModel that = (LocalFocusModel) o;
        // Two entries with the same id but different types are unequal, so AUTHOR 5 and IP 5 stay
        // separate in sets and maps.
        return id == that.id && type == that.type;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects always give equal hashes.
        return Objects.hash(id, type);
    }

    public LocalFocusModel() {
    }

    protected LocalFocusModel(Parcel in) {
        id = in.readInt();
        int tmpType = in.readInt();
        // Reads the ordinal back as an index into values(), so reordering the Type constants
        // changes which type an already-parcelled value maps to.
        type = tmpType == -1 ? null : Type.values()[tmpType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // -1 marks a missing type
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    /**
     * Its constant order is part of the parcel format through ordinal().
     */
    public enum Type {AUTHOR, IP, EXPERT}
}
