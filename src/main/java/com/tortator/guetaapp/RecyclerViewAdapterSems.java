/*
 * Shows a list of Semester entries as rows, each with a name and a tick image, and lets one be
 * selected. Binding colors the selected row blue with a tick and the others black with no image.
 * Tapping a row clears every selected flag in the shared list, marks the tapped entry and stores
 * its index in GlobalSpace.selectedSem. It then redraws all rows. The row's position passes from
 * binding to the click handler through the image view's tag.
 */
package com.tortator.guetaapp;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerViewAdapterSems extends RecyclerView.Adapter<RecyclerViewAdapterSems.MyViewHolder> {

    /**
     * Held by reference, so the adapter and the caller share the same Semester objects and
     * selection flags.
     */
    public ArrayList<Semester> myValues;

    public RecyclerViewAdapterSems(ArrayList<Semester> listValueIn) {
        myValues = listValueIn;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_sems, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.i("devlog", "onBindViewHolder");
        holder.myTextView.setText(myValues.get(position).name);
        // The click listener is created once per holder, so the current row's position is kept
        // here for it to read after recycling.
        holder.myImgView.setTag(position);

        if (myValues.get(position).selected) {
            holder.myImgView.setImageResource(R.drawable.blue_tick);  // Tick
            holder.myTextView.setTextColor(Color.parseColor("#156AF8"));
        } else {
            // Resource id 0 clears a tick left over from a recycled row.
            holder.myImgView.setImageResource(0); // no image
            holder.myTextView.setTextColor(Color.parseColor("#000000")); // black
        }

    }

    @Override
    public int getItemCount() {
        return myValues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView myTextView;
        private ImageView myImgView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text_cardview);
            myImgView = itemView.findViewById(R.id.imgChk);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item's position is stored in the image view's tag
                    int position = new Integer("" + myImgView.getTag());
                    Log.i("devlog", "Click :" + position);
                    GlobalSpace.selectedSem = position;

                    // Clearing every flag first keeps at most one semester selected.
                    for (Semester semester : myValues)
                        semester.selected = false;

                    myValues.get(position).selected=true;
                    // Every row is rebound, since both the previously selected row and the new one
                    // change color.
                    notifyDataSetChanged();
                }
            });
        }
    }


}
