package com.sollevo.en.grammar.jetpack.courses.activity

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 自定义 Observer 适配器，实现 FunctionAdapter 以便在 LiveData 的 kotlin 扩展中正确比较 Lambda
 */
internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    /**
     * 重写 equals 方法，用于检测是否为相同的 Lambda 表达式
     */
    override fun equals(other: Any?): Boolean {
        // Equal only to another observer that is also a FunctionAdapter wrapping an equal
        // function, so a fresh wrapper around the same lambda matches the registered one.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Observer 回调方法，在观察数据变化时调用
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * 返回当前委托对象，用于 equals 比较
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 用于 HashMap 和 HashSet 的哈希码生成
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
