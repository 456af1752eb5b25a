package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;

public  class DialogBbsUtils {
	private static BbsNormalDialog alertDialog;
	
	/**
	 * Every call builds a new dialog from its own context and arguments. Back and outside taps
	 * never cancel it.
	 */
	public static BbsNormalDialog createDialog(Context context,String msg,String firstBtn,android.content.DialogInterface.OnClickListener onClickListener,String threeBtn, 
			android.content.DialogInterface.OnClickListener onThreeBtnClickListener,
			String secondBtn,android.content.DialogInterface.OnClickListener onSecondBtnClickListener) {
		alertDialog = null;
		if(alertDialog == null){
			alertDialog = new BbsNormalDialog.Builder(context).setMessage(msg)
					.setPositiveButton(firstBtn, onClickListener)
					.setNegativeButton(secondBtn, onSecondBtnClickListener)
					.setThreeButton(threeBtn, onThreeBtnClickListener).create();
		}
		alertDialog.setCancelable(false);
		alertDialog.show();
		return alertDialog;
	}
}
