/*
 * Defines the read side of the locally stored master data. Callers read lists for screens and
 * resolve single ids to names, locales, groups or enabled flags. Most methods take a userName
 * parameter; the exceptions are noted on getDisplayName.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface MasterDataQueries {
    /**
     * This is a Kotlin suspend function seen from Java: the Continuation receives the Boolean, and
     * the returned Object is either that result or the coroutine suspension marker.
     */
    Object isMasterDataAvailable(String userName, Continuation<? super Boolean> continuation);

    List<Country> getCountries(String userName);

    List<PosItem> getPosItems(String userName);

    List<PosLocation> getItemLocations(String userName);

    /**
     * A LinkedHashMap keeps insertion order, so iterating over the String-keyed groups follows the
     * order in which the implementation adds them.
     */
    LinkedHashMap<String, ItemGroup> getPosItemGroupMap(String userName);

    List<PaymentOption> getPaymentOptions(String userName);

    List<MerchantType> getMerchantTypes(String userName);

    /**
     * Returns the same type as getMerchantTypes, narrowed by parentTypeId as well as userName.
     */
    List<MerchantType> getMerchantTypesFiltered(String parentTypeId, String userName);

    String getCompetitorName(String competitorId, String userName);

    /**
     * Not scoped by user, unlike most queries here; getLocale and getItemGroupName are also
     * unscoped.
     */
    String getDisplayName(String itemCode);

    String getLocale(String locationId);

    boolean isCompetitorEnabled(String competitorId, String userName);

    List<Zone> getZones(String countryId, String userName);

    List<Competitor> getCompetitors(String userName);

    String getItemGroupName(String groupId);

    List<ItemTag> getDropDownValues(String userName);

    List<ItemTag> getDropDownValuesByGroup(String userName);
}
