/*
 * Keeps an in-memory key-value map of configuration, seeded from a cached JSON array at
 * construction and replaced by a background fetch. getConfig reads only the map, so it returns
 * cached values, or null for unknown keys, until refreshRemoteConfig finishes. A fetched list is
 * written back to the local cache before the map is rebuilt.
 */
package com.pelvinex.pstr.iokit.remoteconfig

import com.google.gson.Gson
import com.pelvinex.pstr.iokit.remoteconfig.model.Configuration
import com.pelvinex.pstr.iokit.repository.remote.ConfigCache
import com.pelvinex.pstr.iokit.repository.remote.ConfigRemoteClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class RemoteConfig(private val localRepo: ConfigCache,
                   private val remoteRepo: ConfigRemoteClient,
                   private val gson: Gson) {

    private val configCache = ConcurrentHashMap<String, String>()

    init {
        gson.fromJson(localRepo.getConfigKVCache(), Array<Configuration>::class.java)
            ?.forEach {
                configCache.put(it.key,it.value)
            }
    }

    fun getConfig(key: String): String? {
        return configCache[key]
    }

    fun refreshRemoteConfig() {
        GlobalScope.launch{
            try {
                val response = remoteRepo.fetchConfigurations()
                // A null payload or list leaves both the stored cache and the map unchanged.
                response.payload?.cnfgns?.let {
                    localRepo.setConfigKVCache(gson.toJson(it))
                    configCache.clear()
                    it.forEach { config ->
                        configCache.put(config.key, config.value)
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
