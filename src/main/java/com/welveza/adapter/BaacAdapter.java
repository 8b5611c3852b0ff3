/*
 * Shows one list row per map in the list given to the constructor by filling eight text views of
 * the baac_adapter layout from fixed map keys. getCount takes the row count from that list.
 * getView inflates a row or recycles one, keeps its text views in a ViewHolder stored as the
 * view's tag, and copies each key's value into its view.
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

public class BaacAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Keeps the caller's own list, not a copy. Each map is one row and must use the exact,
	 * case-sensitive keys read in getView.
	 */
	private ArrayList<HashMap<String, String>> result;
	/**
	 * Reassigned at the start of each getView call, so it only holds the holder of the row being
	 * bound.
	 */
	private ViewHolder holder;
	static class ViewHolder {
		TextView txtDescription;
		TextView txtPrizeone;
		TextView txtPrizeoneplus;
		TextView txtPrizetwo;
		TextView txtTailthree;
		TextView txtPrizethree;
		TextView txtPrizefour;
		TextView txtPrizefive;
	}
	public BaacAdapter(Context context,ArrayList<HashMap<String, String>> result){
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
		// A null view means no row is free to recycle. The layout is inflated, its views are
		// found, and the holder is attached with setTag for later reuse.
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(context);
			view=inflater.inflate(R.layout.baac_adapter, null);
			holder=new ViewHolder();
			holder.txtDescription=(TextView)view.findViewById(R.id.baactextDescription);
			holder.txtPrizeone=(TextView)view.findViewById(R.id.baactextPrizeone);
			holder.txtPrizeoneplus=(TextView)view.findViewById(R.id.baactextPrizeoneplus);
			holder.txtPrizetwo=(TextView)view.findViewById(R.id.baactextPrizetwo);
			holder.txtTailthree=(TextView)view.findViewById(R.id.baactextTailthree);
			holder.txtPrizethree=(TextView)view.findViewById(R.id.baactextPrizethree);
			holder.txtPrizefour=(TextView)view.findViewById(R.id.baactextPrizefour);
			holder.txtPrizefive=(TextView)view.findViewById(R.id.baactextPrizefive);
			view.setTag(holder);
		}
		else{
			// A recycled row already carries its holder in its tag. The views are then found again
			// on that row and stored back into the same holder.
			holder=(ViewHolder)view.getTag();
			holder.txtDescription=(TextView)view.findViewById(R.id.baactextDescription);
			holder.txtPrizeone=(TextView)view.findViewById(R.id.baactextPrizeone);
			holder.txtPrizeoneplus=(TextView)view.findViewById(R.id.baactextPrizeoneplus);
			holder.txtPrizetwo=(TextView)view.findViewById(R.id.baactextPrizetwo);
			holder.txtTailthree=(TextView)view.findViewById(R.id.baactextTailthree);
			holder.txtPrizethree=(TextView)view.findViewById(R.id.baactextPrizethree);
			holder.txtPrizefour=(TextView)view.findViewById(R.id.baactextPrizefour);
			holder.txtPrizefive=(TextView)view.findViewById(R.id.baactextPrizefive);
		
		}
		// HashMap.get returns null for a key the row's map lacks. A position outside 0 to size-1
		// makes ArrayList.get throw.
		holder.txtDescription.setText(result.get(position).get("Description"));
		holder.txtPrizeone.setText(result.get(position).get("Prizeone"));
		holder.txtPrizeoneplus.setText(result.get(position).get("Prizeoneplus"));
		holder.txtPrizetwo.setText(result.get(position).get("Prizetwo"));
		holder.txtTailthree.setText(result.get(position).get("Tailthree"));
		holder.txtPrizethree.setText(result.get(position).get("Prizethree"));
		holder.txtPrizefour.setText(result.get(position).get("Prizefour"));
		holder.txtPrizefive.setText(result.get(position).get("Prizefive"));
		return view;
	}

}
