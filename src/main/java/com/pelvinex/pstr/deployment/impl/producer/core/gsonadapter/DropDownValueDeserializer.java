/*
 * Turns a JSON object, whose keys each map to an array of items or to null, into one flat
 * DropDownValueResponse of ItemTag rows. deserialize walks every key and every array element, and
 * parseEntry converts each element. The userName given at construction is stamped onto every row.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.gsonadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvinex.pstr.deployment.impl.producer.core.model.DropDownValueResponse;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DropDownValueDeserializer implements JsonDeserializer<DropDownValueResponse> {
    private final String userName;

    public DropDownValueDeserializer(String userName) {
        this.userName = userName;
    }

    @Override
    public DropDownValueResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<ItemTag> list = new ArrayList<>();

        // A null element gives an empty list. A non-object fails the cast, and a non-null value
        // that is not an array throws in getAsJsonArray.
        if (json != null) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                JsonElement jsonElement = entry.getValue();
                if (!jsonElement.isJsonNull()) {
                    for (JsonElement jsonObject : jsonElement.getAsJsonArray()) {
                        JsonObject item = jsonObject.getAsJsonObject();
                        ItemTag itemTag = parseEntry(item, entry.getKey());
                        if (itemTag != null) {
                            list.add(itemTag);
                        }
                    }
                }
            }
        }

        return new DropDownValueResponse(list);
    }

    /**
     * Drops a row when its id, nm or enbld is JSON null, and throws when a field is missing
     * because get then returns null. Example: key "size" with {"id":"3","nm":"L","enbld":true}
     * gives ItemTag(userName, "3", "size", "L", true).
     */
    private ItemTag parseEntry(JsonObject item, String key) {
        String id = item.get("id").isJsonNull() ? null : item.get("id").getAsString();
        String nm = item.get("nm").isJsonNull() ? null : item.get("nm").getAsString();
        Boolean enbld = item.get("enbld").isJsonNull() ? null : item.get("enbld").getAsBoolean();

        if (id == null || nm == null || enbld == null) return null;

        return new ItemTag(userName, id, key, nm, enbld);
    }
}
