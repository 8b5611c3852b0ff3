/*
 * Shows one statistics row per map in the given list, writing three keyed values into the three
 * text views of the statistic_adapter layout. getView inflates a row or recycles one through the
 * ViewHolder kept in its tag before setting the text.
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

public class ReturnStatisticAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap<String, String>> result;
	/**
	 * Reset on each getView call before use, so it holds only the current row's views.
	 */
	private ViewHolder holder;
	static class ViewHolder {
		TextView txtTailtwoprizeone;
		TextView txtTailtwo;
		TextView txtTailthree;
	}
	public ReturnStatisticAdapter(Context context,ArrayList<HashMap<String, String>> result){
		this.context=context;
		this.result=result;
	}
	
	@Override
	public int getCount() {
		return result.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// New rows are inflated and their views found once, then the holder is saved with setTag.
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(context);
			view=inflater.inflate(R.layout.statistic_adapter, null);
			holder=new ViewHolder();
			holder.txtTailtwoprizeone=(TextView)view.findViewById(R.id.statailPrizeone);
			holder.txtTailtwo=(TextView)view.findViewById(R.id.statailtwo);
			holder.txtTailthree=(TextView)view.findViewById(R.id.statailthree);
			view.setTag(holder);
		}
		else{
			holder=(ViewHolder)view.getTag();
			holder.txtTailtwoprizeone=(TextView)view.findViewById(R.id.statailPrizeone);
			holder.txtTailtwo=(TextView)view.findViewById(R.id.statailtwo);
			holder.txtTailthree=(TextView)view.findViewById(R.id.statailthree);
		}
		// Keys must match exactly, including the capital P in TailtwoPrizeone. Absent keys return
		// null from HashMap.get.
		holder.txtTailtwoprizeone.setText(result.get(position).get("TailtwoPrizeone"));
		holder.txtTailtwo.setText(result.get(position).get("Tailtwo"));
		holder.txtTailthree.setText(result.get(position).get("Tailthree"));
		return view;
	}

}
