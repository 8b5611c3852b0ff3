/*
 * Parses a lottery result from the first object of a JSON array into a LotterryModel and can
 * download an image into a Bitmap. parseJsonLotterry requires ten keys and treats "Frontthree" as
 * optional. getBitmapFromUrl is static here, so it can be called without a parser instance.
 */
package com.welveza.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welveza.model.LotterryModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LottoParser {


    public LotterryModel parseJsonLotterry(Context context, String data) throws JSONException {
        LotterryModel model = new LotterryModel();
        // Throws JSONException for a non-array, an empty array or any missing required key; only
        // element 0 is used.
        JSONArray jsonArray = new JSONArray(data);
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        String Date = jsonObject.getString("Date");
        String Prizeone = jsonObject.getString("Prizeone");
        String Tailthree = jsonObject.getString("Tailthree");
        // Kept as the value when the key is absent; every other key still throws when missing.
        String frontThree = "xxx,xxx";
        try {
            frontThree = jsonObject.getString("Frontthree");
        }
        catch (JSONException e)
        {
            // "Frontthree" may be missing; keep the placeholder
        }

        String Tailtwo = jsonObject.getString("Tailtwo");
        String Prizeonespecial = jsonObject.getString("Prizeonespecial");
        String Nearprizeone = jsonObject.getString("Nearprizeone");
        String Prizetwo = jsonObject.getString("Prizetwo");
        String Prizethree = jsonObject.getString("Prizethree");
        String Prizefour = jsonObject.getString("Prizefour");
        String Prizefive = jsonObject.getString("Prizefive");

        model.setDate(Date);
        model.setPrizeone(Prizeone);
        model.setTailthree(Tailthree);
        model.setTailtwo(Tailtwo);
        model.setPrizeonespecial(Prizeonespecial);
        model.setNearprizeone(Nearprizeone);
        model.setPrizetwo(Prizetwo);
        model.setPrizethree(Prizethree);
        model.setPrizefour(Prizefour);
        model.setPrizefive(Prizefive);
        model.setFrontThree(frontThree);

        return model;
    }

    /**
     * Any IOException, including a malformed URL, is caught, so the caller gets null rather than
     * the declared exception.
     */
    public static Bitmap getBitmapFromUrl(String photo_url) throws MalformedURLException {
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
