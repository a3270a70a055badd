/*
 * Sends a form-encoded POST request and returns the response body as one string. makeServiceCall
 * builds the body with getPostDataString, writes it as UTF-8, and reads the reply only when the
 * status is 200; any other status or any exception gives an empty string. The call blocks on the
 * network, so on Android it has to run off the main thread.
 */
package com.tortator.guetaapp;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpHandler {

	private static final String TAG = HttpHandler.class.getSimpleName();

	public HttpHandler() {
	}

	public String makeServiceCall(String sturl,HashMap<String, String> postDataParams) {


		String response = "";
		HttpURLConnection conn = null;
		try {

			URL url = new URL(sturl);

			conn = (HttpURLConnection) url.openConnection();

			conn.setRequestMethod("POST");
			conn.setDoOutput(true);

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, "UTF-8"));
			writer.write(getPostDataString(postDataParams));

			writer.flush();
			writer.close();
			os.close();

			int responseCode=conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {

				String line;
				BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
				while ((line=br.readLine()) != null) {
					// Lines are joined with no separator, so line breaks are lost: a body of
					// "a\nb" comes back as "ab".
					response+=line;
				}
				br.close();
			}
			else {
				response="";

			}
		} catch (Exception e) {
			// The exception is printed and swallowed; the method returns whatever was read before
			// it, usually "".
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the connection is always released.
			if (conn != null)
				conn.disconnect();
		}

		Log.i("appdebug", "Demo:" + response);

		return response;
	}

	private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		// Pairs come out in HashMap iteration order, not insertion order; e.g. {a=1, b="x y"}
		// gives "a=1&b=x+y", since URLEncoder turns a space into "+".
		for(Map.Entry<String, String> entry : params.entrySet()){
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	/**
	 * Unlike the reading loop in makeServiceCall, this keeps a newline after each line, and it
	 * closes the stream even after a read error.
	 */
	private String convertStreamToString(InputStream is) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
