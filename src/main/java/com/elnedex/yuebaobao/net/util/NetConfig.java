/*
 * Holds network setup in static state: an application Context set by setContext, and certificate
 * bytes that addCertificate reads from an app asset through that Context. getSocketFactory builds
 * a TLS socket factory that trusts only that certificate, so setContext and then addCertificate
 * must run before it. getSocketFactory2, getSocketFactory3 and getDefaultTrustManager use the
 * system default trust store instead. The other helpers build time-based directory and file names
 * for uploads and pick a bucket name from a file suffix.
 */
package com.elnedex.yuebaobao.net.util;

import android.content.Context;

import com.elnedex.yuebaobao.util.TimeUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetConfig {

    private static final String datePattern = "yyyy/MM/dd/";
    private static final String timePattern = "yyyyMMddHHmmssSSS";
    /**
     * Static, so it lives as long as the process; it must be set before addCertificate calls
     * getContext.
     */
    private static Context mContext;

    /**
     * Stays null until addCertificate completes a read, and while it is null getSocketFactory
     * cannot build a factory.
     */
    private static byte[] CERTIFICATES_DATA;
    private static SimpleDateFormat fileDirFormat;
    private static SimpleDateFormat fileNameFormat;

    /**
     * Synchronized so that only one call reads the asset and assigns CERTIFICATES_DATA at a time.
     */
    public static synchronized void addCertificate() {
        InputStream is = null;
        try {
            is = getContext().getAssets().open("1111.cer");
            List<byte[]> result = new ArrayList<>(10);
            int totalCount = 0;
            // Reads chunks sized by available() until it reports 0, keeping each chunk and a
            // running total for the copy below.
            while (true) {
                int count = is.available();
                if (count > 0) {
                    byte[] tempBuffer = new byte[count];
                    is.read(tempBuffer);
                    result.add(tempBuffer);
                    totalCount += count;
                } else {
                    break;
                }
            }
            byte[] content = new byte[totalCount];

            // Concatenates the chunks in read order into one array of totalCount bytes.
            int cusPos = 0;
            for (byte[] aResult : result) {
                int count = aResult.length;
                System.arraycopy(aResult, 0, content, cusPos, count);
                cusPos += count;
            }

            // Assigned only after the whole read, so an IOException leaves the previous value in
            // place.
            CERTIFICATES_DATA = content;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the asset stream whether or not reading succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建文件夹
     *
     * @return format
     */
    public static String createOSSFileDir() {
        // Formats the current time with datePattern as year/month/day followed by a trailing
        // slash, usable as a directory prefix.
        return TimeUtils.formatDate(System.currentTimeMillis(), datePattern);
    }

    /**
     * 创建文件名称
     *
     * @param suffix 后缀名
     * @return format
     */
    public static String createOSSFileName(String suffix) {
        String time = TimeUtils.formatDate(System.currentTimeMillis(), timePattern);
        Random r = new Random();
        // nextInt(99) gives 0 to 98, and %02d pads it to two digits. A random 7 with suffix png
        // therefore ends the name in 07.png, after the 17-digit timestamp.
        int i = r.nextInt(99);
        // time and suffix become part of the format string itself, so the suffix must not contain
        // a percent sign.
        return String.format(Locale.CHINA, time + "%02d." + suffix, i);
    }

    public static String getBucketName(String suffix) {
        // Matching ignores case, and a null suffix or any unlisted one falls through to the image
        // bucket.
        if ("jpg".equalsIgnoreCase(suffix)
                || "jpeg".equalsIgnoreCase(suffix)
                || "jpe".equalsIgnoreCase(suffix)
                || "png".equalsIgnoreCase(suffix)
                || "gif".equalsIgnoreCase(suffix)
                ) {
            return "elnedex-image";
        } else if ("mp4".equalsIgnoreCase(suffix)
                || "3gp".equalsIgnoreCase(suffix)
                || "avi".equalsIgnoreCase(suffix)
                ) {
            return "elnedex-vedio";
        } else if ("aac".equalsIgnoreCase(suffix)
                || "amr".equalsIgnoreCase(suffix)
                || "wav".equalsIgnoreCase(suffix)
                || "mp3".equalsIgnoreCase(suffix)
                ) {
            return "elnedex-audio";
        } else if ("txt".equalsIgnoreCase(suffix)
                || "zip".equalsIgnoreCase(suffix)
                || "log".equalsIgnoreCase(suffix)
                ) {
            return "elnedex-file-v3";
        }
        return "elnedex-image";
    }

    /**
     * Returns the stored array itself, so a caller's changes to it affect later socket factories.
     */
    public static byte[] getCertificatesData() {
        return CERTIFICATES_DATA;
    }

    public static Context getContext() {
        return mContext;
    }

    public static SSLSocketFactory getSocketFactory() {
        SSLSocketFactory ssfFactory;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store; without this initialization
            // setCertificateEntry would throw.
            keyStore.load(null);
            InputStream stream = null;
            try {
                // With no certificate loaded, ByteArrayInputStream(null) throws a
                // NullPointerException, and the outer catch turns it into a null return.
                stream = new ByteArrayInputStream(getCertificatesData());
                // Stores the parsed X.509 certificate under alias 0, and the trust managers built
                // from this store accept only chains that lead to it.
                keyStore.setCertificateEntry("0", cf.generateCertificate(stream));
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // Passing null key managers means no client certificate is presented.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            ssfFactory = null;
        }
        return ssfFactory;
    }

    public static SSLSocketFactory getSocketFactory2() {
        SSLSocketFactory ssfFactory;
        try {
            // Uses the system default trust managers from getTrustManager; any failure is printed
            // and null is returned.
            SSLContext sc = SSLContext.getInstance("SSL");
            TrustManager[] tm = getTrustManager();
            sc.init(null, tm, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            ssfFactory = null;
        }
        return ssfFactory;
    }

    public static SSLSocketFactory getSocketFactory3() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Requires exactly one trust manager of X509 type. Otherwise it throws an
            // IllegalStateException, which none of the catch clauses below handles, so it reaches
            // the caller.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }

            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the context pick its default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 系统默认信任库的 X509TrustManager，与 getSocketFactory2 使用的相同
     */
    public static X509TrustManager getDefaultTrustManager() {
        try {
            // Returns the first X509TrustManager among the system ones, or null when there is none
            // or the lookup throws.
            for (TrustManager tm : getTrustManager()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Trust managers backed by the system's default trust store
    private static TrustManager[] getTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        return trustManagerFactory.getTrustManagers();
    }

    public static void setContext(Context context) {
        mContext = context;
    }
}
