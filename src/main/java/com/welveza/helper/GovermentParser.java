/*
 * Builds a GovermentModel from the first object of a JSON array and can download an image into a
 * Bitmap. parseJsonGoverment reads eleven lower-case keys and copies each into the matching
 * setter. getBitmapFromUrl decodes whatever the URL returns. Both methods work only on their
 * arguments.
 */
package com.welveza.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welveza.model.GovermentModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GovermentParser {
	
	
	public GovermentModel parseJsonGoverment(Context context, String data) throws JSONException{
		GovermentModel model = new GovermentModel();
		// A non-array text, an empty array or any missing key among the eleven throws
		// JSONException to the caller; only element 0 is read.
		JSONArray jsonArray = new JSONArray(data);
			JSONObject jsonObject = jsonArray.getJSONObject(0);
				String Date = jsonObject.getString("date");
				String First = jsonObject.getString("first");
				String Special = jsonObject.getString("special");
				String Second = jsonObject.getString("second");
				String Third = jsonObject.getString("third");
				String Fourth = jsonObject.getString("fourth");
				String Fifth = jsonObject.getString("fifth");
				String Ticketfirst = jsonObject.getString("ticketfirst");
				String Tailsix = jsonObject.getString("tailsix");
				String Tailfive = jsonObject.getString("tailfive");
                String Tailfour = jsonObject.getString("tailfour");

				model.setDate(Date);
				model.setFirst(First);
				model.setSpecial(Special);
				model.setSecond(Second);
				model.setThird(Third);
				model.setFourth(Fourth);
				model.setFifth(Fifth);
				model.setTicketfirst(Ticketfirst);
				model.setTailsix(Tailsix);
				model.setTailfive(Tailfive);
				model.setTailfour(Tailfour);
		return model;
	}
	
	/**
	 * The declared MalformedURLException never escapes, because it subclasses IOException and is
	 * caught below; every failure instead yields a null bitmap.
	 */
	public Bitmap getBitmapFromUrl(String photo_url) throws MalformedURLException {
    	   Bitmap bitmap = null;
               
    	   try 
    	   {
    	             System.out.println("photo_url : "+photo_url);
    	             URL newurl = new URL(photo_url);
    	             // The stream is closed by try-with-resources whether or not decoding
    	             // succeeds.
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
