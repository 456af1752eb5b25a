/*
 * Uploads image data, from a byte array or a file path, to an object storage bucket through the
 * OSS SDK's multipart upload, then builds a public URL for the resized image. One shared instance
 * holds the OSS client, which is built from the key pair and token read from Yun, and updateToken
 * rebuilds that client. Every upload goes the same way: build a dated key, initiate the upload,
 * send 256 KB parts in order while collecting their ETags, complete the upload, then record the
 * timing and status in a YunUploadData.dataBean handed to YunLogHelper. The boolean overloads
 * write the URL into the post content bean and swallow exceptions, while the String overloads
 * return the URL or null and let exceptions propagate.
 */
package cn.com.fentara.android.bbs.browser.service.upload;

import android.content.Context;

import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AlibabaUploadService {
    private static final String testBucket = "YOUR_BUCKET";
    /**
     * Prefix of every object key. It is public, so code outside this class can use the same folder
     * layout.
     */
    public static final String ALI_PATH = "images/upload/upc/tx/aliy/bbs6/";
    private static final String endpoint = "http://oss-cn-shenzhen.aliyuncs.com";

    /**
     * Set lazily by getInstance. Every caller shares this one instance and therefore one OSS
     * client.
     */
    public static AlibabaUploadService instance;
    /**
     * These two fields are copied from Yun when the instance is created, so later changes to Yun
     * have no effect until updateToken is called.
     */
    private String accessKeyId = Yun.ACCESSKEYID;
    private String accessKeySecret = Yun.ACCESSKEYSECRET;

    /**
     * Replaced as a whole by updateToken. Uploads use whatever client this field holds when they
     * start.
     */
    private OSS oss;

    /**
     * The Context is only used on the first call, when the client is built. Later calls return the
     * existing instance and ignore ctx.
     */
    public static AlibabaUploadService getInstance(Context ctx) {
        if (instance == null) {
            instance = new AlibabaUploadService(ctx);
        }
        return instance;
    }

    /**
     * Builds an STS-token credential provider from the key pair and Yun.TOKEN, and applies the
     * timeout, concurrency and retry limits before creating the client.
     */
    private AlibabaUploadService(Context ctx) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, Yun.TOKEN);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // Turns on the SDK's own logging for every client this class creates.
        OSSLog.enableLog();
        oss = new OSSClient(ctx, endpoint, credentialProvider, conf);
    }

    /**
     * Re-reads the key pair and token from Yun and builds a new client with the same settings as
     * the constructor, so credentials refreshed in Yun take effect for uploads that start after
     * this call.
     */
    public void updateToken(Context ctx){
        accessKeyId = Yun.ACCESSKEYID;
        accessKeySecret = Yun.ACCESSKEYSECRET;
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, Yun.TOKEN);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSLog.enableLog();
        oss = new OSSClient(ctx, endpoint, credentialProvider, conf);
    }

    /**
     * Returns true only when the completion status is below 300. In that case it also stores the
     * resized-image URL in contentBean via setMsg. Any exception is caught and logged, and the
     * method returns false.
     */
    public boolean upload(byte[] data, String fileName, PostSendBean.PostContentBean contentBean){
        YunUploadData.dataBean bean = new YunUploadData.dataBean();
        try {
            // The key is the prefix, then today's date, then fileName, then Yun.WId joined to the
            // current millis by "_", with ".jpg" added. The millis part keeps repeated uploads of
            // the same fileName apart.
            String key = ALI_PATH + TimeUtils.getDate() + File.separator + fileName + File.separator + Yun.WId + "_" + System.currentTimeMillis() + ".jpg";
            // 创建上传请求
            bean.setPlatform("aliy");
            // The byte count and send time are recorded before any network call, so the log entry
            // has them even if the upload throws.
            bean.setFileSize(data.length);
            bean.setSendTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
            InitiateMultipartUploadRequest initUpload = new InitiateMultipartUploadRequest(testBucket, key);
            ObjectMetadata meta = new ObjectMetadata();
            // Sets the cache rule both as a raw header and through the typed setter, allowing
            // caches to keep the object for 300 seconds.
            meta.setHeader("CacheControl", "max-age=300");
            meta.setCacheControl("max-age=300");
            initUpload.setMetadata(meta);
            // 初始化上传
            InitiateMultipartUploadResult initResult = oss.initMultipartUpload(initUpload);
            // This upload ID ties every part and the final completion call to this one multipart
            // upload.
            String uploadId = initResult.getUploadId();
            // 上传数据
            InputStream inputStream = new ByteArrayInputStream(data);
            UploadPartRequest uploadPart;
            UploadPartResult uploadPartResult;
            // 每个分片的大小，单位为字节。
            final int partSize = 256 * 1024;
            // 文件总长度
            long count = data.length;
            // 已经上传的字节数
            long uploadCount = 0;
            // 每次上传的字节数
            int noSize;
            PartETag partETag;
            List<PartETag> partETags = new ArrayList<>();
            int index = 1;
            // Example: 600,000 bytes give parts 1 to 3 of 262,144, 262,144 and 75,712 bytes. With
            // empty data the loop never runs, and completion is sent with an empty part list.
            while (uploadCount < count) {
                // 计算下次需要上传的字节量
                noSize = (int) Math.min(partSize, count - uploadCount);
                // Reads the next noSize bytes from the same stream, so each part continues where
                // the previous one ended.
                byte[] array = IOUtils.readStreamAsBytesArray(inputStream, noSize);
                // 上传文件
                uploadPart = new UploadPartRequest(testBucket, key, uploadId, index);
                uploadPart.setPartContent(array);
                uploadPartResult = oss.uploadPart(uploadPart);
                // Part numbers start at 1 and rise by one per loop. Completion needs each number
                // paired with the ETag the server returned for it.
                partETag = new PartETag(index, uploadPartResult.getETag());
                partETags.add(partETag);

                // 计算已经上传的字节量
                uploadCount += noSize;
                index ++;
            }

            //  完成上传
            CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest(testBucket, key, uploadId, partETags);
            CompleteMultipartUploadResult completeResult = oss.completeMultipartUpload(complete);
            if(completeResult != null && completeResult.getStatusCode() < 300){
                bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
                bean.setResponseCode(completeResult.getStatusCode());
                // The log records the plain object URL, while contentBean below gets the
                // "_700x700" variant.
                bean.setFileUrl("http://img.cdn.example/" + key);
                YunLogHelper.addLog("", bean);
                // String.replace rewrites every ".jpg" in the key, including any inside fileName,
                // not just the final extension.
                contentBean.setMsg("http://img.cdn.example/" + key.replace(".jpg", "_700x700" + ".jpg"));
                return true;
            }else{
                bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
                bean.setResponseCode(completeResult.getStatusCode());
                bean.setFileUrl("http://img.cdn.example/" + key);
                YunLogHelper.addLog("", bean);
                return false;
            }

        } catch (Exception e) {
            // On an exception, the message is stored in the fileUrl field and no response code is
            // set, so the log entry holds the error text in place of a URL.
            bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
            bean.setFileUrl(e.getMessage());
            YunLogHelper.addLog("", bean);
        }
        return false;
    }

    /**
     * Same flow as the byte-array overload, but it streams from the file at the given path. The
     * stream is always closed in the finally block.
     */
    public boolean upload(String url, String fileName, PostSendBean.PostContentBean contentBean) {
        YunUploadData.dataBean bean = new YunUploadData.dataBean();
        bean.setPlatform("aliy");
        FileInputStream inputStream = null;
        try {
            String key = ALI_PATH + TimeUtils.getDate() + File.separator + fileName + File.separator + Yun.WId + "_" + System.currentTimeMillis() + ".jpg";
            // 创建上传请求
            InitiateMultipartUploadRequest initUpload = new InitiateMultipartUploadRequest(testBucket, key);
            ObjectMetadata meta = new ObjectMetadata();
            meta.setHeader("CacheControl", "max-age=300");
            meta.setCacheControl("max-age=300");
            initUpload.setMetadata(meta);
            // 初始化上传
            InitiateMultipartUploadResult initResult = oss.initMultipartUpload(initUpload);
            String uploadId = initResult.getUploadId();
            // 上传数据
            File file = new File(url);
            inputStream = new FileInputStream(file);
            UploadPartRequest uploadPart;
            UploadPartResult uploadPartResult;
            // 每个分片的大小，单位为字节。
            final int partSize = 256 * 1024;
            // 文件总长度
            long count = file.length();
            // 已经上传的字节数
            long uploadCount = 0;
            // 每次上传的字节数
            int noSize;

            List<PartETag> partETags = new ArrayList<>();
            PartETag partETag;
            int index = 1;
            // File size and send time are only set after the upload has been initiated. An
            // exception before this point is logged without them.
            bean.setFileSize(count);
            bean.setSendTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
            while (uploadCount < count) {
                // 计算下次需要上传的字节量
                noSize = (int) Math.min(partSize, count - uploadCount);
                byte[] array = IOUtils.readStreamAsBytesArray(inputStream, noSize);
                // 上传文件
                uploadPart = new UploadPartRequest(testBucket, key, uploadId, index);
                uploadPart.setPartContent(array);
                uploadPartResult = oss.uploadPart(uploadPart);
                partETag = new PartETag(index, uploadPartResult.getETag());
                partETags.add(partETag);

                // 计算已经上传的字节量
                uploadCount += noSize;
                index ++;
            }

            //  完成上传
            CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest(testBucket, key, uploadId, partETags);
            CompleteMultipartUploadResult completeResult = oss.completeMultipartUpload(complete);
            if(completeResult != null && completeResult.getStatusCode() < 300){
                bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
                bean.setResponseCode(completeResult.getStatusCode());
                bean.setFileUrl("http://img.cdn.example/" + key);
                YunLogHelper.addLog("", bean);
                contentBean.setMsg("http://img.cdn.example/" + key.replace(".jpg", "_700x700" + ".jpg"));
                return true;
            }else{
                bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
                bean.setResponseCode(completeResult.getStatusCode());
                bean.setFileUrl("http://img.cdn.example/" + key);
                YunLogHelper.addLog("", bean);
                return false;
            }

        } catch (Exception e) {
            bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
            bean.setFileUrl(e.getMessage());
            YunLogHelper.addLog("", bean);
        } finally {
            // Runs on every exit path, including the early returns, so the file handle is released
            // whether the upload succeeded or not.
            closeQuietly(inputStream);
        }

        return false;
    }

    /**
     * Unlike the boolean overload, nothing is caught here: SDK and I/O exceptions reach the
     * caller. A status of 300 or more gives null and writes no log entry.
     */
    public String upload(byte[] data, String fileName) throws Exception {
        String key = ALI_PATH + TimeUtils.getDate() + File.separator + fileName + File.separator + Yun.WId + "_" + System.currentTimeMillis() + ".jpg";
        // 创建上传请求
        InitiateMultipartUploadRequest initUpload = new InitiateMultipartUploadRequest(testBucket, key);
        ObjectMetadata meta = new ObjectMetadata();
        meta.setHeader("CacheControl", "max-age=300");
        meta.setCacheControl("max-age=300");
        initUpload.setMetadata(meta);
        // 初始化上传
        InitiateMultipartUploadResult initResult = oss.initMultipartUpload(initUpload);
        String uploadId = initResult.getUploadId();
        // 上传数据
        InputStream inputStream = new ByteArrayInputStream(data);
        UploadPartRequest uploadPart;
        UploadPartResult uploadPartResult;
        // 每个分片的大小，单位为字节。
        final int partSize = 256 * 1024;
        // 文件总长度
        long count = data.length;
        // 已经上传的字节数
        long uploadCount = 0;
        // 每次上传的字节数
        int noSize;
        PartETag partETag;
        List<PartETag> partETags = new ArrayList<>();
        int index = 1;
        // The log bean is only created here, after initiation, so a failure to initiate leaves no
        // log entry.
        YunUploadData.dataBean bean = new YunUploadData.dataBean();
        bean.setPlatform("aliy");
        bean.setFileSize(data.length);
        bean.setSendTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
        while (uploadCount < count) {
            // 计算下次需要上传的字节量
            noSize = (int) Math.min(partSize, count - uploadCount);
            byte[] array = IOUtils.readStreamAsBytesArray(inputStream, noSize);
            // 上传文件
            uploadPart = new UploadPartRequest(testBucket, key, uploadId, index);
            uploadPart.setPartContent(array);
            uploadPartResult = oss.uploadPart(uploadPart);
            partETag = new PartETag(index, uploadPartResult.getETag());
            partETags.add(partETag);

            // 计算已经上传的字节量
            uploadCount += noSize;
            index ++;
        }

        //  完成上传
        CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest(testBucket, key, uploadId, partETags);
        CompleteMultipartUploadResult completeResult = oss.completeMultipartUpload(complete);
        if(completeResult != null && completeResult.getStatusCode() < 300){
            bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
            bean.setResponseCode(completeResult.getStatusCode());
            bean.setFileUrl("http://img.cdn.example/" + key);
            YunLogHelper.addLog("", bean);
            // The caller gets the "_700x700" URL, while the log keeps the plain URL.
            return "http://img.cdn.example/" + key.replace(".jpg", "_700x700" + ".jpg");
        }else{
            return null;
        }
    }

    /**
     * File-path variant of the throwing overload. It returns the "_700x700" URL on success or null
     * on a status of 300 or more, and lets exceptions propagate.
     */
    public String upload(String url, String fileName) throws Exception {
        String key = ALI_PATH + TimeUtils.getDate() + File.separator + fileName + File.separator + Yun.WId + "_" + System.currentTimeMillis() + ".jpg";
        // 创建上传请求
        InitiateMultipartUploadRequest initUpload = new InitiateMultipartUploadRequest(testBucket, key);
        ObjectMetadata meta = new ObjectMetadata();
        meta.setHeader("CacheControl", "max-age=300");
        meta.setCacheControl("max-age=300");
        // 初始化上传
        InitiateMultipartUploadResult initResult = oss.initMultipartUpload(initUpload);
        String uploadId = initResult.getUploadId();
        // 上传数据
        File file = new File(url);
        FileInputStream inputStream = new FileInputStream(file);
        // The try begins only after the stream is open, so the finally block always has a stream
        // to close.
        try {
        UploadPartRequest uploadPart;
        UploadPartResult uploadPartResult;
        // 每个分片的大小，单位为字节。
        final int partSize = 256 * 1024;
        // 文件总长度
        long count = file.length();
        // 已经上传的字节数
        long uploadCount = 0;
        // 每次上传的字节数
        int noSize;

        List<PartETag> partETags = new ArrayList<>();
        PartETag partETag;
        int index = 1;
        YunUploadData.dataBean bean = new YunUploadData.dataBean();
        bean.setPlatform("aliy");
        bean.setFileSize(count);
        bean.setSendTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
        while (uploadCount < count) {
            // 计算下次需要上传的字节量
            noSize = (int) Math.min(partSize, count - uploadCount);
            byte[] array = IOUtils.readStreamAsBytesArray(inputStream, noSize);
            // 上传文件
            uploadPart = new UploadPartRequest(testBucket, key, uploadId, index);
            uploadPart.setPartContent(array);
            uploadPartResult = oss.uploadPart(uploadPart);
            partETag = new PartETag(index, uploadPartResult.getETag());
            partETags.add(partETag);

            // 计算已经上传的字节量
            uploadCount += noSize;
            index ++;
        }

        //  完成上传
        CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest(testBucket, key, uploadId, partETags);
        CompleteMultipartUploadResult completeResult = oss.completeMultipartUpload(complete);
        if(completeResult != null && completeResult.getStatusCode() < 300){
            bean.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
            bean.setResponseCode(completeResult.getStatusCode());
            bean.setFileUrl("http://img.cdn.example/" + key);
            YunLogHelper.addLog("", bean);
            return "http://img.cdn.example/" + key.replace(".jpg", "_700x700" + ".jpg");
        }else{
            return null;
        }
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Accepts null and ignores any close failure, so a problem while closing never hides the
     * result of an upload.
     */
    private static void closeQuietly(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (Exception ignored) {
        }
    }
}
