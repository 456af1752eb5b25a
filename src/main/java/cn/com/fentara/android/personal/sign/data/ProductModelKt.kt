/*
 * Maps a product API record to ProductModel, turning nulls into empty strings or 0; cover becomes
 * productUrl.
 */
package cn.com.fentara.android.personal.sign.data

fun ProductApiModel.asProductModel(): ProductModel {
    return ProductModel(
        id = this.id?:"",
        productUrl = this.cover?:"",
        productName= this.name?:"",
        productCoinNum= this.showValue?:"",
        appUrl = this.appUrl?:"",
        positionId = this.positionId?:0
    )
}
