/*
 * Fills rows of the lotto_adapter layout from a list of string maps, one map per row, using ten
 * fixed keys. getCount sizes the list view from that list. getView inflates a row the first time,
 * or reuses a recycled one through the ViewHolder stored as its tag, then copies each keyed value
 * into its text view. getItem and getItemId return constants, so rows are only reached through
 * position.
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

public class LotterryAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list itself, not a copy; its size is the row count and each map supplies one
	 * row.
	 */
	private ArrayList<HashMap<String, String>> result;
	/**
	 * Overwritten on every getView call, so it only refers to the row currently being bound.
	 */
	private ViewHolder holder;
	static class ViewHolder {
		TextView txtPrizeone;
		TextView txtTailthree;
		TextView txtFrontthree;
		TextView txtTailtwo;
		TextView txtPrizeonespecial;
		TextView txtNearprizeone;
		TextView txtPrizetwo;
		TextView txtPrizethree;
		TextView txtPrizefour;
		TextView txtPrizefive;
	}
	public LotterryAdapter(Context context,ArrayList<HashMap<String, String>> result){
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
		// No recycled row is available, so the layout is inflated, its ten views are found, and
		// the holder is saved on the view with setTag.
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(context);
			view=inflater.inflate(R.layout.lotto_adapter, null);
			holder=new ViewHolder();
			holder.txtPrizeone=(TextView)view.findViewById(R.id.textlotterryPrizeone);
			holder.txtTailthree=(TextView)view.findViewById(R.id.textlotterryTailthree);
			holder.txtFrontthree=(TextView)view.findViewById(R.id.textlotterryFrontthree);
			holder.txtTailtwo=(TextView)view.findViewById(R.id.textlotterryTailtwo);
			holder.txtPrizeonespecial=(TextView)view.findViewById(R.id.textlotterryPrizeonespecial);
			holder.txtNearprizeone=(TextView)view.findViewById(R.id.textlotterryNearprizeone);
			holder.txtPrizetwo=(TextView)view.findViewById(R.id.textlotterryPrizetwo);
			holder.txtPrizethree=(TextView)view.findViewById(R.id.textlotterryPrizethree);
			holder.txtPrizefour=(TextView)view.findViewById(R.id.textlotterryPrizefour);
			holder.txtPrizefive=(TextView)view.findViewById(R.id.textlotterryPrizefive);
			view.setTag(holder);
		}
		else{
			// The recycled row's tag gives back its holder, and the ten views are found again on
			// that row.
			holder=(ViewHolder)view.getTag();
			holder.txtPrizeone=(TextView)view.findViewById(R.id.textlotterryPrizeone);
			holder.txtTailthree=(TextView)view.findViewById(R.id.textlotterryTailthree);
			holder.txtFrontthree=(TextView)view.findViewById(R.id.textlotterryFrontthree);
			holder.txtTailtwo=(TextView)view.findViewById(R.id.textlotterryTailtwo);
			holder.txtPrizeonespecial=(TextView)view.findViewById(R.id.textlotterryPrizeonespecial);
			holder.txtNearprizeone=(TextView)view.findViewById(R.id.textlotterryNearprizeone);
			holder.txtPrizetwo=(TextView)view.findViewById(R.id.textlotterryPrizetwo);
			holder.txtPrizethree=(TextView)view.findViewById(R.id.textlotterryPrizethree);
			holder.txtPrizefour=(TextView)view.findViewById(R.id.textlotterryPrizefour);
			holder.txtPrizefive=(TextView)view.findViewById(R.id.textlotterryPrizefive);
		}
		// Each setText reads the map at position. A missing key yields null from HashMap.get, and
		// a position past the list's end makes ArrayList.get throw.
		holder.txtPrizeone.setText(result.get(position).get("Prizeone"));
		holder.txtTailthree.setText(result.get(position).get("Tailthree"));
		holder.txtFrontthree.setText(result.get(position).get("Frontthree"));
		holder.txtTailtwo.setText(result.get(position).get("Tailtwo"));
		holder.txtPrizeonespecial.setText(result.get(position).get("Prizeonespecial"));
		holder.txtNearprizeone.setText(result.get(position).get("Nearprizeone"));
		holder.txtPrizetwo.setText(result.get(position).get("Prizetwo"));
		holder.txtPrizethree.setText(result.get(position).get("Prizethree"));
		// This key is PrizeFour with a capital F. Lookups are case-sensitive, so the row's map
		// must use that spelling for this view to get its value.
		holder.txtPrizefour.setText(result.get(position).get("PrizeFour"));
		holder.txtPrizefive.setText(result.get(position).get("Prizefive"));
		return view;
	}

}
