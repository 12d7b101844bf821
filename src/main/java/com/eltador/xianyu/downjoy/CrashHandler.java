/*
 * Sends a string map as a UTF-8, URL-encoded form POST to the given URL and logs the HTTP status.
 * Each call creates and shuts down its own HttpClient. Encoding or network failures propagate to
 * the caller as IOException.
 */
package com.eltador.xianyu.downjoy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import android.util.Log;

// 异常信息上报：以表单POST方式发送到日志服务器
public class CrashHandler {

	public static void submintDataByHttpClientDoPost(Map<String, String> params, String url) throws IOException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(post);
			Log.e("submintData", "status:" + response.getStatusLine().getStatusCode());
			// Reads and closes the response body, which is otherwise ignored.
			EntityUtils.consume(response.getEntity());
		} finally {
			// Runs even when execute throws, so the client's connections are closed on failure
			// too.
			client.getConnectionManager().shutdown();
		}
	}
}
