package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.net.response.BaseRp

import com.google.gson.reflect.TypeToken

/**
 * 关注接口返回数据的解析类型
 */

class ConcernedBaseRpType : TypeToken<BaseRp>()
