package cn.com.fentara.android.browser.module.personal;

/**
 * Deprecated and has no members; it exists only as a type.
 */
@Deprecated
public class PersonalService {
}
