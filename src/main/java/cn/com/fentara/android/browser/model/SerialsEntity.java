/*
 * Carries one car series between Android components as a Parcelable: its name, id, sale status,
 * price and link text, seven double scores, comment tags and a list of SaleModelsEntity objects.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and CREATOR uses
 * that constructor to rebuild objects. Equality and hashing use serialId alone, so two objects
 * with the same id match in sets and maps whatever their other fields hold. getIds turns the sale
 * models into a list of id strings.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SerialsEntity implements Parcelable {
    /**
     * Stored and parcelled as a double, though setModelDiscount accepts only an int.
     */
    private double modelDiscount;
    private double rankScore;
    private double averageScore;

    public void setSaleModels(List<SaleModelsEntity> saleModels) {
        this.saleModels = saleModels;
    } 

    private double averagePowerScore;
    private double averageComfortableScore;
    private double averageConfigurationScore;
    private double averageSpaceScore;

    private String baiPic;
    private String serialName;
    private int serialId;
    private int sellStatus;
    private String price;
    private String saleText;
    private String appearFullviewLink;
    private String fullviewLink;
    private String advantage;
    private String match;
    private List<SaleModelsEntity> saleModels;
    /**
     * Capitalised field, reached through setCommentTags and getCommentTags.
     */
    private List<String> CommentTags;

    public void setBaiPic(String baiPic) {
        this.baiPic = baiPic;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public void setAppearFullviewLink(String appearFullviewLink) {
        this.appearFullviewLink = appearFullviewLink;
    }

    public void setFullviewLink(String fullviewLink) {
        this.fullviewLink = fullviewLink;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    /**
     * The int argument widens to a double, so this setter stores only whole numbers.
     */
    public void setModelDiscount(int modelDiscount) {
        this.modelDiscount = modelDiscount;
    }

    public void setRankScore(double rankScore) {
        this.rankScore = rankScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public void setAveragePowerScore(double averagePowerScore) {
        this.averagePowerScore = averagePowerScore;
    }

    public void setAverageComfortableScore(double averageComfortableScore) {
        this.averageComfortableScore = averageComfortableScore;
    }

    public void setAverageConfigurationScore(double averageConfigurationScore) {
        this.averageConfigurationScore = averageConfigurationScore;
    }

    public void setAverageSpaceScore(double averageSpaceScore) {
        this.averageSpaceScore = averageSpaceScore;
    }

    public void setCommentTags(List<String> commentTags) {
        CommentTags = commentTags;
    }

    public String getBaiPic() {
        return baiPic;
    }

    public String getSerialName() {
        return serialName;
    }

    public int getSerialId() {
        return serialId;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleText() {
        return saleText;
    }

    public String getAppearFullviewLink() {
        return appearFullviewLink;
    }

    public String getFullviewLink() {
        return fullviewLink;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getMatch() {
        return match;
    }

    public double getModelDiscount() {
        return modelDiscount;
    }

    public double getRankScore() {
        return rankScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public double getAveragePowerScore() {
        return averagePowerScore;
    }

    public double getAverageComfortableScore() {
        return averageComfortableScore;
    }

    public double getAverageConfigurationScore() {
        return averageConfigurationScore;
    }

    public double getAverageSpaceScore() {
        return averageSpaceScore;
    }

    public List<SaleModelsEntity> getSaleModels() {
        return saleModels;
    }

    public List<String> getCommentTags() {
        return CommentTags;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<SerialsEntity> CREATOR = new Parcelable.Creator<SerialsEntity>(){
        @Override
        public SerialsEntity createFromParcel(Parcel source) {
            return new SerialsEntity(source);
        }

        @Override
        public SerialsEntity[] newArray(int size) {
            return new SerialsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor field for field. Moving one
        // write without its read shifts every later value; for example, serialId would be read
        // from sellStatus.
        dest.writeString(this.baiPic);
        dest.writeString(this.serialName);
        dest.writeInt(this.serialId);
        dest.writeInt(this.sellStatus);
        dest.writeString(this.price);
        dest.writeString(this.saleText);
        dest.writeString(this.appearFullviewLink);
        dest.writeString(this.fullviewLink);
        dest.writeString(this.advantage);
        dest.writeString(this.match);
        dest.writeDouble(this.modelDiscount);
        dest.writeDouble(this.rankScore);
        dest.writeDouble(this.averageScore);
        dest.writeDouble(this.averagePowerScore);
        dest.writeDouble(this.averageComfortableScore);
        dest.writeDouble(this.averageConfigurationScore);
        dest.writeDouble(this.averageSpaceScore);
        // A null list is written as a null marker, which createStringArrayList reads back as null.
        dest.writeStringList(this.CommentTags);

        // writeParcelableArray needs an array, so the list is copied element by element;
        // saleModels must be non-null at this point.
        Parcelable[] temp = new Parcelable[saleModels.size()];
        for(int i =0;i<saleModels.size();i++){
            temp[i]= saleModels.get(i);
        }
        dest.writeParcelableArray(temp, flags);
    }

    protected SerialsEntity(Parcel in) {
        this.baiPic = in.readString();
        this.serialName = in.readString();
        this.serialId = in.readInt();
        this.sellStatus = in.readInt();
        this.price = in.readString();
        this.saleText = in.readString();
        this.appearFullviewLink = in.readString();
        this.fullviewLink = in.readString();
        this.advantage = in.readString();
        this.match = in.readString();
        this.modelDiscount = in.readDouble();
        this.rankScore = in.readDouble();
        this.averageScore = in.readDouble();
        this.averagePowerScore = in.readDouble();
        this.averageComfortableScore = in.readDouble();
        this.averageConfigurationScore = in.readDouble();
        this.averageSpaceScore = in.readDouble();
        this.CommentTags = in.createStringArrayList();
        // After unparcelling, saleModels is always a fresh list holding the elements read back.
        saleModels = new ArrayList<SaleModelsEntity>();
        // This class's loader is used to find the class of each element, which is then cast back
        // to SaleModelsEntity.
        Parcelable[] temp = in.readParcelableArray(this.getClass().getClassLoader());
        for(Parcelable parcelable: temp){
            saleModels.add((SaleModelsEntity) parcelable);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only serialId is compared; for example, two objects with serialId 42 and different names
        // are equal.
        return o instanceof SerialsEntity && this.serialId ==((SerialsEntity) o).serialId;
    }

    @Override
    public int hashCode() {
        // Returning serialId keeps hashCode consistent with equals.
        return serialId;
    }
    
    /**
     * Returns the sale model ids as strings in list order; for example, ids 101 and 102 give
     * ["101", "102"]. It reads saleModels directly, so that list must be set.
     */
    public ArrayList<String> getIds(){
        ArrayList<String> result = new ArrayList<String>();
        for (SaleModelsEntity m: saleModels) {
            result.add(m.getId()+"");
        }
        return result;
    }

}
