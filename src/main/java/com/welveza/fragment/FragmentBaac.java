/*
 * Loads a list of draw dates into a spinner, then fetches and shows the results for whichever date
 * is selected. onCreateView starts LoadViewDate at once. Its onPostExecute fills SpinnerBaac, and
 * the spinner listener set in initialize then starts a LoadViewTask for the chosen date. Both
 * tasks share the fragment's progressDialog: the date task creates it, the results task reuses or
 * reshows it, and onDestroyView closes it. Both onPostExecute methods use views bound in
 * initFragment, so those views must be bound before either task finishes.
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

import com.welveza.adapter.BaacAdapter;
import com.welveza.core.AdvanceFragment;
import com.welveza.helper.BaacParser;
import com.welveza.helper.LottoHelper;
import com.welveza.lottoapplication.R;
import com.welveza.model.Constants;
import com.welveza.model.BaacModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBaac extends AdvanceFragment {

	/**
	 * Shows a single row built from the model of the last results fetch to finish.
	 */
	ListView ListViewBaac;
	/**
	 * Filled on the background thread by LoadViewDate and read in its onPostExecute; a second run
	 * in the same instance would append to the dates already held.
	 */
	ArrayList<String> listDate = new ArrayList<String>();
	Spinner SpinnerBaac;

	/**
	 * Shared by both tasks and by onDestroyView; it stays null until LoadViewDate.onPreExecute
	 * runs.
	 */
	ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view to its
		// container.
		View v = inflater.inflate(R.layout.fragment_baac, container, false);
		// The date fetch starts as soon as the view exists; the results fetch follows only once a
		// spinner item is selected.
		new LoadViewDate(getActivity(), Constants.urlDateBaac)
				.execute();
		
		
		return v;
	}

	@Override
	public void initFragment() {
		ListViewBaac = (ListView) findViewById(R.id.ListviewBaac);
		SpinnerBaac = (Spinner) findViewById(R.id.SpinnerBaac);
	}

	@Override
	public void initialize(Bundle savedInstanceState) {

		// Each selection, including the one the spinner reports for position 0 after its adapter
		// is set, starts a new LoadViewTask; earlier tasks are not cancelled, so overlapping
		// fetches fill the list in the order they finish.
		SpinnerBaac.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// spaces in the selected date are encoded for the query string
				String selectedDate = SpinnerBaac.getSelectedItem()
						.toString().replace(" ", "%20");

				// For example, a selected item "x y z" becomes "x%20y%20z", which LoadViewTask
				// appends directly to Constants.urlBaac.
				new LoadViewTask(getActivity(), Constants.urlBaac,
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

	/**
	 * Fetches a JSON array of date objects, collects each object's "date" string into listDate,
	 * and turns them into the spinner's items.
	 */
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

				// Stored in the fragment field rather than the task so LoadViewTask can reuse it;
				// it cannot be cancelled, so only the tasks or onDestroyView close it.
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

			// Any result other than "error" is turned into an empty string, so onPostExecute takes
			// the success branch when parsing stopped part way after some dates.
			if (data != "error") {

				try {
					// Expects a top-level array of objects, each with a string "date"; a malformed
					// element throws and stops the loop, keeping the dates added before it.
					JSONArray jsonArray = new JSONArray(data);

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						String Date = jsonObject.getString("date");

						listDate.add(Date);

					}

				} catch (JSONException e) {

					e.printStackTrace();
				}
				data = "";

			}
			// The result is therefore either "error" or an empty string, and onPostExecute also
			// checks listDate to tell success from failure.
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			// After the fragment is detached, getActivity() would return null, so nothing is
			// touched.
			if (!isAdded()) {
				return;
			}

			// The dialog is dismissed here on error or when no date arrived; on success it stays up
			// until LoadViewTask finishes.
			if (result.equals("error") || listDate.isEmpty()) {
				progressDialog.dismiss();
				Toast.makeText(getActivity(),
						"Please Check Your Internet Connection",
						Toast.LENGTH_SHORT).show();

			} else {

				String[] Value = new String[listDate.size()];
				Value = listDate.toArray(Value);

				ArrayAdapter<String> DateAdapter = new ArrayAdapter<String>(
						getActivity(),
						android.R.layout.simple_spinner_item, Value);

				DateAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Setting the adapter makes the spinner select position 0, which fires the
				// listener and chains into LoadViewTask while the dialog is still showing.
				SpinnerBaac.setAdapter(DateAdapter);
			}
		}
	}

	/**
	 * Fetches the results for one date, parses them into a BaacModel, and shows them as a
	 * single-row list.
	 */
	public class LoadViewTask extends AsyncTask<Void, Integer, Void> {
		String url = "";
		BaacModel model = null;

		Activity activity;

		/**
		 * The date is joined by plain concatenation, so the base URL must end where the date value
		 * belongs; an empty value keeps the base URL unchanged.
		 */
		public LoadViewTask(Activity activity, String url, String value) {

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

				// When the date task's dialog is still up it is left showing; otherwise, as on a
				// later spinner change, the shared dialog is shown again.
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
			BaacParser parser = new BaacParser();

			// A JSONException leaves model null, and onPostExecute then shows the failure toast
			// instead of a list.
			try {
				model = parser.parseJsonBaac(activity, data);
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

				String Description = model.getDescription();
				// The first prizes go one per line, for example "111111,222222" becomes "111111"
				// and "222222" on two lines.
				String Prizeone = model.getPrizeone().replace(",", "\n");
				String Prizeoneplus = model.getPrizeoneplus().replace(",",
						"\n");
				// The second prize and three-digit tail numbers are separated by two spaces
				// instead of commas.
				String Prizetwo = model.getPrizetwo().replace(",", "  ");
				String Tailthree = model.getTailthree().replace(",", "  ");
				// Prizes three to five drop all spaces first, then use three-space separators, so
				// "12 3,456" becomes "123   456".
				String Prizethree = model.getPrizethree().replace(" ", "")
						.replace(",", "   ");
				String Prizefour = model.getPrizefour().replace(" ", "")
						.replace(",", "   ");
				String Prizefive = model.getPrizefive().replace(" ", "")
						.replace(",", "   ");

				// BaacAdapter receives a list holding just this one map, so the list view shows
				// one row.
				HashMap<String, String> map = new HashMap<String, String>();

				map.put("Description", Description);
				map.put("Prizeone", Prizeone);
				map.put("Prizeoneplus", Prizeoneplus);
				map.put("Prizetwo", Prizetwo);
				map.put("Tailthree", Tailthree);
				map.put("Prizethree", Prizethree);
				map.put("Prizefour", Prizefour);
				map.put("Prizefive", Prizefive);

				data.add(map);

				BaacAdapter adapter = new BaacAdapter(getActivity(), data);

				ListViewBaac.setAdapter(adapter);

			} else {
				Toast.makeText(getActivity(),
						"System has problems please try again",
						Toast.LENGTH_LONG).show();
			}
			progressDialog.dismiss();
		}

	}

}
