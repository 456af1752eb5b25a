/*
 * Adapts the activity's handleSelectHomePageCovers into a plain function that takes a list of
 * LocalMedia.
 */
package cn.com.fentara.android.personal.apply

import com.luck.picture.lib.entity.LocalMedia

private class HomePageCoversCallback(private val activity: ApplyTalentActivity) :
    (List<LocalMedia>) -> Unit {
    override fun invoke(medias: List<LocalMedia>) {
        activity.handleSelectHomePageCovers(medias)
    }
}
