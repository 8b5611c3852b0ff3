/*
 * Builds a ReturnStatisticModel from the first object of a JSON array and can fetch an image as a
 * Bitmap. parseJsonStatistic copies four keys into the model. FragmentReturnStatistic calls it on
 * a background thread and reformats the three tail fields for display.
 */
package com.welveza.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welveza.model.ReturnStatisticModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnStatisticParser {


    public ReturnStatisticModel parseJsonStatistic(Context context, String data) throws JSONException {
        ReturnStatisticModel model = new ReturnStatisticModel();
        // A non-array text, an empty array or a missing key throws JSONException, which leaves the
        // caller's model null.
        JSONArray jsonArray = new JSONArray(data);
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        // With Android's org.json, a nested object here comes back as its JSON text, braces and
        // quotes included.
        String Tailtwoprizeone = jsonObject.getString("Tailtwoprizeone");
        String Tailtwo = jsonObject.getString("Tailtwo");
        String Tailthree = jsonObject.getString("Tailthree");
        String Date = jsonObject.getString("Date");


        model.setTailtwoprizeone(Tailtwoprizeone);
        model.setTailtwo(Tailtwo);
        model.setTailthree(Tailthree);
        model.setDate(Date);

        return model;
    }

    /**
     * Returns null on any I/O failure, including a malformed URL, since the catch covers both.
     */
    public Bitmap getBitmapFromUrl(String photo_url) throws MalformedURLException {
        Bitmap bitmap = null;

        try {
            System.out.println("photo_url : " + photo_url);
            URL newurl = new URL(photo_url);
            try (InputStream in = newurl.openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
