/*
 * A paged RecyclerView adapter that lists a user's articles in one of two row layouts, picked by
 * how many images each article has. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder sends the item to that holder's bindTo. Each holder
 * stores the last bound article in curItem, so the click listener it sets once in init always
 * reports the article now shown. Both holders fill the author header, the title with HTML tags
 * removed, and the info line through the extension helpers in this package.
 */
package cn.com.fentara.android.personal.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemPersonalArticleMultiImageBinding
import cn.com.dalbelia.android.browser.databinding.ItemPersonalArticleSingleOrNoImageBinding
import cn.com.dalbelia.android.browser.databinding.ViewArticleAuthorBinding
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.home.entity.PersonalArticle

class PersonalArticleAdapter(
    private val onPersonalArticleClick: (PersonalArticle) -> Unit
) : PagingDataAdapter<PersonalArticle, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val TYPE_SINGLE_OR_NO_IMAGE = 0
        private const val TYPE_MULTI_IMAGE = 1

        /**
         * Rows match by id, and a matched row is redrawn only when PersonalArticle equality (==)
         * reports a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<PersonalArticle>() {
            override fun areItemsTheSame(oldItem: PersonalArticle, newItem: PersonalArticle): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PersonalArticle, newItem: PersonalArticle): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Items with more than one image use the multi-image layout.
    override fun getItemViewType(position: Int): Int {
        // A null item (a paging placeholder) counts as one image, so it gets the single layout;
        // for example, 0 or 1 images give TYPE_SINGLE_OR_NO_IMAGE and 2 or more give
        // TYPE_MULTI_IMAGE.
        return if ((getItem(position)?.images?.size ?: 1) <= 1) TYPE_SINGLE_OR_NO_IMAGE else TYPE_MULTI_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_MULTI_IMAGE falls through to the single-or-no-image
        // layout.
        if (viewType == TYPE_MULTI_IMAGE) {
            val binding = ItemPersonalArticleMultiImageBinding.inflate(inflater, parent, false)
            return PersonalArticleViewHolder(binding, onPersonalArticleClick)
        }
        val binding = ItemPersonalArticleSingleOrNoImageBinding.inflate(inflater, parent, false)
        return PersonalSingleOrNoImageViewHolder(binding, onPersonalArticleClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder positions return early, so the holder keeps whatever it showed before.
        val item = getItem(position)?: return
        // Each holder is exactly one of the two classes, so at most one bindTo runs.
        if (holder is PersonalArticleViewHolder) {
            holder.bindTo(item)
        }
        if (holder is PersonalSingleOrNoImageViewHolder) {
            holder.bindTo(item)
        }
    }

    /**
     * Holds the multi-image row, showing up to three thumbnails side by side.
     */
    inner class PersonalArticleViewHolder(
        private val binding: ItemPersonalArticleMultiImageBinding,
        onPersonalArticleClick: (PersonalArticle) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bindTo; it stays null until the first bind, so earlier clicks are ignored.
         */
        private var curItem: PersonalArticle? = null

        init {
            binding.root.setOnClickListener {
                curItem?.let {
                    onPersonalArticleClick.invoke(it)
                }
            }
        }

        fun bindTo(item: PersonalArticle) {
            curItem = item

            // Binds the author views inside userContainer again on every bind; the result is not
            // cached.
            val articleBinding = ViewArticleAuthorBinding.bind(binding.userContainer)
            articleBinding.bindUserInfo(item)

            binding.tvArticleTitle.text = StringUtils.getNoHtmlLabel(item.articleTitle)

            // Only the first three URLs are used; for example, an article with five images shows
            // images 0 to 2.
            val imgList = item.images.take(3)
            // Through the adapter, this holder only receives articles with two or more images, so
            // this branch runs only when bindTo is called directly with an empty list.
            if (imgList.isEmpty()) {
                binding.img1.visibility = View.GONE
                binding.img2.visibility = View.GONE
                binding.img3.visibility = View.GONE
            } else {
                val img1Url = imgList.getOrNull(0)?.ifBlank { null }
                val img2Url = imgList.getOrNull(1)?.ifBlank { null }
                val img3Url = imgList.getOrNull(2)?.ifBlank { null }

                // INVISIBLE keeps each slot's width, so a blank URL leaves a gap instead of
                // shifting the later images left; it also clears the visibility left by an earlier
                // bind.
                binding.img1.visibility = View.INVISIBLE
                binding.img2.visibility = View.INVISIBLE
                binding.img3.visibility = View.INVISIBLE

                img1Url?.let {
                    binding.img1.loadImage(it)
                    binding.img1.visibility = View.VISIBLE
                }
                img2Url?.let {
                    binding.img2.loadImage(it)
                    binding.img2.visibility = View.VISIBLE
                }
                img3Url?.let {
                    binding.img3.loadImage(it)
                    binding.img3.visibility = View.VISIBLE
                }

                // Corners follow imgList.size, which includes blank URLs. For example, with ["a",
                // ""] img1 gets left corners and the invisible img2 gets right corners.
                when (imgList.size) {
                    1 -> {
                        UiUtils.allCorner(binding.img1, 4)
                    }
                    2 -> {
                        UiUtils.leftCorner(binding.img1, 4)
                        UiUtils.rightCorner(binding.img2, 4)
                    }
                    3 -> {
                        UiUtils.leftCorner(binding.img1, 4)
                        UiUtils.allCorner(binding.img2, 0)
                        UiUtils.rightCorner(binding.img3, 4)
                    }
                    else -> {}
                }
            }

            binding.tvArticleInfo.buildArticleInfo(item)
        }
    }

    /**
     * Holds the row with at most one image, and is also used for placeholders.
     */
    inner class PersonalSingleOrNoImageViewHolder(
        private val binding: ItemPersonalArticleSingleOrNoImageBinding,
        onPersonalArticleClick: (PersonalArticle) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private var curItem: PersonalArticle? = null

        init {
            binding.root.setOnClickListener {
                curItem?.let {
                    onPersonalArticleClick.invoke(it)
                }
            }
        }

        fun bindTo(item: PersonalArticle) {
            curItem = item

            val articleBinding = ViewArticleAuthorBinding.bind(binding.userContainer)
            articleBinding.bindUserInfo(item)

            binding.tvArticleTitle.text = StringUtils.getNoHtmlLabel(item.articleTitle)

            // A blank first URL counts as no image.
            val imgUrl = item.images.firstOrNull()?.ifBlank { null }
            // isVisible = false sets GONE, so a row with no image loses the image's space.
            binding.img.isVisible = imgUrl != null
            // The corners are set even when the image is hidden.
            UiUtils.allCorner(binding.img, 4)
            imgUrl?.let {
                binding.img.loadImage(it)
            }

            binding.tvArticleInfo.buildArticleInfo(item)
        }
    }

}
