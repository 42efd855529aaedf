package com.talleno.talleno.webservice;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HttpManager {
    /** One client for every call, so the session cookie rides on each request. */
    public static DefaultHttpClient sClient = new DefaultHttpClient();

    /** Puts the host named by the system property talleno.server in place of the url's own. */
    public static String serverUrl(String url) {
        String server = System.getProperty("talleno.server");
        if (server == null) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("//") + 2);
        return pathStart < 0 ? server : server + url.substring(pathStart);
    }

    public static String send(WebRequest request, RequestParameter... params) throws IOException {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (RequestParameter p : params) {
            pairs.add(new BasicNameValuePair(p.name, p.value));
        }
        String url = serverUrl(request.url);
        HttpUriRequest req;
        if (request.post) {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            req = post;
        } else {
            if (!pairs.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(pairs, "UTF-8");
            }
            req = new HttpGet(url);
        }
        return new String(execute(req), "UTF-8");
    }

    public static byte[] getBytes(String url) throws IOException {
        return execute(new HttpGet(serverUrl(url)));
    }

    private static synchronized byte[] execute(HttpUriRequest req) throws IOException {
        HttpResponse response = sClient.execute(req);
        byte[] body = EntityUtils.toByteArray(response.getEntity());
        int status = response.getStatusLine().getStatusCode();
        if (status < 200 || status >= 300) {
            throw new IOException("HTTP " + status + " " + req.getURI());
        }
        return body;
    }
}
