/*
 * Binds a list of maps to rows of the goverment_adapter layout, with one map per row and ten text
 * views per row. getCount reports the list size, so three maps give three rows. getView either
 * inflates a new row or reuses a recycled one through a ViewHolder kept in the view's tag, then
 * writes the ten keyed values into the matching views.
 */
package com.welveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welveza.lottoapplication.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GovermentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Stored by reference, so the adapter reads whatever the caller's list holds at the moment a
	 * row is drawn.
	 */
	private ArrayList<HashMap<String, String>> result;
	/**
	 * Shared by all getView calls and replaced at the start of each one before any text is set.
	 */
	private ViewHolder holder;
	static class ViewHolder {
		TextView txtFirst;
		TextView txtSpecial;
		TextView txtSecond;
		TextView txtThird;
		TextView txtFourth;
		TextView txtFifth;
		TextView txtTicketFirst;
		TextView txtTailsix;
		TextView txtTailfive;
		TextView txtTailfour;
	}
	public GovermentAdapter(Context context,ArrayList<HashMap<String, String>> result){
		this.context=context;
		this.result=result;
	}
	
	@Override
	public int getCount() {
		return result.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives null for any position; getView reads the row's data from result by index instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// With no view to recycle, the layout is inflated and the holder is filled once, then tied
		// to the view with setTag.
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(context);
			view=inflater.inflate(R.layout.goverment_adapter, null);
			holder=new ViewHolder();
			holder.txtFirst=(TextView)view.findViewById(R.id.textFirst);
			holder.txtSpecial=(TextView)view.findViewById(R.id.textSpecial);
			holder.txtSecond=(TextView)view.findViewById(R.id.textSecond);
			holder.txtThird=(TextView)view.findViewById(R.id.textThird);
			holder.txtFourth=(TextView)view.findViewById(R.id.textFourth);
			holder.txtFifth=(TextView)view.findViewById(R.id.textFifth);
			holder.txtTicketFirst=(TextView)view.findViewById(R.id.textTicketFirst);
			holder.txtTailsix=(TextView)view.findViewById(R.id.textTailsix);
			holder.txtTailfive=(TextView)view.findViewById(R.id.textTailfive);
			holder.txtTailfour=(TextView)view.findViewById(R.id.textTailfour);
		     view.setTag(holder);
		}
		else{
			// The holder comes back from the recycled view's tag, and each of its fields is looked
			// up again on that view.
			holder=(ViewHolder)view.getTag();
			holder.txtFirst=(TextView)view.findViewById(R.id.textFirst);
			holder.txtSpecial=(TextView)view.findViewById(R.id.textSpecial);
			holder.txtSecond=(TextView)view.findViewById(R.id.textSecond);
			holder.txtThird=(TextView)view.findViewById(R.id.textThird);
			holder.txtFourth=(TextView)view.findViewById(R.id.textFourth);
			holder.txtFifth=(TextView)view.findViewById(R.id.textFifth);
			holder.txtTicketFirst=(TextView)view.findViewById(R.id.textTicketFirst);
			holder.txtTailsix=(TextView)view.findViewById(R.id.textTailsix);
			holder.txtTailfive=(TextView)view.findViewById(R.id.textTailfive);
			holder.txtTailfour=(TextView)view.findViewById(R.id.textTailfour);
		}
		// Values come from the map at position by exact key. For example, a map holding "First"
		// and "Special" fills those two views, while the other eight get null from HashMap.get.
		holder.txtFirst.setText(result.get(position).get("First"));
		holder.txtSpecial.setText(result.get(position).get("Special"));
		holder.txtSecond.setText(result.get(position).get("Second"));
		holder.txtThird.setText(result.get(position).get("Third"));
		holder.txtFourth.setText(result.get(position).get("Fourth"));
		holder.txtFifth.setText(result.get(position).get("Fifth"));
		holder.txtTicketFirst.setText(result.get(position).get("TicketFirst"));
		holder.txtTailsix.setText(result.get(position).get("Tailsix"));
		holder.txtTailfive.setText(result.get(position).get("Tailfive"));
		holder.txtTailfour.setText(result.get(position).get("Tailfour"));
		return view;
	}

}
