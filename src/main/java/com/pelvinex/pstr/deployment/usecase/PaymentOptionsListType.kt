/*
 * Gson type token that keeps the full generic list type when payment options are serialized to
 * JSON.
 */
package com.pelvinex.pstr.deployment.usecase

import com.google.gson.reflect.TypeToken
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeployedPaymentOptionsList

import java.util.ArrayList

internal class PaymentOptionsListType : TypeToken<ArrayList<DeployedPaymentOptionsList?>?>()
