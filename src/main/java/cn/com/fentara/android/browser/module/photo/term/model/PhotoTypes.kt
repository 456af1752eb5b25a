/*
 * Groups the data behind photo filtering: link strings, two Color lists, Model entries, SerialYear
 * entries and Type entries, each nullable and mutable, with no logic of its own.
 */
package cn.com.fentara.android.browser.module.photo.term.model

import cn.com.fentara.android.browser.model.Model

data class PhotoTypes(var appearFullviewLink: String?,
                      var briefAppearFullviewLink: String?,
                      var briefFullviewLink: String?,
                      var colors: List<Color>?,
                      var detailModelId: String?,
                      var fullviewLink: String?,
                      var models: List<Model>?,
                      var nscolors: List<Color>?,
                      var serialName: String?,
                      var serialYears: List<SerialYear>?,
                      var types: List<Type>?)
