/*
 * Captures ExpertSubjectAllBean as a Gson TypeToken, so a named class supplies its reflected
 * generic type.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean

import com.google.gson.reflect.TypeToken

class ExpertSubjectMainVMLoadChildPageDataSimpleTypeToken :
    TypeToken<ExpertSubjectAllBean>()
