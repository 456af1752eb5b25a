/*
 * A plain holder pairing a total count with a list of SearchGuessItemModel entries. The count is
 * stored on its own and is never computed from the list, so the two can differ.
 */
package cn.com.fentara.android.browser.module.search;

import java.util.List;

public class SearchGuessModel {
	private int serialTotal;
	
	private List<SearchGuessItemModel> serials;

	public SearchGuessModel(){}
	
	public SearchGuessModel(int serialTotal ,List<SearchGuessItemModel> serials){
		this.serialTotal=serialTotal;
		this.serials=serials;
	}

	public int getSerialTotal() {
		return serialTotal;
	}

	public void setSerialTotal(int serialTotal) {
		this.serialTotal = serialTotal;
	}

	public List<SearchGuessItemModel> getSerials() {
		return serials;
	}

	public void setSerials(List<SearchGuessItemModel> serials) {
		this.serials = serials;
	}

}
