/*
 * Immutable record whose fields are all nullable; being Serializable lets Java serialization store
 * it.
 */
package cn.com.fentara.android.ai.model

import java.io.Serializable

data class UseSceneModel(
  val id: String?,
  val name: String?,
  val pic: String?,
  val sort: Int?,
  val minPic: String?,
  val question: String?
) : Serializable
