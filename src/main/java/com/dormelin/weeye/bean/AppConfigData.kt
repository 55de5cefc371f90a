/*
 * AppConfigInfoManager fills this from the server's JSON answer and caches it; the field starts
 * null.
 */
package com.dormelin.weeye.bean

/**
 * The app configuration the cloud server hands out (JSON key userAgreement: the user agreement
 * page's URL).
 */
class AppConfigData {
    var userAgreement: String? = null
}
