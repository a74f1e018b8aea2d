/*
 * Declares the suspend calls the merchant screens use to reach the backend. The three write calls
 * (update outlet, create outlet, create merchant) return a nullable String, and the three reads
 * return lists of merchants, outlets and addresses. Callers must run them inside a coroutine.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote

import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateMerchantReqPayload
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateOutletReqPayload
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressReq
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressResp
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateOutletReq
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Merchant
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet

interface MerchantApi {

    /**
     * 更新Merchant
     */
    suspend fun updateOutlet(outlet: UpdateOutletReq): String?

    /**
     * 创建商店
     */
    suspend fun createOutlet(createOutletInfos: CreateOutletReqPayload): String?

    suspend fun createMerchant(payload: CreateMerchantReqPayload): String?

    /**
     * 获取Merchant列表
     */
    suspend fun getMerchants(userId: String): List<Merchant>

    suspend fun getOutlets(merchantId: String): List<Outlet>

    /**
     * Sends one GetAddressReq and gets a list back, which may hold several addresses.
     */
    suspend fun getAddresses(payload: GetAddressReq): List<GetAddressResp>
}
