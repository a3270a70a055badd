/*
 * Binds Content entries to item_content rows, showing each title and subtitle, and opens the
 * entry's URL with ACTION_VIEW when its row is tapped. The adapter keeps the caller's list rather
 * than a copy. A caller that changes that list has to notify the adapter so the rows are redrawn.
 */
package com.tortator.guetaapp;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerViewAdapterContent extends RecyclerView.Adapter<RecyclerViewAdapterContent.MyViewHolder> {
    /**
     * The caller's list itself; getItemCount and binding read it live.
     */
    public ArrayList<Content> myValues;

    public RecyclerViewAdapterContent(ArrayList<Content> values)
    {
        myValues=values;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.i("appdebug","onBindViewHolder");
        holder.txtTitle.setText(myValues.get(position).strTitle);
        holder.txtSubTitle.setText(myValues.get(position).strSubTitle);

        // Each bind replaces the row's listener, so a recycled row opens the URL of the item it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = myValues.get(position).URL;

                Log.i("appdebug","---------");
                Log.i("appdebug",url);

                // The system picks an app for the URL; if no app can handle it, startActivity
                // throws ActivityNotFoundException.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                view.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myValues.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView txtTitle,txtSubTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The two text views are looked up once per holder and reused on every bind.
            txtTitle= itemView.findViewById(R.id.strTitle);
            txtSubTitle= itemView.findViewById(R.id.strSubTitle);
        }
    }
}
