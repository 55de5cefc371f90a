/*
 * Receives the result of a package details query, either as a list of service package beans or as
 * an error message.
 */
package com.fenrofen.base.google

import com.fenrofen.sdk.bean.ServicePackageBean

/**
 * Answer of a product details query for the cloud server's packages.
 */
interface QueryProductCallback {
    fun onQuerySuccess(servicePackageBeans: List<ServicePackageBean>)

    fun onQueryFailed(errorMsg: String)
}
