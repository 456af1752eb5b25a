/*
 * Declares favourite operations: saving or cancelling one Collect, one id and type, or a list of
 * them; listing by type; checking by org id or by id and type; and synchro.
 */
package cn.com.fentara.android.browser.service.collect;

import java.util.List;

public interface CollectService {
	
	public void collect(Collect collect);
	
	public void collect(int collect_id,String collect_title, String collect_url, String collect_type);
	
	public void cancel(Collect collect);
	
	public void cancel(String collect_id, int collect_type);
	
	public List<Collect> getCollectList(int collect_type);
	
	public void collect(List<Collect> values);
	
	public void cancel(List<Collect> values);
	
	public boolean isCollect(int orgId);
	
	public boolean isCollect(String id, int type);
	
	public void synchro();

}
