/*
 * Adapts a lambda into a LiveData Observer that passes every value on to it; equals and hashCode
 * use the wrapped function, so wrappers of one function match.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CloudServicePlan2ActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
