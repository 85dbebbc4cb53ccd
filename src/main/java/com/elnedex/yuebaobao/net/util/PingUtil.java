/*
 * Checks whether a server is reachable and returns 1 for yes and 0 for no. When Build.MANUFACTURER
 * contains a fixed lowercase vendor name, it only resolves the name through DNS. Otherwise it runs
 * one ping in a separate process and inspects the output.
 */
package com.elnedex.yuebaobao.net.util;

import android.os.Build;
import android.text.TextUtils;

import com.elnedex.yuebaobao.util.LogHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class PingUtil {

    public static int pingServer(String server) throws IOException {

        if (Build.MANUFACTURER.contains("samsung")) {
            return analyseDomain(server);
        }

        Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", server});
        InputStreamReader reader = new InputStreamReader(process.getInputStream());
        LineNumberReader lineNumberReader = new LineNumberReader(reader);
        String line = null;

        StringBuilder pingResult = new StringBuilder();

        // Returns 0 at the first line containing Unknown or timeOut, matched case-sensitively.
        while ((line = lineNumberReader.readLine()) != null) {
            if (line.contains("Unknown") || line.contains("timeOut")) {
                return 0;
            }
            LogHelper.logError(line);
            pingResult.append(line);
        }

        process.destroy();

        // No output at all, or a summary reporting 100% packet loss, counts as unreachable.
        if (TextUtils.isEmpty(pingResult.toString()) || pingResult.toString().contains("100% packet loss")) {
            return 0;
        }

        return 1;
    }

    /**
     * Returns 1 once the name resolves to a non-empty address string, and 0 when resolution throws
     * UnknownHostException.
     */
    public static int analyseDomain(String domain) {
        try {
            InetAddress address = InetAddress.getByName(domain);
            if (!TextUtils.isEmpty(address.getHostAddress())) {
                return 1;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return 0;
    }

}
