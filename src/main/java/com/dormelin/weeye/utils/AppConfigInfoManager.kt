/*
 * Answers the app configuration for a country and phone code, either from a process-wide map when
 * refresh allows it or from the server's getAppConfig request. Only a successful, readable answer
 * enters the map. The callback is either called at once from the map or later from the request.
 */
package com.dormelin.weeye.utils

import com.dormelin.weeye.bean.AppConfigData
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.sdk.utils.Logger

/**
 * The app configuration, read from the cloud server ("getAppConfig") and kept for the process per
 * country and phone code. refresh = true always asks the server; otherwise a kept configuration is
 * answered at once.
 */
object AppConfigInfoManager {

    private const val TAG = "AppConfigInfoManager"

    /**
     * Entries are only ever added or replaced, never removed.
     */
    private val cache: MutableMap<String, AppConfigData> = HashMap()

    @JvmStatic
    fun get(
        refresh: Boolean,
        caller: Any?,
        countryCode: String?,
        phoneCode: String?,
        callback: IBaseModelCallback<AppConfigData?>
    ) {
        // Nulls become empty, so a null code and an empty code share an entry; e.g. country CN
        // with phone 86 gives the key CN|86.
        val key = "${countryCode ?: ""}|${phoneCode ?: ""}"
        val cached = cache[key]
        if (!refresh && cached != null) {
            callback.onSuccess(cached)
            return
        }
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["countryCode"] = countryCode ?: ""
        params["phoneCode"] = phoneCode ?: ""
        FenrofenUser.getInstance().request("getAppConfig", params, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // An exception and a null result from parsing both end in onFailed with -1, and
                // the map keeps any older entry for the key.
                val data = try {
                    GsonUtil.fromJson(result ?: "", AppConfigData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (data == null) {
                    Logger.i(TAG, "getAppConfig for ${caller?.javaClass?.simpleName}: unreadable answer")
                    callback.onFailed(-1, "unreadable app config")
                    return
                }
                cache[key] = data
                callback.onSuccess(data)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Logger.i(TAG, "getAppConfig for ${caller?.javaClass?.simpleName}: $errorCode $errorMsg")
                callback.onFailed(errorCode, errorMsg ?: "")
            }
        })
    }
}
