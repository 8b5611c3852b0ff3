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

/**
 * Builds a GovermentModel from the first element of a JSON array. The keys here are lowercase,
 * unlike in the other parsers.
 */
public class GovermentParser {
	
	
	public GovermentModel parseJsonGoverment(Context context, String data) throws JSONException{
		GovermentModel model = new GovermentModel();
		JSONArray jsobj = new JSONArray(data);
			// An empty array or any missing key throws JSONException, and no partial model is
			// returned.
			JSONObject jsobj2 = jsobj.getJSONObject(0);
				String Date = jsobj2.getString("date");
				String First = jsobj2.getString("first");
				String Special = jsobj2.getString("special");
				String Second = jsobj2.getString("second");
				String Third = jsobj2.getString("third");
				String Fourth = jsobj2.getString("fourth");
				String Fifth = jsobj2.getString("fifth");
				// The "ticketfirst" value is stored through setTicketfitst.
				String Ticketfitst = jsobj2.getString("ticketfirst");
				String Tailsix = jsobj2.getString("tailsix");
				String Tailfive = jsobj2.getString("tailfive");
                String Tailfour = jsobj2.getString("tailfour");

				model.setDate(Date);
				model.setFirst(First);
				model.setSpecial(Special);
				model.setSecond(Second);
				model.setThird(Third);
				model.setFourth(Fourth);
				model.setFifth(Fifth);
				model.setTicketfitst(Ticketfitst);
				model.setTailsix(Tailsix);
				model.setTailfive(Tailfive);
				model.setTailfour(Tailfour);
		return model;
	}
	
	/**
	 * This is a blocking network read and must run off the main thread. It returns null if the
	 * read fails or the stream can't be decoded, and throws on a malformed URL.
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
