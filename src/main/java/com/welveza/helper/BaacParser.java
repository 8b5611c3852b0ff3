/*
 * Turns the JSON text of one result into a BaacModel and downloads an image into a Bitmap.
 * parseJsonBaac reads only the first element of a JSON array and copies nine string fields into
 * the model. getBitmapFromUrl opens the URL and decodes the stream. The methods share no state.
 */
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

public class BaacParser {
	
	
	public BaacModel parseJsonBaac(Context context, String data) throws JSONException{
		BaacModel model = new BaacModel();
		// Throws JSONException if data is not an array, if the array is empty, or if any of the
		// nine keys is missing; elements after the first are ignored.
		JSONArray jsonArray = new JSONArray(data);
			JSONObject jsonObject = jsonArray.getJSONObject(0);
				String Description = jsonObject.getString("Description");
				String Date = jsonObject.getString("Date");
				String Prizeone = jsonObject.getString("Prizeone");
				String Prizeoneplus = jsonObject.getString("Prizeoneplus");
				String Prizetwo = jsonObject.getString("Prizetwo");
				String Tailthree = jsonObject.getString("Tailthree");
				String Prizethree = jsonObject.getString("Prizethree");
				String Prizefour = jsonObject.getString("Prizefour");
				String Prizefive = jsonObject.getString("Prizefive");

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
	 * A bad URL raises MalformedURLException, which is an IOException, so the catch below handles
	 * it and null is returned, as for network failures; decodeStream also gives null for bytes
	 * that are not an image.
	 */
	public Bitmap getBitmapFromUrl(String photo_url) throws MalformedURLException {
    	   Bitmap bitmap = null;
               
    	   try 
    	   {
    	             System.out.println("photo_url : "+photo_url);
    	             URL newurl = new URL(photo_url);
    	             // try-with-resources closes the stream even when decoding fails.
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
