/*
 * Gives GSON the full type ExpertSubjectMainBean when parsing JSON into that bean.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectMainBean

import com.google.gson.reflect.TypeToken

class LoadDataTypeToken : TypeToken<ExpertSubjectMainBean>() {}
