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


    /**
     * Every key except "Frontthree" is required. A missing key, or an empty array, throws
     * JSONException.
     */
    public LotterryModel parseJsonLotterry(Context context, String data) throws JSONException {
        LotterryModel model = new LotterryModel();
        JSONArray jsobj = new JSONArray(data);
        JSONObject jsobj2 = jsobj.getJSONObject(0);
        String Date = jsobj2.getString("Date");
        String Prizeone = jsobj2.getString("Prizeone");
        String Tailthree = jsobj2.getString("Tailthree");
        // Set before the optional read, so the model always gets a non-null front-three value.
        String frontThree = "xxx,xxx";
        try {
            frontThree = jsobj2.getString("Frontthree");
        }
        catch (JSONException e)
        {
            // "Frontthree" may be missing; keep the placeholder
        }

        String Tailtwo = jsobj2.getString("Tailtwo");
        String Prizeonespecial = jsobj2.getString("Prizeonespecial");
        String Nearprizeone = jsobj2.getString("Nearprizeone");
        String Prizetwo = jsobj2.getString("Prizetwo");
        String Prizethree = jsobj2.getString("Prizethree");
        String Prizefour = jsobj2.getString("Prizefour");
        String Prizefive = jsobj2.getString("Prizefive");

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
     * Static, unlike the other parsers' versions. This is a blocking read that returns null if the
     * read fails or the image can't be decoded.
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
