package com.welnerio.qiniu;

import java.util.Map;

/**
 * Extra fields of an upload: custom variables ("x:name") sent with the file, and its MIME type.
 */
public class PutExtra {

    public Map<String, String> params;
    public String mimeType;
}
