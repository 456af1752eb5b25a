package cn.com.fentara.android.bbs.common;

/**
 * Same thing as {@link cn.com.fentara.android.bbs.browser.service.upload.log.BbsPicLog}: this package's name for it (layouts and bbs code use this one).
 */
public class BbsPicLog extends cn.com.fentara.android.bbs.browser.service.upload.log.BbsPicLog {
}
