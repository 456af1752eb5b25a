/*
 * Data holder for one car series entry: id, kind, name, prices, a new-car flag, a model count, two
 * photo addresses and the list of its models. Every scalar value is stored as text, including
 * hasNewCar and modelTotal, so callers convert them themselves. toString prints all fields for
 * logging.
 */
package cn.com.fentara.android.browser.model.result;

import java.util.List;

public class DataItems{
    private String id;
    private String kind;
    private String hasNewCar;
    private String modelTotal;
    private String name;
    private String prices;
    private String photo;
    private String photo_180x135;
    /**
     * Null until setModels runs. Both the getter and the setter pass the same list reference, so
     * changes a caller makes to that list are seen through this object.
     */
    private List<DataItemsModel> models;
    
    public String getHasNewCar() {
        return hasNewCar;
    }
    public void setHasNewCar(String hasNewCar) {
        this.hasNewCar = hasNewCar;
    }
    
    public String getPhoto_180x135() {
        return photo_180x135;
    }
    
    public void setPhoto_180x135(String photo_180x135) {
        this.photo_180x135 = photo_180x135;
    }
    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getModelTotal() {
        return modelTotal;
    }
    public void setModelTotal(String modelTotal) {
        this.modelTotal = modelTotal;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPrices() {
        return prices;
    }
    public void setPrices(String prices) {
        this.prices = prices;
    }
    
    public String getKind() {
        return kind;
    }
    
    public void setKind(String kind) {
        this.kind = kind;
    }
    
    public List<DataItemsModel> getModels() {
        return models;
    }
    
    public void setModels(List<DataItemsModel> models) {
        this.models = models;
    }
    
    public String getPhoto() {
        return photo;
    }
    
    public void setPhoto(String photo) {
        this.photo = photo;
    }

	@Override
	public String toString() {
		// The models list is printed through its own toString, which prints each element in turn.
		// A null field is printed as "null" by string concatenation rather than throwing.
		return "DataItems [id=" + id + ", kind=" + kind + ", hasNewCar="
				+ hasNewCar + ", modelTotal=" + modelTotal + ", name=" + name
				+ ", prices=" + prices + ", photo=" + photo
				+ ", photo_180x135=" + photo_180x135 + ", models=" + models
				+ "]";
	}
}
