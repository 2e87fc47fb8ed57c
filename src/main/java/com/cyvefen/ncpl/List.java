/*
 * Shows a list of eight image rows and, when a row is tapped, opens the player activity with that
 * row's 1-based number as the "numbers" extra. The adapter builds the rows from the draws array,
 * and the click listener turns the tapped position into that number before starting the activity
 * named by player.
 */
package com.cyvefen.ncpl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class List extends Activity 
{
	int ival;
	
	ListView lv;
	lvAdapter adapter;
	SharedPreferences sp;
	
	/**
	 * Eight row images, handed to lvAdapter in this order.
	 */
	int draws[] = {R.drawable.baa1,R.drawable.baa2,R.drawable.baa3,R.drawable.baa4,R.drawable.baa5,R.drawable.baa6,R.drawable.baa7,R.drawable.baa8};
	
	/**
	 * The player that a row opens.
	 */
	Class<?> player = Main.class;
	
	
	ImageView imv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list);
		
		imv = findViewById(R.id.instc);
			
		lv = findViewById(R.id.list);
		
		adapter = new lvAdapter(this,draws);
		System.out.println("eth "+draws.length);
		
		lv.setAdapter(adapter);
		
		sp = getSharedPreferences("shredprefnc", MODE_PRIVATE);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> av, View v, int pos, long id) 
			{
				
				// Converts the 0-based row position to the 1-based track number that Main reads:
				// row 0 sends 1 and row 7 sends 8, and Main then indexes its arrays with number -
				// 1.
				ival = pos+1;
				
				Intent i = new Intent(List.this,player);
				i.putExtra("numbers", ival);
				System.out.println("value i"+ival);
				startActivity(i);	
			}
		});
	}
	
	
	/**
	 * Click handler bound from the layout; finishing this activity returns to the previous screen.
	 */
	public void informtomainscreen(View v)
	{	
		finish(); 
	}
	
	
}
