/*
 * Reports a failed ad request on its own thread. run reads the pending ration stored in the
 * layout's tempRation and sends one HTTP GET carrying its fields and device details from
 * MireRioUtil. It ignores the reply and then clears tempRation, so a later run finds null and
 * sends nothing until a new ration is stored.
 */
package com.mirerio.sdk;

import android.util.Log;

import com.mirerio.sdk.util.MireRioUtil;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class FailCountThread extends Thread {
	private MireRioLayout layout;
	FailCountThread(MireRioLayout layout,String name) {
		super(name);
		this.layout = layout;
	}

	public final void run() {
        // With no pending ration there is nothing to report, so only a debug line is logged.
        if(layout.tempRation==null)
        {
        	Log.d("===========> "," tempRation null la!");
        }
        else
        {
	        HttpClient httpClient = new DefaultHttpClient();
	
	        // Only the model and SDK strings are URL-encoded; the other values go into the query
	        // as they are.
	        String urlString = String.format("http://mob.guohead.com/exfail.php?appid=%s&nid=%s&type=%d&uuid=%s&country_code=%s&client=2&model=%s&sdk=%s&network=%s&ghver=%s",
	        		this.layout.tempRation.appid,this.layout.tempRation.nid,this.layout.tempRation.type,
	        		MireRioUtil.deviceIDHash,MireRioUtil.locale,URLEncoder.encode(MireRioUtil.model),URLEncoder.encode(MireRioUtil.SDK),MireRioUtil.network,"v1.5.9");
	
	        Log.d("Mirerio SDK", "++++++++++Failure: "+urlString);
	        HttpGet httpGet = new HttpGet(urlString);
	
	        try {
	            httpClient.execute(httpGet);
	        } catch (ClientProtocolException e) {
	            Log.e("Mirerio SDK", "Caught ClientProtocolException in countClickThreaded()", e);
	        } catch (IOException e) {
	            Log.e("Mirerio SDK", "Caught IOException in countClickThreaded()", e);
	        }
	        // Reached after a successful call and after either caught exception, so the connection
	        // manager is shut down in all three cases.
	        httpClient.getConnectionManager().shutdown();
	
	        // Clearing the field marks this failure as reported.
	        this.layout.tempRation=null;
        }
    }
}
