/*
 * Configures a single static HTTPDNS service. init creates it for accountId with logging and IP
 * caching turned off and a 15000 ms timeout. It also sets a one-host pre-resolve list chosen by
 * build environment. getHttpDnsService only returns the service after init has run.
 */
package com.app.mobile1;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.util.ArrayList;
import java.util.Collections;

public class HttpDnsHelper {

	public static String accountId = "";

	// HTTPDNS 服务
	public static HttpDnsService httpDnsService;

	/**
	 * Each list builder returns a new mutable list holding one AppInfo host.
	 */
	public static ArrayList<String> beta() {
		return new ArrayList<>(Collections.singletonList(AppInfo.HOST_TEST));
	}

	public static ArrayList<String> backup() {
		return new ArrayList<>(Collections.singletonList(AppInfo.HOST_DEFAULT));
	}

	public static ArrayList<String> release() {
		return new ArrayList<>(Collections.singletonList(AppInfo.HOST_BETA));
	}

	public static void init(Context context) {
		// 初始化HttpDns服务
		httpDnsService = HttpDns.getService(context, accountId);

		// 关闭日志
		httpDnsService.setLogEnabled(false);

		// 关闭缓存
		httpDnsService.setCachedIPEnabled(false);

		// 设置请求超时时间，单位毫秒
		httpDnsService.setTimeoutInterval(15000);

		// 按构建环境设置预解析域名
		if (BuildEnv.isTest()) {
			// Test builds pre-resolve the host from release(), which is AppInfo.HOST_BETA. When
			// none of the three environment checks match, no pre-resolve hosts are set.
			httpDnsService.setPreResolveHosts(release());
		} else if (BuildEnv.isBeta()) {
			httpDnsService.setPreResolveHosts(beta());
		} else if (BuildEnv.isRelease()) {
			httpDnsService.setPreResolveHosts(backup());
		}
	}

	/**
	 * Returns null until init has run.
	 */
	public static HttpDnsService getHttpDnsService() {
		return httpDnsService;
	}

}
