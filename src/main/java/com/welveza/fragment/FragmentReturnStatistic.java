/*
 * Fills a spinner with dates from Constants.urlDateStatistic and, for each chosen date, fetches
 * that date's statistics and shows them as one list row. LoadViewDate starts in onCreateView and
 * parses the dates off the main thread. Setting the spinner adapter selects the first date, which
 * fires onItemSelected and starts LoadViewTask with the date appended to Constants.urlStatistic.
 * Both tasks share progressDialog: LoadViewDate creates and shows it, LoadViewTask keeps it up or
 * shows it again, and it is closed when the statistics arrive or a load fails.
 */
package com.welveza.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.welveza.adapter.ReturnStatisticAdapter;
import com.welveza.core.AdvanceFragment;
import com.welveza.helper.LottoHelper;
import com.welveza.helper.ReturnStatisticParser;
import com.welveza.lottoapplication.R;
import com.welveza.model.Constants;
import com.welveza.model.ReturnStatisticModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentReturnStatistic extends AdvanceFragment {
     Spinner SpinnerReturn;
     ListView ListViewReturn;
    /**
     * Written on the background thread by LoadViewDate and read in its onPostExecute; never
     * cleared, so each run appends to the dates from earlier runs.
     */
    ArrayList<String> listDate = new ArrayList<String>();
    /**
     * Created only by LoadViewDate.onPreExecute; LoadViewTask reuses this instance, so the date
     * load must start first.
     */
    ProgressDialog progressDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_statistic,container,false);
        new LoadViewDate(getActivity(),Constants.urlDateStatistic).execute();
        return view;
    }

    @Override
    protected void initFragment() {
        ListViewReturn = (ListView)findViewById(R.id.ListviewStatistic);
        SpinnerReturn = (Spinner)findViewById(R.id.SpinnerStatistic);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

        SpinnerReturn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String selectedDate = SpinnerReturn.getSelectedItem().toString();
                // Makes the date usable in a URL; for example "a b" becomes "a%20b".
                selectedDate = selectedDate.replace(" ", "%20");
                // A new task starts on every selection; earlier tasks keep running and may set the
                // list adapter after a later one.
                new LoadViewTask(getActivity(),Constants.urlStatistic,selectedDate).execute();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog of a task still running when the view goes, as on a rotation; that
        // task's onPostExecute then returns at once, as the fragment is no longer added.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public class LoadViewDate extends AsyncTask<Void, Integer, String> {
        String url = "";
        Activity activity;

        public LoadViewDate(FragmentActivity activity, String url) {
            this.url = url;
            this.activity = activity;
        }
        @Override
        protected void onPreExecute() {
            try {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("กำลังโหลดข้อมูล....กรุณารอสักครู่");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(false);

                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String data = LottoHelper.getData(url);

            // Reference comparison: it matches because getData returns its own "error" literal,
            // which is the same interned String as this one.
            if (data != "error") {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String Date = obj.getString("date");
                            listDate.add(Date);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On success the text is replaced by "", so onPostExecute only needs to tell
                // "error" from anything else.
                data = "";
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!isAdded()) {
                return;
            }

            // "error" is the value LottoHelper.getData returns when the request fails; with no
            // date there is nothing to select either.
            if (result.equals("error") || listDate.isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
            } else {
                String [] Value = new String[listDate.size()];
                Value = listDate.toArray(Value);
                ArrayAdapter<String> DateAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, Value);
                DateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting the adapter selects the first date, which starts the first statistics
                // load.
                SpinnerReturn.setAdapter(DateAdapter);
            }
        }
    }
    public class LoadViewTask extends AsyncTask<Void, Integer, String> {
        String url = "";
        ReturnStatisticModel model = null;
        Activity activity;

        /**
         * The value is appended straight after url, for example url + "a%20b"; the check compares
         * references, not contents.
         */
        public LoadViewTask(Activity activity,String url,String value) {
            if(value !="") {
                this.url = url + value;
                this.activity = activity;
            }
            else
            {
                this.url = url;
                this.activity = activity;
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                // When the date load's dialog is still showing it is left as is. Otherwise it is
                // shown again, and if it was never created the NullPointerException is caught
                // below.
                if (progressDialog != null && progressDialog.isShowing()) {
                    Log.e("Status", "Progressdialog is showing");
                } else {
                    progressDialog.show();
                    Log.e("Status", "Progressdialog not showing");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String data = LottoHelper.getData(url);
            ReturnStatisticParser parser = new ReturnStatisticParser();

            if (data != "error") {
                try {
                    // If parsing throws, model stays null and onPostExecute shows the "try again"
                    // toast.
                    model = parser.parseJsonStatistic(activity, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data = "";
            }

            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!isAdded()) {
                return;
            }

            if (result.equals("error")) {
                // The dialog is dismissed and the toast shown only if the dialog is still visible.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else if (model != null) {

                ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
                // Turns the JSON text into lines: braces and quotes go, commas become line breaks
                // and colons a wide gap. For example, {"12":3,"45":6} becomes "12", a gap, "3", a
                // line break, "45", a gap, "6". Only this block also turns spaces into line
                // breaks, and it does so before colons become spaces, so the padding survives.
                String TailtwoPrizeone = model.getTailtwoprizeone().replace("{","");
                TailtwoPrizeone = TailtwoPrizeone.replace("}", "");
                TailtwoPrizeone = TailtwoPrizeone.replace(" ","\n");
                TailtwoPrizeone = TailtwoPrizeone.replace(":","                                            ");
                TailtwoPrizeone = TailtwoPrizeone.replace(",", "\n");
                TailtwoPrizeone = TailtwoPrizeone.replace("\"","");

                String Tailtwo  = model.getTailtwo().replace("{", "");
                Tailtwo  = Tailtwo.replace("}", "");
                Tailtwo = Tailtwo.replace(":","                                            ");
                Tailtwo = Tailtwo.replace(",", "\n");
                Tailtwo = Tailtwo.replace("\"","");

                String Tailthree = model.getTailthree().replace("{","");
                Tailthree = Tailthree.replace("}", "");
                Tailthree = Tailthree.replace(":","                                            ");
                Tailthree = Tailthree.replace(",","\n");
                Tailthree = Tailthree.replace("\"","");



                // One map in a one-element list, so the list shows a single row holding all three
                // blocks.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("TailtwoPrizeone", TailtwoPrizeone);
                map.put("Tailtwo", Tailtwo);
                map.put("Tailthree", Tailthree);

                data.add(map);

                ReturnStatisticAdapter adapter = new ReturnStatisticAdapter(
                        getActivity(), data);
                ListViewReturn.setAdapter(adapter);

            } else {
                Toast.makeText(getActivity(), "System has problems please try again", Toast.LENGTH_LONG).show();

            }
            // Reached on every path after the isAdded check, closing the dialog that LoadViewDate
            // or onPreExecute showed.
            progressDialog.dismiss();

        }
    }
}
