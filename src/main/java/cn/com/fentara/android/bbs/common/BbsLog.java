package cn.com.fentara.android.bbs.common;

/**
 * Same thing as {@link cn.com.fentara.android.bbs.browser.service.upload.log.BbsLog}: this package's name for it (layouts and bbs code use this one).
 */
public class BbsLog extends cn.com.fentara.android.bbs.browser.service.upload.log.BbsLog {
}
