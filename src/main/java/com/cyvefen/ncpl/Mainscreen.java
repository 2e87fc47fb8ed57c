/*
 * Start screen whose two button handlers open the List activity (englishbutton) or the List1
 * activity (telugubutton); neither passes any extras.
 */
package com.cyvefen.ncpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class Mainscreen extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainscreen);
	}
	public void englishbutton( View v)
	{
		Intent i=new Intent(getApplicationContext(),List.class);
		startActivity(i);
	}
	public void telugubutton( View v)
	{
		
			Intent i = new Intent(getApplicationContext(), List1.class);
			startActivity(i);
		
	}

}
