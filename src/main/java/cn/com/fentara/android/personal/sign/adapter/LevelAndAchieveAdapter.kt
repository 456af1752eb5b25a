/*
 * Shows a single LevelAndAchieveView row holding a level picture and a success picture, or no row
 * when both are blank. setData or refreshData stores the two strings and triggers a full redraw,
 * and binding passes the stored pair to the view.
 */
package cn.com.fentara.android.personal.sign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView

class LevelAndAchieveAdapter : RecyclerView.Adapter<LevelAndAchieveAdapter.LevelAndAchieveViewHolder>() {

    /**
     * Null input is stored as an empty string, so both fields are never null and blank means
     * absent.
     */
    private var mLevelPic: String = ""
    private var mSuccessPic: String = ""
    fun setData(levelPic: String?, successPic: String?) {
        mLevelPic = levelPic ?: ""
        mSuccessPic = successPic ?: ""
        // A full refresh is used because the item count itself can switch between 0 and 1.
        notifyDataSetChanged()
    }

    /** pics holds the level picture first, then the success picture. */
    fun refreshData(pics: List<String>) = setData(pics.getOrNull(0), pics.getOrNull(1))

    override fun getItemCount(): Int {
        // One row if either picture is non-blank. For example, ("", " ") gives 0 and ("", "a")
        // gives 1.
        return if (listOfNotNull(mLevelPic, mSuccessPic).any { it.isNotBlank() }) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelAndAchieveViewHolder {
        val fLevelAndAchieveView = LevelAndAchieveView(parent.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fLevelAndAchieveView.layoutParams = layoutParams
        return LevelAndAchieveViewHolder(fLevelAndAchieveView)
    }

    override fun onBindViewHolder(holder: LevelAndAchieveViewHolder, position: Int) {
        holder.setData(mLevelPic, mSuccessPic)
    }

    class LevelAndAchieveViewHolder(private val fLevelAndAchieveView: LevelAndAchieveView) : RecyclerView.ViewHolder(fLevelAndAchieveView) {

        fun setData(levelPic: String, successPic: String) {
            fLevelAndAchieveView.setData(levelPic, successPic)
        }

    }
}
