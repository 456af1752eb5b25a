/*
 * Holds three optional parameter-module DTOs from CarParameterOverEntity in one mutable data
 * object, each defaulting to null.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity

data class ZnCarEntity(
  var b1: CarParameterOverEntity.ZnyjParModuleDTO? = null,
  var b2: CarParameterOverEntity.ZngnParModuleDTO? = null,
  var b3: CarParameterOverEntity.ZnzcParModuleDTO? = null
)
