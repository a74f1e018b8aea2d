package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote;

import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateMerchantReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateOutletReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressReq;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressResp;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateOutletReq;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Merchant;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet;

import coroutine.context.d_2;

import java.util.List;

public interface MerchantApi {

    /**
     * 更新Merchant
     */
    Object updateOutlet(UpdateOutletReq outlet, d_2<? super String> continuation);

    /**
     * 创建商店
     */
    Object createOutlet(CreateOutletReqPayload createOutletInfos, d_2<? super String> continuation);

    Object createMerchant(CreateMerchantReqPayload payload, d_2<? super String> continuation);

    /**
     * 获取Merchant列表
     */
    Object getMerchants(String userId, d_2<? super List<Merchant>> continuation);

    Object getOutlets(String merchantId, d_2<? super List<Outlet>> continuation);

    Object getAddresses(GetAddressReq payload, d_2<? super List<GetAddressResp>> continuation);
}
