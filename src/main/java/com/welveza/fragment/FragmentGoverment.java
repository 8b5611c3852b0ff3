/*
 * Shows results for a date picked from a spinner. When the view is created, LoadViewDate fetches
 * the available dates as JSON and fills the spinner. Each spinner selection starts LoadViewTask,
 * which fetches and parses that date's results and binds them to the list as one row. Both tasks
 * share the fragment's progressDialog: LoadViewDate creates and shows it, and it stays up until
 * LoadViewTask dismisses it or the date load fails. Both tasks return early in onPostExecute once
 * the fragment is no longer added.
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
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.welveza.adapter.GovermentAdapter;
import com.welveza.core.AdvanceFragment;
import com.welveza.helper.GovermentParser;
import com.welveza.helper.LottoHelper;
import com.welveza.lottoapplication.R;
import com.welveza.model.Constants;
import com.welveza.model.GovermentModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentGoverment extends AdvanceFragment {

	ListView ListViewGoverment;
	Spinner SpinnerGoverment;
	ProgressDialog progressDialog;
	/**
	 * Dates from every LoadViewDate run are appended here and nothing in this class clears it, so
	 * it holds the spinner's entries in fetch order.
	 */
	ArrayList<String> listDate = new ArrayList<String>();
	String Special;
	/**
	 * Compared with the special value so that the literal text null from the feed is shown as a
	 * dash.
	 */
	String NULL = "null";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goverment, container,
				false);

		// Only the date list is loaded here; results load once the spinner reports a selection.
		new LoadViewDate(getActivity(), Constants.urlDateGoverment)
				.execute();
		return view;
	}

	@Override
	public void initFragment() {
		ListViewGoverment = (ListView) findViewById(R.id.ListviewGoverment);
		SpinnerGoverment = (Spinner) findViewById(R.id.SpinnerGoverment);
	}

	@Override
	public void initialize(Bundle savedInstanceState) {
		// SpinnerGoverment must already be set by initFragment, or this call throws a
		// NullPointerException.
		SpinnerGoverment.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Spaces in the selected date are encoded for the query string
				String selectedDate = SpinnerGoverment.getSelectedItem()
						.toString().replace(" ", "%20");
				// Each selection starts a new fetch, including the first one the spinner reports
				// after its adapter is set. The encoded date is appended to the URL, so a date "a
				// b" gives urlGoverment + "a%20b".
				new LoadViewTask(getActivity(),
						Constants.urlGoverment,
						selectedDate).execute();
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

	public class LoadViewTask extends AsyncTask<Void, Integer, Void> {

		String url = "";
		Activity activity;
		GovermentModel model = null;

		public LoadViewTask(Activity activity, String url, String value) {
			// An empty value leaves the base URL unchanged; any other value is appended as-is to
			// form the request URL.
			if (value != "") {
				this.url = url + value;
				this.activity = activity;
			} else {
				this.url = url;
				this.activity = activity;
			}

		}

		@Override
		protected void onPreExecute() {
			try {
				// While LoadViewDate's dialog is still up it is reused rather than shown again;
				// any exception here is only printed, so the task still runs.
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
			String data = LottoHelper.getData(url);
			GovermentParser parser = new GovermentParser();
			try {
				// If parsing throws, model stays null and onPostExecute shows the error toast
				// instead of results.
				model = parser.parseJsonGoverment(activity, data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!isAdded()) {
				return;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (model != null) {
				ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
				// First and Second put each comma-separated number on its own line, so "111,222"
				// becomes "111\n222"; the later fields keep them on one line, so "111,222" becomes
				// "111   222".
				String First = model.getFirst().replace(",", "\n");
				// An empty special value, or the text null from the feed, is shown as " - ".
				if(!model.getSpecial().isEmpty()  && !NULL.equals(model.getSpecial())){
					Special = model.getSpecial();
				}else{
					Special = " - ";
				}
				String Second = model.getSecond().replace(",", "\n");
				String Third = model.getThird().replace(",", "   ");
				String Fourth = model.getFourth().replace(",", "   ");
				String Fifth = model.getFifth().replace(",", "   ");
				String TicketFirst = model.getTicketfirst().replace(",",
						"      ");
				String Tailsix = model.getTailsix().replace(",", "   ");
				String Tailfive = model.getTailfive().replace(",", "   ");
				String Tailfour = model.getTailfour().replace(",", "   ");

				HashMap<String, String> map = new HashMap<String, String>();

				map.put("First", First);
				map.put("Special", Special);
				map.put("Second", Second);
				map.put("Third", Third);
				map.put("Fourth", Fourth);
				map.put("Fifth", Fifth);
				map.put("TicketFirst", TicketFirst);
				map.put("Tailsix", Tailsix);
				map.put("Tailfive", Tailfive);
				map.put("Tailfour", Tailfour);

				// The adapter gets a one-row list; the map keys are the names under which it
				// receives each field.
				data.add(map);

				GovermentAdapter adapter = new GovermentAdapter(getActivity(),
						data);
				ListViewGoverment.setAdapter(adapter);
			} else {
				Toast.makeText(getActivity(),
						"System has problems please try again",
						Toast.LENGTH_LONG).show();
			}
			progressDialog.dismiss();
		}
	}

	public class LoadViewDate extends AsyncTask<Void, Integer, String> {

		Activity activity;
		String url = "";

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
			// A fetch result of "error" skips parsing and is returned unchanged; otherwise the
			// dates are collected and an empty string is returned to mark success.
			if (data != "error") {
				JSONArray jsonArray;
				try {
					jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String Date = jsonObject.getString("date");
						listDate.add(Date);
					}
				} catch (JSONException e) {
					// A malformed entry stops the loop; dates added before the failure stay in
					// listDate.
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
			// An empty listDate also counts as failure, which covers an empty array and a parse
			// error on the first entry.
			if (result.equals("error") || listDate.isEmpty()) {
				progressDialog.dismiss();
				Toast.makeText(getActivity(), "Please Check Your Internet Connection",
						Toast.LENGTH_SHORT).show();
			} else {
				String[] Value = new String[listDate.size()];
				Value = listDate.toArray(Value);
				ArrayAdapter<String> DateAdapter = new ArrayAdapter<String>(
						getActivity(), android.R.layout.simple_spinner_item,
						Value);
				DateAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// The dialog is left showing here. Setting a non-empty adapter makes the spinner
				// report its first selection, and the LoadViewTask started then dismisses the
				// dialog.
				SpinnerGoverment.setAdapter(DateAdapter);
			}
		}
	}
}
