/*
 * Holds the ItemTag rows built by DropDownValueDeserializer; the list reference is kept as passed,
 * not copied, and is never replaced.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.model;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag;

import java.util.List;

public final class DropDownValueResponse {
    private final List<ItemTag> list;

    public DropDownValueResponse(List<ItemTag> list) {
        this.list = list;
    }

    public final List<ItemTag> getList() {
        return list;
    }
}
