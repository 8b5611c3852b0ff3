/*
 * Holds a blocking HTTP GET that returns the response body as one string, or the literal "error"
 * on failure, which the fragments check before parsing. It also holds a dialog builder that shows
 * an image which opens WebActivity when tapped, with a close button. getData must run off the main
 * thread, as the tasks that call it do.
 */
package com.welveza.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.welveza.lottoapplication.R;
import com.welveza.lottoapplication.WebActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class LottoHelper {

	public static String getData(String URL)
	{
		System.out.println("getdata by url");
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(URL);

		// Stays "error" unless the whole body is read, since the assignment below comes last in
		// the try.
		String data = "error";
		
		try
		{
			// The body is returned whatever the HTTP status; a ClientProtocolException is
			// swallowed by the empty catch, leaving "error".
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			InputStream In = httpEntity.getContent();

			BufferedReader read = new BufferedReader(new InputStreamReader(In));
			StringBuilder builder = new StringBuilder();
			String aux = "";

			// readLine drops the line breaks, so a body sent over several lines comes back joined
			// into one line.
			while((aux = read.readLine()) != null)
			{
				builder.append(aux);
			}
            data = builder.toString();
		}
		catch(ClientProtocolException e)
		{
		}
		catch(IOException e)
		{
			e.printStackTrace();
			data = "error";
		}
		finally
		{
			// Closes the connection and the response stream with it.
			httpClient.getConnectionManager().shutdown();
		}

		return data;
	}

    public static void showAds(final Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        // A transparent window background lets only the layout show; requestWindowFeature must
        // come before setContentView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);
        ImageView Image = (ImageView)dialog.findViewById(R.id.img_show);
        Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image starts WebActivity but leaves the dialog open; only the close
                // button dismisses it.
                Intent goWeb = new Intent(activity,WebActivity.class);
                activity.startActivity(goWeb);
            }
        });
        Button dismissButton = (Button) dialog.findViewById(R.id.btn_close);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
