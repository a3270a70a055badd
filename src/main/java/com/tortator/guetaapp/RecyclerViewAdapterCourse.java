/*
 * Shows Course items in item_sems rows and keeps one of them ticked. Binding writes each row's
 * position into the tick image's tag. The click listener, set once per holder, reads that tag
 * back, stores the index in GlobalSpace.selectedCourse, clears every item's selected flag, sets it
 * on the tapped item and redraws all rows. The ticked item gets the blue_tick image and blue text;
 * the others get no image and black text.
 */
package com.tortator.guetaapp;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerViewAdapterCourse extends RecyclerView.Adapter<RecyclerViewAdapterCourse.MyViewHolder> {
    public ArrayList<Course> myValues;

    public RecyclerViewAdapterCourse(ArrayList<Course> values)
    {
        myValues=values;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sems, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.i("appdebug","onBindViewHolder");
        holder.myTextView.setText(myValues.get(position).name);
        // The tag is refreshed on every bind because holders are recycled; the click listener is
        // set only once, so this tag is how it learns the row's current position.
        holder.myImgView.setTag(position);

        if(myValues.get(position).selected)
        {
            holder.myImgView.setImageResource(R.drawable.blue_tick);
            holder.myTextView.setTextColor(Color.parseColor("#156AF8"));
        }
        else
        {
            // Resource 0 clears the image, so a recycled row that was ticked loses its tick.
            holder.myImgView.setImageResource(0);
            holder.myTextView.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return myValues.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView myTextView;
        private ImageView myImgView;

        public MyViewHolder(View itemView) {
            super(itemView);
            myTextView= itemView.findViewById(R.id.text_cardview);
            myImgView= itemView.findViewById(R.id.imgChk);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // the row position is stored in the tick image's tag
                    int selectedCourse=new Integer(""+myImgView.getTag());
                    // The tag holds an Integer, so tapping the fourth row gives 3, turned into "3"
                    // and parsed back to 3.
                    Log.i("appdebug","Click :"+selectedCourse);

                    // Stored in the shared static so other screens can read which course row was
                    // chosen.
                    GlobalSpace.selectedCourse=selectedCourse;
                    Log.i("appdebug","selectedCourse  adp :"+GlobalSpace.selectedCourse);

                    // Clearing every flag before setting one leaves exactly one item selected
                    // after each tap.
                    for (Course course:myValues)
                        course.selected=false;

                    myValues.get(selectedCourse).selected=true;

                    // Both the old and the new ticked rows change, so every row is rebound.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
