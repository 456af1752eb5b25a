package cn.com.fentara.android.personal.home.adapter

/**
 * 个人页Adapter中使用的类型别名
 */

// 个人页顶部用户身份标识的ViewHolder
typealias PersonalIdentitiesViewHolder = PersonalIdentitiesAdapter.PersonalIdentitiesViewHolder

// 个人页用户视频的ViewHolder
typealias PersonalVideoViewHolder = PersonalVideoAdapter.PersonalVideoViewHolder
