package com.elnedex.yuebaobao.network;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.net.util.NetConfig;
import com.elnedex.yuebaobao.util.LogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Object storage uploads (FileUploader): one OSS client per client name, all sending to the
 * backend's address (AgreementUrls), where the files are stored under bucket/objectKey.
 * Uploads are synchronous: callers run them on their own worker thread.
 */
public class OssManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile OssManager instance;

    /**
     * Keyed by "name@endpoint" and guarded by the getClient lock. Entries are never removed.
     */
    private final Map<String, OSS> clients = new HashMap<>();

    private OssManager() {
    }

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * The client for the given name (the access key id it signs with), made on first use.
     */
    public synchronized OSS getClient(String name) {
        // The endpoint is read on every call. If the web base address changes, a new client is
        // made and the old one stays in the map.
        String endpoint = AgreementUrls.getWebBaseUrl();
        String key = name + "@" + endpoint;
        OSS oss = clients.get(key);
        if (oss == null) {
            ClientConfiguration conf = new ClientConfiguration();
            // 15 s connect and socket timeouts, at most 5 requests at once, 2 retries after an
            // error.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            // the address is used as given: no name look-up service
            conf.setHttpDnsEnable(false);
            // an address given as an IP is sent path-style (/bucket/key) with this Host header
            Uri uri = Uri.parse(endpoint);
            conf.setIpWithHeader(uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort());
            // The name is passed as both the key id and the secret.
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(name, name);
            oss = new OSSClient(NetConfig.getContext(), endpoint, credentialProvider, conf);
            clients.put(key, oss);
        }
        return oss;
    }

    /**
     * Uploads the local file to bucketName/objectKey; true when the server took it.
     */
    public boolean upload(OSS oss, String bucketName, String localPath, String objectKey) {
        // A null client, null path or missing file fails before any request is made.
        if (oss == null || localPath == null || !new File(localPath).isFile()) {
            LogHelper.logError("oss upload: no file " + localPath);
            return false;
        }
        try {
            PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localPath);
            PutObjectResult result = oss.putObject(request);
            // Only a 2xx status counts as taken. A thrown error is logged and reported as false.
            return result != null && result.getStatusCode() >= 200 && result.getStatusCode() < 300;
        } catch (Exception e) {
            LogHelper.logError("oss upload failed: " + e);
            return false;
        }
    }
}
