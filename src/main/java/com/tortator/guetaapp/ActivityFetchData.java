/*
 * Fetches and lists downloadable items for one content category. onCreate builds POST parameters
 * from the intent's "Title" extra and the course and semester saved in the "GuetaApp" preferences,
 * then starts GetContacts if a network is active. That task shows a blocking dialog, posts the
 * parameters through HttpHandler and parses the reply into Content entries. Back on the UI thread
 * it either binds the entries to RecyclerViewAdapterContent or shows the no-data text. The task
 * and onDestroy share pDialog, so whichever runs first closes it.
 */
package com.tortator.guetaapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFetchData extends AppCompatActivity
{

    /**
     * Filled on the worker thread in doInBackground and read only afterwards in onPostExecute, so
     * the two never touch it at the same time.
     */
    ArrayList<Content> arrayListContents = new ArrayList<Content>();
    RecyclerView listViewContent;

    ImageView btnBack;
    Button btnSave;
    TextView txtViewTitle;
    TextView txtViewNoData;
    // URL to fetch the content list JSON
    String postUrl = "https://college.example/EngApp/adminpanel/api/getEvent.php";
    /**
     * Sent as the request body, with the keys content, sem and course.
     */
    HashMap<String, String> postDataParams;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data);

        Intent i = getIntent();

        SharedPreferences sharedPreferences = getSharedPreferences("GuetaApp", MODE_PRIVATE);
        String course = sharedPreferences.getString("SelectedCourse","");
        String sem = sharedPreferences.getString("SelectedSem", "");
        // A "PostUrl" value stored in preferences replaces the built-in address; without one the
        // field keeps its initial value.
        postUrl = sharedPreferences.getString("PostUrl", postUrl);
        String selectedTitle = i.getStringExtra("Title");

        postDataParams = new HashMap<>();
        postDataParams.put("content", selectedTitle);

        // These five general categories don't depend on course or semester, so both are sent as
        // "none". Every other title sends the saved values, which are empty strings if nothing was
        // stored yet.
        if(selectedTitle.equals("News/Updates") || selectedTitle.equals("English Learning") || selectedTitle.equals("e-books") || selectedTitle.equals("Research & Seminar") || selectedTitle.equals("NET-SLET") )
        {
            sem="none";
            course="none";
            postDataParams.put("sem", sem);
            postDataParams.put("course", course);
        }

        if(!(selectedTitle.equals("News/Updates") || selectedTitle.equals("English Learning") || selectedTitle.equals("e-books") || selectedTitle.equals("Research & Seminar") || selectedTitle.equals("NET-SLET") ) )
        {
            postDataParams.put("sem", sem);
            postDataParams.put("course", course);
        }


        Log.i("AppLog", ""+postDataParams);
        txtViewTitle = findViewById(R.id.strContentType);
        txtViewTitle.setText(selectedTitle);

        txtViewNoData = findViewById(R.id.txtViewNoData);

        btnBack = findViewById(R.id.imgback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFetchData.this.finish();
            }
        });

        getSupportActionBar().hide();
        listViewContent = findViewById(R.id.listViewContent);

        // The list is shown before any data arrives; onPostExecute switches to the no-data text if
        // the fetch yields no entries.
        if (isNetworkConnected())
        {
            new GetContacts().execute();
            listViewContent.setVisibility(View.VISIBLE);
            txtViewNoData.setVisibility(View.GONE);
        }

        else
        {
            Toast.makeText(getApplicationContext(), "No internet connection..!!", Toast.LENGTH_LONG).show();
            listViewContent.setVisibility(View.GONE);
            txtViewNoData.setVisibility(View.VISIBLE);
        }
    }

    private boolean isNetworkConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that is checked first
        // so isConnected is only called on a real object.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    protected void onDestroy()
    {
        // A fetch may still be running (e.g. on rotation): its dialog closes with this screen, so
        // its window does not leak and onPostExecute finds it no longer showing.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Async task class to get json by making HTTP call
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(ActivityFetchData.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so Back cannot dismiss it while the request runs; only onPostExecute
            // or onDestroy closes it.
            pDialog.setCancelable(false);
            pDialog.show();

            Log.i("GUETA", "Response from url: ");
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(postUrl,postDataParams);

            Log.i("GUETA", "Response from url------------: " + jsonStr);
            if (jsonStr != null)
            {
                try
                {
                    // Expects an object whose "result" array holds objects with filename,
                    // filename2 and filelink strings. For example, two such objects give two
                    // Content entries, each typed PDF.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    JSONArray results = jsonObj.getJSONArray("result");

                    // looping through all entries
                    for (int i = 0; i < results.length(); i++)
                    {
                        JSONObject c = results.getJSONObject(i);

                        String filename = c.getString("filename");
                        String filename2 = c.getString("filename2");
                        String filelink = c.getString("filelink");
                        String file_type = "PDF";

                        Content content = new Content(filename, filename2, filelink, file_type);

                        arrayListContents.add(content);
                    }
                } catch (final Exception e)
                {
                    e.printStackTrace();
                    Log.i("GUETA", "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.i("GUETA", "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();


            Log.i("GUETA", "Response from url: ");

            // One or more entries binds a new adapter with a vertical linear layout. Zero entries,
            // whether from no reply, bad JSON or an empty array, shows txtViewNoData instead.
            if (arrayListContents.size() >= 1)
            {
                listViewContent.setVisibility(View.VISIBLE);
                txtViewNoData.setVisibility(View.GONE);

                RecyclerViewAdapterContent contentAdapter = new RecyclerViewAdapterContent(arrayListContents);


                listViewContent.setHasFixedSize(true);
                listViewContent.setAdapter(contentAdapter);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ActivityFetchData.this);
                mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                listViewContent.setLayoutManager(mLinearLayoutManager);
            }

            else
            {
                listViewContent.setVisibility(View.GONE);
                txtViewNoData.setVisibility(View.VISIBLE);
            }

        }

    }
}
