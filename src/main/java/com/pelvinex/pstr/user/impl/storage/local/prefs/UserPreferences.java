/*
 * Persists the login session in a preference store. Each of six values lives in a Preference
 * delegate. Every getter and setter passes its delegate the KProperty at a fixed index of
 * propertyDelegates, so each store and its index must stay matched. The LoginResponse is kept as
 * Gson JSON, encrypted by CryptoProvider, inside the userMetaData value. setLoginResponse writes
 * it together with an absolute expiry time; getLoginResponse decrypts and parses it and caches the
 * parsed object in memory. After clearAll, getLoginResponse yields null.
 */
package com.pelvinex.pstr.user.impl.storage.local.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvinex.pstr.user.impl.data.model.LoginResponse;
import lib.mobile.kit.app.core.crypto.CryptoProvider;
import app.prefs.PreferenceStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserPreferences extends PreferenceStore {

	// Property metadata handed to the preference delegates, indexed in declaration order
	static final KProperty<?>[] propertyDelegates = {
			Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferences.class), "userMetaData", "getUserMetaData()Ljava/lang/String;")),
			Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferences.class), "username", "getUsername()Ljava/lang/String;")),
			Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferences.class), "subjectId", "getSubjectId()Ljava/lang/String;")),
			Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferences.class), "expiredTime", "getExpiredTime()Ljava/lang/Long;")),
			Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferences.class), "enableFingerprintLogin", "getEnableFingerprintLogin()Ljava/lang/Boolean;")),
			Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserPreferences.class), "skipFingerprintEnablingDialog",
					"getSkipFingerprintEnablingDialog()Ljava/lang/Boolean;"))};

	/**
	 * In-memory copy of the parsed login response. Only a successful parse in getLoginResponse
	 * sets it, and it is left null after every setLoginResponse call, including the one made by
	 * clearAll.
	 */
	private LoginResponse cachedLoginResponse;

	private final Gson gson;

	private final CryptoProvider encryptionApi;

	/**
	 * Holds the encrypted JSON of the login response. When reading, an empty string counts the
	 * same as null.
	 */
	private final Preference userMetaDataStore;

	private final Preference usernameStore;

	private final Preference subjectIdStore;

	private final Preference expiredTimeStore;

	private final Preference fingerprintLoginStore;

	private final Preference skipFingerprintStore;

	public final void setUsername(String username) {
		// Index 1 of propertyDelegates is the username property; each store passes the index of
		// its own property.
		this.usernameStore.setValue(this, propertyDelegates[1], username);
	}

	public final void clearAll() {
		// With null, setLoginResponse writes nothing and only drops the cache. The stored JSON is
		// cleared by the empty userMetaData written on the next line.
		this.setLoginResponse((LoginResponse) null);
		this.setUserMetaData("");
		this.setSubjectId("");
		this.setExpiredTime(0L);
		// username and skipFingerprintEnablingDialog are not reset, so both survive clearAll.
		this.setEnableFingerprintLogin(false);
	}

	public UserPreferences(Context context, Gson gson, CryptoProvider encryptionApi) {
		super(context, null);
		this.gson = gson;
		this.encryptionApi = encryptionApi;
		this.userMetaDataStore = stringPref((String) null, (String) null, false);
		this.usernameStore = stringPref((String) null, "", false);
		// subjectId is the only store created with a true third argument; the other five pass
		// false.
		this.subjectIdStore = stringPref((String) null, "", Boolean.TRUE);
		this.expiredTimeStore = longPref((String) null, 0L, false);
		this.fingerprintLoginStore = booleanPref((String) null, false, false);
		this.skipFingerprintStore = booleanPref((String) null, false, false);
	}

	private final String getUserMetaData() {
		return (String) this.userMetaDataStore.getValue(this, propertyDelegates[0]);
	}

	private final void setUserMetaData(String metaData) {
		this.userMetaDataStore.setValue(this, propertyDelegates[0], metaData);
	}

	public final String getUsername() {
		return (String) this.usernameStore.getValue(this, propertyDelegates[1]);
	}

	public final String getSubjectId() {
		return (String) this.subjectIdStore.getValue(this, propertyDelegates[2]);
	}

	public final void setSubjectId(String subjectId) {
		this.subjectIdStore.setValue(this, propertyDelegates[2], subjectId);
	}

	/**
	 * Boxed Long. setLoginResponse writes it as an absolute time in epoch milliseconds, and
	 * clearAll sets it to 0.
	 */
	public final Long getExpiredTime() {
		return (Long) this.expiredTimeStore.getValue(this, propertyDelegates[3]);
	}

	public final void setExpiredTime(Long expiredTime) {
		this.expiredTimeStore.setValue(this, propertyDelegates[3], expiredTime);
	}

	public final Boolean getEnableFingerprintLogin() {
		return (Boolean) this.fingerprintLoginStore.getValue(this, propertyDelegates[4]);
	}

	public final void setEnableFingerprintLogin(Boolean enabled) {
		this.fingerprintLoginStore.setValue(this, propertyDelegates[4], enabled);
	}

	public final Boolean getSkipFingerprintEnablingDialog() {
		return (Boolean) this.skipFingerprintStore.getValue(this, propertyDelegates[5]);
	}

	public final void setSkipFingerprintEnablingDialog(Boolean skip) {
		this.skipFingerprintStore.setValue(this, propertyDelegates[5], skip);
	}

	public final LoginResponse getLoginResponse() {
		LoginResponse cached = this.cachedLoginResponse;
		// A cached object is returned without reading storage or decrypting. Only
		// setLoginResponse, which clearAll also calls, drops the cache.
		if (cached != null) {
			return cached;
		}
		CharSequence storedMetaData = this.getUserMetaData();
		// Null or empty metadata, such as the empty string that clearAll writes, means no login is
		// stored.
		if (storedMetaData == null || storedMetaData.length() == 0) {
			return null;
		}
		CryptoProvider encryption = this.encryptionApi;
		String encrypted = this.getUserMetaData();
		// Only the parse below is guarded, so a decrypt failure propagates to the caller.
		// A null alias leaves the key alias to the provider.
		String json = encryption.decrypt(encrypted, null);
		try {
			// The parsed object becomes the cache only when fromJson returns. A parse exception
			// yields null and leaves the cache empty, so the next call decrypts again.
			return this.cachedLoginResponse = (LoginResponse) this.gson.fromJson(json, new LoginResponseTypeToken().getType());
		} catch (Exception e) {
			return null;
		}
	}

	public final void setLoginResponse(LoginResponse value) {
		if (value != null) {
			// expiresIn is treated as seconds: 3600, for example, adds 3,600,000 ms to the current
			// time. getTknInfo is dereferenced here, so value must carry token info.
			this.setExpiredTime(value.getTknInfo().getExpiresIn() * 1000 + System.currentTimeMillis());
			CryptoProvider encryption = this.encryptionApi;
			String json = this.gson.toJson(value);
			this.setUserMetaData(encryption.encrypt(json, null));
			this.cachedLoginResponse = value;
		}
		// The cache is always dropped; the next read decrypts the stored value again
		this.cachedLoginResponse = null;
	}
}
