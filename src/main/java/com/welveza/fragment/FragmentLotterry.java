/*
 * Shows the results of one lottery draw and lets the user check a six-digit number against them.
 * When the view is created, LoadViewDate fetches the draw dates into listDate and fills the
 * spinner. Each spinner selection starts a LoadViewTask, which fetches and parses that date's
 * draw, shows its prize fields in the list and stores a split copy in lotterrySearchModel through
 * setSearchModel. The search button opens a dialog whose number checkPrize matches against that
 * stored model. Both tasks share progressDialog: LoadViewDate creates and shows it, LoadViewTask
 * dismisses it, and onDestroyView closes it if the view goes mid-load.
 */
package com.welveza.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.welveza.adapter.LotterryAdapter;
import com.welveza.core.AdvanceFragment;
import com.welveza.helper.LottoHelper;
import com.welveza.helper.LottoParser;
import com.welveza.lottoapplication.R;
import com.welveza.model.Constants;
import com.welveza.model.LotterryModel;
import com.welveza.model.LotterrySearchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FragmentLotterry extends AdvanceFragment{

    ListView ListViewLotterry;
    /**
     * LoadViewDate.doInBackground only appends to this list, on the background thread;
     * onPostExecute copies it into the spinner's array.
     */
    ArrayList<String> listDate = new ArrayList<String>();
    Spinner SpinnerLotterry;
    LinearLayout btnSearch;
    /**
     * Holds the split prizes of the last draw that loaded; it is null before any load and after a
     * failed one, which makes the search button show a toast instead of the dialog.
     */
    LotterrySearchModel lotterrySearchModel;
    /**
     * Created only in LoadViewDate.onPreExecute and shared with every LoadViewTask, so it is null
     * until the date load has started.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery, container, false);

        // The dates load once per view creation; the draw itself is loaded later, from the
        // spinner's selection listener.
        new LoadViewDate(getActivity(), Constants.urlDateLotterry).execute();

        return view;
    }

    @Override
    public void initFragment() {
        // These views are looked up here because initialize and both tasks use them.
        SpinnerLotterry = (Spinner) findViewById(R.id.SpinnerLotterry);
        btnSearch = (LinearLayout) findViewById(R.id.btn_search);
        ListViewLotterry = (ListView) findViewById(R.id.ListviewLotterry);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

        SpinnerLotterry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The date label is appended straight to the URL, so its spaces are
                // percent-encoded; a label "A B" becomes "A%20B".
                String selectedDate = SpinnerLotterry.getSelectedItem().toString().replace(" ", "%20");
                // Each selection starts a new task and earlier ones are not cancelled, so the task
                // that finishes last sets the list and the search model.
                new LoadViewTask(getActivity(), Constants.urlLotterry, selectedDate).execute();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no draw loaded for the chosen date there is nothing to check a number against.
                if (lotterrySearchModel == null) {
                    Toast.makeText(getActivity(),"System has problems please try again",Toast.LENGTH_LONG).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getAdvanceFragmentActivity());

                // Inflated with no parent because the AlertDialog supplies the container for the
                // view.
                View dialogView = getLayoutInflater(getMainBundle()).inflate(R.layout.search_dialog, null);
                builder.setView(dialogView);

                // The title carries the selected date label, so the user sees which draw is
                // checked.
                builder.setTitle("ตรวจสอบผลสลากประจำ " + SpinnerLotterry.getSelectedItem().toString());

                final EditText edtNumber = (EditText) dialogView.findViewById(R.id.edt_number);

                builder.setPositiveButton("ตรวจสอบผล", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String number = edtNumber.getText().toString();

                        // Only an entry of exactly six characters reaches checkPrize, whose
                        // substring(3), substring(0,3) and substring(4) calls need at least that
                        // many.
                        if(!number.isEmpty() && number.length() == 6) {
                            String msg = checkPrize(number);

                            AlertDialog.Builder resultDialog = new AlertDialog.Builder(getAdvanceFragmentActivity());

                            resultDialog.setMessage(msg);

                            resultDialog.setNegativeButton("ตกลง", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            resultDialog.show();

                        }else{
                            Toast.makeText(getActivity(), "กรุณาตรวจสอบข้อมูลให้ถูกต้อง", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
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

    /**
     * Loads the draw at the base URL plus the given value, parses it off the main thread, then
     * fills the list and the search model on the main thread.
     */
    public class LoadViewTask extends AsyncTask<Void, Integer, Void> {

        String url = "";
        Activity activity;
        LotterryModel model = null;

        public LoadViewTask(Activity activity,String url,String value) {
            super();
            if(value!=""){
                this.url = url+value;
                this.activity = activity;
            }else{

                this.url = url;
                this.activity = activity;
            }


        }

        @Override
        protected void onPreExecute() {
            try {
                // After LoadViewDate the dialog is normally still showing and is left as it is;
                // otherwise it is shown again. An exception here, such as a null dialog, is
                // printed and the load goes on without a dialog.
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
        protected Void doInBackground(Void... params) {
            // A JSONException from the parser leaves model null, which onPostExecute treats as a
            // failed load.
            String data = LottoHelper.getData(url);
            LottoParser parser = new LottoParser();
            try {
                model = parser.parseJsonLotterry(activity,data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // If the fragment is no longer added, getActivity and the list view cannot be used, so
            // the result is dropped.
            if (!isAdded()) {
                return;
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (model != null) {
                // The search model is built from the raw comma-separated fields, before the
                // display strings below change their separators.
                lotterrySearchModel = setSearchModel(model);
                ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String,String>>();


                String Prizeone = model.getPrizeone();
                // Separators are rewritten only for display: tail three "123,456" becomes "123
                // 456", and special prize one puts each number on its own line.
                String Tailthree = model.getTailthree().replace(",", "  ");
                String Tailtwo = model.getTailtwo();
                String Prizeonespecial = model.getPrizeonespecial().replace(",", "\n");
                String Nearprizeone = model.getNearprizeone().replace(",", "   ");
                String Prizetwo = model.getPrizetwo().replace(",", "     ");
                String Prizethree = model.getPrizethree().replace(",", "     ");
                // Spaces are removed first, so "123, 456" becomes "123     456" instead of keeping
                // the space after the comma.
                String PrizeFour = model.getPrizefour().replace(" ","").replace(",", "     ");
                String Prizefive = model.getPrizefive().replace(" ","").replace(",", "     ");
                String frontThree = model.getFrontThree().replace(" ","").replace(",", "     ");

                // The keys are the names under which LotterryAdapter receives each field, and data
                // holds this single map for the whole draw.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("Prizeone", Prizeone);
                map.put("Tailthree", Tailthree);
                map.put("Tailtwo", Tailtwo);
                map.put("Frontthree", frontThree);
                map.put("Prizeonespecial", Prizeonespecial);
                map.put("Nearprizeone", Nearprizeone);
                map.put("Prizetwo", Prizetwo);
                map.put("Prizethree", Prizethree);
                map.put("PrizeFour", PrizeFour);
                map.put("Prizefive", Prizefive);

                data.add(map);

                LotterryAdapter adapter = new LotterryAdapter(getActivity(), data);
                ListViewLotterry.setAdapter(adapter);

            }else{
                // Clearing the model means a later search cannot check against the previous date's
                // draw.
                lotterrySearchModel = null;
                Toast.makeText(getActivity(),"System has problems please try again",Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Fetches the list of draw dates; its String result ends up empty on a fetched response, and
     * onPostExecute decides success by whether listDate has entries.
     */
    public class LoadViewDate extends AsyncTask<Void, Integer, String> {

        String url = "";

        Activity activity;


        public LoadViewDate(FragmentActivity activity, String url) {
            super();
            this.url = url;
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            try{
                // The dialog is not cancelable, so the user cannot close it while the dates and
                // then the first draw load.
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
            // Unless the fetch returned the "error" marker, the response is read as a JSON array
            // whose objects each give a Date string, added in array order. A parse failure partway
            // keeps the dates read so far.
            if(data != "error") {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    String Date = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Date = jsonArray.getJSONObject(i).getString("Date");
                        listDate.add(Date);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The result is cleared after parsing, so onPostExecute's failure test rests on
                // listDate being empty.
                data = "";
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!isAdded()) {
                return;
            }

            // The dialog is closed here on failure or when no date arrived. On success it stays
            // until LoadViewTask dismisses it.
            if (result.equals("error") || listDate.isEmpty()) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(),"Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
            } else {
                // toArray into an array of the right size gives the String[] that ArrayAdapter
                // takes, in the same order as the response.
                String[] Value = new String[listDate.size()];
                Value = listDate.toArray(Value);
                ArrayAdapter<String> DateAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, Value);

                DateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting the adapter selects the first date, which fires onItemSelected and
                // starts the first LoadViewTask.
                SpinnerLotterry.setAdapter(DateAdapter);

            }

        }

    }

    /**
     * Splits the comma-separated prize fields into the entries that checkPrize scans. Prize one
     * and tail two are kept as single strings. Each entry is trimmed, so "123, 456" yields "456".
     * An empty field splits into one empty entry.
     */
    public LotterrySearchModel setSearchModel(LotterryModel lotterryModel) {
        LotterrySearchModel lotterrySearchModel = new LotterrySearchModel();
        String prizeOne = lotterryModel.getPrizeone();
        String tailTwo = lotterryModel.getTailtwo();
        String frontThree = lotterryModel.getFrontThree();
        // Prize one and tail two are stored as received, without splitting or trimming, because
        // checkPrize compares each as a single string.
        lotterrySearchModel.setPrizeOne(prizeOne);
        lotterrySearchModel.setTailTwo(tailTwo);
        String tailThree = lotterryModel.getTailthree();
        String[]split_arrTailThree = tailThree.split(",");
        String[]split_arrFrontThree = frontThree.split(",");
        int i;
        // The setter is called once per entry; checkPrize reads the entries back as lists.
        for(i=0; i<split_arrTailThree.length; i++){
            String txt = split_arrTailThree[i].trim();
            lotterrySearchModel.setTailThree(txt);
        }

        for(i=0; i<split_arrFrontThree.length; i++){
            String txt = split_arrFrontThree[i].trim();
            lotterrySearchModel.setFrontThree(txt);
        }
        String nearPrizeOne = lotterryModel.getNearprizeone();
        String[]split_arrNearPrizeOne = nearPrizeOne.split(",");
        for(i=0; i<split_arrNearPrizeOne.length; i++){
            String txt = split_arrNearPrizeOne[i].trim();
            lotterrySearchModel.setNearPrizeOne(txt);
        }
        String prizeTwo = lotterryModel.getPrizetwo();
        String[]split_arrPrizeTwo = prizeTwo.split(",");
        for(i=0; i<split_arrPrizeTwo.length; i++){
            String txt = split_arrPrizeTwo[i].trim();
            lotterrySearchModel.setPrizeTwo(txt);
        }
        String prizeThree = lotterryModel.getPrizethree();
        String[]split_arrPrizeThree = prizeThree.split(",");
        for(i=0; i<split_arrPrizeThree.length; i++){
            String txt = split_arrPrizeThree[i].trim();
            lotterrySearchModel.setPrizeThree(txt);
        }
        String prizeFour = lotterryModel.getPrizefour();
        String[]split_arrPrizeFour = prizeFour.split(",");
        for(i=0; i<split_arrPrizeFour.length; i++){
            String txt = split_arrPrizeFour[i].trim();
            lotterrySearchModel.setPrizeFour(txt);
        }
        String prizeFive = lotterryModel.getPrizefive();
        String[]split_arrPrizeFive = prizeFive.split(",");
        for(i=0; i<split_arrPrizeFive.length; i++){
            String txt = split_arrPrizeFive[i].trim();
            lotterrySearchModel.setPrizeFive(txt);
        }
        return lotterrySearchModel;
    }

    // Checks the prizes in order and returns the message of the first one that matches
    public String checkPrize(String number) {
        // This failure message is returned when none of the checks below match.
        String msg = getString(R.string.MSG_PRIZE_FAIL);
        // The caller must make sure lotterrySearchModel is set; the search button checks it before
        // opening the dialog.
        String PrizeOne = lotterrySearchModel.getPrizeOne();
        String TailTwo = lotterrySearchModel.getTailTwo();
        List<String> listNearPrizeOne = lotterrySearchModel.getNearPrizeOne();
        List<String> listPrizeTwo = lotterrySearchModel.getPrizeTwo();
        List<String> listPrizeThree = lotterrySearchModel.getPrizeThree();
        List<String> listPrizeFour = lotterrySearchModel.getPrizeFour();
        List<String> listPrizeFive = lotterrySearchModel.getPrizeFive();
        List<String> listPrizeTailThree = lotterrySearchModel.getTailThree();
        List<String> listPrizeFrontThree = lotterrySearchModel.getFrontThree();
        String txt = "";

        // Prize one is tested first, so a number that equals prize one reports only that, even if
        // its last two digits also match tail two.
        if(PrizeOne.equals(number)) {
            msg = getString(R.string.MSG_PRIZE_ONE);
        } else {
            // After prize one the order is prize two, three, four, five, near prize one, tail
            // three, front three and finally tail two; the first match returns at once.
            for (String value : listPrizeTwo) {
                if(value.equals(number)) {
                    msg = getString(R.string.MSG_PRIZE_TWO);
                    return msg;
                }
            }
            for (String value : listPrizeThree) {
                if(value.equals(number)) {
                    msg = getString(R.string.MSG_PRIZE_THREE);
                    return msg;
                }
            }
            for (String value : listPrizeFour) {
                if(value.equals(number)) {
                    msg = getString(R.string.MSG_PRIZE_FOUR);
                    return msg;
                }
            }
            for (String value : listPrizeFive) {
                if(value.equals(number)) {
                    msg = getString(R.string.MSG_PRIZE_FIVE);
                    return msg;
                }
            }
            for (String value : listNearPrizeOne) {
                if(value.equals(number)) {
                    msg = getString(R.string.MSG_PRIZE_NEAR_ONE);
                    return msg;
                }
            }
            for (String value : listPrizeTailThree) {
                // Tail three compares the last three digits: for "123456", substring(3) gives
                // "456".
                txt = number.substring(3);
                if(value.equals(txt)) {
                    msg = getString(R.string.MSG_PRIZE_TAIL_THREE);
                    return msg;
                }
            }
            for(String value : listPrizeFrontThree) {
                // Front three compares the first three digits: "123456" gives "123". A number
                // matching both tail and front three reports tail three, as that loop runs first.
                txt = number.substring(0,3);
                if(value.equals(txt)) {
                    msg = getString(R.string.MSG_PRIZE_FRONT_THREE);
                    return msg;
                }
            }
            // Tail two compares the last two digits: "123456" gives "56". A match here only sets
            // msg, which the method returns at its end.
            txt = number.substring(4);
            if(TailTwo.equals(txt)) {
                msg = getString(R.string.MSG_PRIZE_TAIL_TWO);
            }
        }
        return msg;
    }
}
