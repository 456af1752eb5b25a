/*
 * Wraps the address calls of PersonalService and turns thrown errors and failed responses into
 * plain return values, so callers never catch exceptions. The list call degrades to an empty list,
 * save reports through Result, and delete and set-default return a success flag with a message to
 * display.
 */
package cn.com.fentara.android.personal.address

import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.net.apiDalbelia
import cn.com.fentara.android.personal.PersonalService
import cn.com.fentara.android.personal.address.data.EditAddressRequestBody
import cn.com.fentara.android.personal.address.entity.Address
import cn.com.fentara.android.personal.address.entity.asAddress

object AddressRepository {
    /**
     * A thrown request or a null data field both give an empty list, and entries whose asAddress()
     * is null are dropped.
     */
    suspend fun getAddressList(): List<Address> {
        return (runCatching {
            apiDalbelia(PersonalService::class.java).addressList()
        }.getOrNull()
            ?.data ?: listOf()).mapNotNull { it.asAddress() }
    }

    suspend fun saveAddress(request: EditAddressRequestBody): Result<Address?> {
        return runCatching {
            apiDalbelia(PersonalService::class.java).saveAddress(request)
        }.getOrNull()?.let {
            // Success is decided by isSuccessWithDataNull, so a successful reply can still carry
            // null data and yield Result.success(null).
            if (it.isSuccessWithDataNull()) {
                Result.success(it.data?.asAddress())
            } else {
                // Prefers a non-blank server realMsg over the default text and passes the numeric
                // code as a string. A thrown call instead fails with a null code.
                Result.failure(ApiException(it.realMsg?.takeIf { msg -> msg.isNotBlank() } ?: "保存失败", it.code?.toString()))
            }
        } ?: Result.failure(ApiException("保存失败", null))
    }

    suspend fun deleteAddress(addressId: Long): Pair<Boolean, String> {
        var apiModel = runCatching {
            apiDalbelia(PersonalService::class.java).deleteAddress(addressId)
        }.getOrNull()
        return when {
            // A null apiModel from a thrown call makes this test false and falls through to the
            // failure branch.
            apiModel?.isSuccessWithDataNull() == true -> {
                true to "删除成功"
            }
            else -> {
                false to (apiModel?.realMsg?.takeIf { it.isNotBlank() } ?: "删除失败")
            }
        }
    }

    suspend fun setDefaultAddress(addressId: Long): Pair<Boolean, String> {
        var apiModel = runCatching {
            apiDalbelia(PersonalService::class.java).setDefaultAddress(addressId)
        }.getOrNull()
        return when {
            apiModel?.isSuccessWithDataNull() == true -> {
                true to "设置默认地址成功"
            }
            else -> {
                false to (apiModel?.realMsg?.takeIf { it.isNotBlank() } ?: "删除失败")
            }
        }
    }
}
