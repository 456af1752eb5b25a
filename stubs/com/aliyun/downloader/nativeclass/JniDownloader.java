// Stand-in for the Aliyun Player SDK downloader (com.aliyun.downloader), which no registry serves: the members this app calls, written from its callers.
package com.aliyun.downloader.nativeclass;

public class JniDownloader {
}
