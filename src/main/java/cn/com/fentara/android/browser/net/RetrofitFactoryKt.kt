/*
 * Top-level shortcuts that create a Retrofit service interface against one of RetrofitFactory's
 * hosts. The first call triggers RetrofitFactory's initialisation of all hosts.
 */
@file:JvmName("RetrofitFactoryKt")

package cn.com.fentara.android.browser.net

fun <T> mRobot(service: Class<T>): T = RetrofitFactory.mRobot.create(service)

fun <T> community(service: Class<T>): T = RetrofitFactory.community.create(service)

fun <T> gateway(service: Class<T>): T = RetrofitFactory.gateway.create(service)

fun <T> modelGateway(service: Class<T>): T = RetrofitFactory.modelGateway.create(service)

fun <T> apiDalbelia(service: Class<T>): T =RetrofitFactory.apiDalbelia.create(service)

fun <T> act(service: Class<T>): T = RetrofitFactory.act.create(service)

fun <T> wenda(service: Class<T>): T = RetrofitFactory.wenda.create(service)
