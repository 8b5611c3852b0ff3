package com.welveza.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welveza.model.BaacModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a BaacModel from the first element of a JSON array.
 */
public class BaacParser {
	
	
	public BaacModel parseJsonBaac(Context context, String data) throws JSONException{
		BaacModel model = new BaacModel();
		// Only index 0 is read. An empty array or any missing key throws JSONException to the
		// caller, and no partial model is returned.
		JSONArray jsobj = new JSONArray(data);
			JSONObject jsobj2 = jsobj.getJSONObject(0);
				String Description = jsobj2.getString("Description");
				String Date = jsobj2.getString("Date");
				String Prizeone = jsobj2.getString("Prizeone");
				String Prizeoneplus = jsobj2.getString("Prizeoneplus");
				String Prizetwo = jsobj2.getString("Prizetwo");
				String Tailthree = jsobj2.getString("Tailthree");
				String Prizethree = jsobj2.getString("Prizethree");
				String Prizefour = jsobj2.getString("Prizefour");
				String Prizefive = jsobj2.getString("Prizefive");

				model.setDescription(Description);
				model.setDate(Date);
				model.setPrizeone(Prizeone);
				model.setPrizeoneplus(Prizeoneplus);
				model.setPrizetwo(Prizetwo);
				model.setTailthree(Tailthree);
				model.setPrizethree(Prizethree);
				model.setPrizefour(Prizefour);
				model.setPrizefive(Prizefive);
		return model;
	}
	
	/**
	 * This is a blocking network read and must run off the main thread. It returns null if the
	 * read fails or the stream can't be decoded. A malformed URL throws instead.
	 */
	public Bitmap getBitmapFromUrl(String photo_url) throws MalformedURLException {
    	   Bitmap bitmap = null;
               
    	   try 
    	   {
    	             System.out.println("photo_url : "+photo_url);
    	             URL newurl = new URL(photo_url);
    	             try (InputStream in = newurl.openConnection().getInputStream()) {
    	                 bitmap = BitmapFactory.decodeStream(in);
    	             }
    	   } 
    	   catch (IOException e) 
    	   {
    	             e.printStackTrace();
    	   } 
          
		return bitmap;
    	}

}
