/*
 * Builds a URL from a base string, query parameters and an optional fragment. The constructor
 * moves any query already in the string into a TreeMap, so parameters stay sorted by key and a
 * later value for the same key replaces an earlier one. param and paramStr add more entries. build
 * passes the base URL and the map to HttpManager.attachHttpGetParams.
 */
package com.aliyun.svideo.common.utils;

import cn.com.pc.framwork.module.http.HttpManager;

import java.util.Map;
import java.util.TreeMap;

public class UrlBuilder{
  public static class ParamsBuilder {
    private String url;
    private String anchor;
    private Map<String,String> params = new TreeMap<String,String>();
    public ParamsBuilder(String urlStr) {
      // 如果本身已经携带有参数，那么一起进行转换
      int idx = urlStr.indexOf("?");
      if(idx != -1) {
        paramStr(urlStr.substring(idx + 1,urlStr.length()));
        this.url = urlStr.substring(0,idx);
      } else {
        this.url = urlStr;
      }
    }

    public ParamsBuilder anchor(String anchor) {
      this.anchor = anchor;
      return this;
    }

    public ParamsBuilder param(String k,Object v) {
      // A null value is stored as an empty string.
      this.params.put(k,v != null ? v.toString() : "");
      return this;
    }

    public ParamsBuilder paramStr(String paramStr) {
      String[] paramSplit = paramStr.split("&");
      for(String p : paramSplit) {
        // Empty keys are dropped; "y=" stores an empty value and "z=a=b" stores "a=b".
        String[] kv = p.split("=", 2);
        if(kv.length == 2 && !kv[0].equals("")) {
          this.params.put(kv[0],kv[1]);
        } else if(!kv[0].equals("")){
          this.params.put(kv[0],"");
        }
      }
      return this;
    }

    public String build(){
      HttpManager.getInstance();
      String newUrl = HttpManager.attachHttpGetParams(url,this.params);
      // A blank or whitespace-only anchor is left off, so no trailing "#" is added.
      if(anchor == null || "".equals(anchor.trim())) {
        return newUrl;
      } else {
        return newUrl + "#" + anchor;
      }
    }
  }
  
  public static ParamsBuilder url(String url) {
    return new ParamsBuilder(url);
  }
}
