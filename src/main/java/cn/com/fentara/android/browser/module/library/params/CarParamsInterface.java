/*
 * Declares callbacks taking a parameter group index and a list of model ids.
 */
package cn.com.fentara.android.browser.module.library.params;

import java.util.List;

public interface CarParamsInterface {
	
	public void onGroupChanged(int groupIndex);
	
	public void setModelParamGuide(List<String> modelIdList);

}
