/*
 * Holds one photo type and its nullable Section list; name alone is non-null.
 */
package cn.com.fentara.android.browser.module.photo.term.model

data class Type(var count: String?,
                var id: String?,
                var name: String,
                var isSelect: Boolean = false,//是否被选中
                var section: List<Section>?)
