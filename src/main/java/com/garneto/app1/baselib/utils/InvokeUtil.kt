/*
 * Finds a method by name and parameter types through reflection, searching the class and then each
 * superclass, and calls it with no arguments. findMethod accepts either a Class or an instance and
 * makes the found method accessible; invokeMethod then calls it on target, which may be null for
 * static methods.
 */
package com.garneto.app1.baselib.utils

import java.lang.reflect.Method

/**
 * 通过Method反射动态调用Method。
 */
class InvokeUtil {

    companion object {
        /**
         * 获取类中的Method，如果类中没有这个Method会去他的父类查看，知道找到为止，找不到抛NoSuchMethodException
         * instance:类（instanceof  Class）或者类实例
         */
        @Throws(NoSuchMethodException::class)
        fun findMethod(instance: Any, name: String, vararg parameterTypes: Class<*>): Method {
            var searchType: Class<*>? = if (instance is Class<*>) instance else instance.javaClass
            while (searchType != null) {
                try {
                    val method = searchType.getDeclaredMethod(name, *parameterTypes)
                    if (!method.isAccessible) {
                        method.isAccessible = true
                    }
                    return method
                } catch (ex: NoSuchMethodException) {
                    // Only NoSuchMethodException moves the search up the superclass chain;
                    // interfaces are not searched.
                    searchType = searchType.superclass
                }
            }
            throw NoSuchMethodException("Method $name with parameters ${parameterTypes.asList()} not found in ${instance.javaClass}")
        }

        /**
         * 执行Method
         * target:类实例
         */
        @Throws(Exception::class)
        fun invokeMethod(target: Any?, method: Method) {
            method.isAccessible = true
            method.invoke(target)
        }
    }
}
