/*
 * Serves as a launch screen that, on first run, prepares the app database in the background before
 * opening the main menu. onCreate compares a stored preference with readyValue: if they match, it
 * opens AnaMenu and finishes; otherwise it starts PrepareDataTask. The task shows a non-cancelable
 * dialog, runs prepareData off the main thread, then shows a toast, opens AnaMenu and finishes.
 * prepareData stores readyValue only after the copy succeeds, so later launches skip the work.
 */
package uyg.yasiniseriffree.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;

import data.DatabaseHelper;
import uyg.yasiniseriffree.com.activty.AnaMenu;

public class Acilis extends Activity {

	public String versionKey = "uyg.yasiniseriffree.com.Version";
	/**
	 * Any stored value different from this one triggers preparation again on the next launch.
	 */
	public static String readyValue = "300";
	public boolean started = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.anamenu);

		SharedPreferences prefs = getSharedPreferences(versionKey, MODE_PRIVATE);
		String valueInPrefs = prefs.getString(versionKey, "0");

		// A missing preference yields "0", which never equals "300", so a fresh install counts as
		// a first run.
		boolean firstRun = !valueInPrefs.equals(readyValue);

		if(!firstRun)
		{
			//do not show the loading dialog...
			Intent intent = new Intent(Acilis.this, AnaMenu.class);
			startActivity(intent);
			closeScreen();
        }
        else
        {
        	// Keeps this instance from starting a second task.
        	if(!started)
			{
				started = true;
				PrepareDataTask task = new PrepareDataTask();
				task.execute();
			}
		}
	}

	public class PrepareDataTask extends AsyncTask<Void, Void, Void> {

		public Dialog progressDialog=new Dialog(Acilis.this,R.style.TransparentProgressDialog);

		@Override
		public Void doInBackground(Void... arg0) {
			prepareData();
			return null;
		}
		

		@Override
		public void onPostExecute(Void result) {
			CharSequence text = "Bilgilerin Haz\u0131rlanma \u0130\u015flemi Sona Erdi...";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(Acilis.this, text, duration);
			toast.show();
			progressDialog.dismiss();
			Intent intent = new Intent(Acilis.this,
					AnaMenu.class);
			startActivity(intent);
			closeActivity(Acilis.this);
		}

		@Override
		public void onPreExecute() {
			progressDialog.setCancelable(false); 
			progressDialog.setCanceledOnTouchOutside(false); 
			// requestFeature must run before setContentView on the next line, or Android throws.
			progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
			progressDialog.setContentView(R.layout.anamenu); 
			progressDialog.show(); 			
		}
	}
	
	public void prepareData() {

		//open the database, then copy it into place
		DatabaseHelper entry = new DatabaseHelper(this);
		entry.getReadableDatabase();
		try {
			entry.close();
			entry.copyDatabase();
		} catch (IOException e) {
			// The ready value below is then never written, so the next launch retries the
			// preparation.
			throw new Error("Error copying database");
		}
		//database is now installed, and we're ready to access data, so mark complete
		entry.close();
		SharedPreferences prefs = getSharedPreferences(versionKey, MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString(versionKey, readyValue);
		// commit writes synchronously, which is acceptable here because this runs on the
		// background thread.
		prefsEditor.commit();
	}
	
	@Override
	public void onBackPressed() {
	     // Back ends the whole process rather than just finishing this activity.
	     System.exit(0);
	}

	public final void closeScreen() {
		finish();
	}
	
	public static void closeActivity(Acilis activity) {
		activity.closeScreen();
	}

}
