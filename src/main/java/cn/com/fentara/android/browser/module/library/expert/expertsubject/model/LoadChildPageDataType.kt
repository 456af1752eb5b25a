package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean

import com.google.gson.reflect.TypeToken

/**
 * 子页数据的解析类型
 */

class LoadChildPageDataType : TypeToken<ExpertSubjectAllBean>()
