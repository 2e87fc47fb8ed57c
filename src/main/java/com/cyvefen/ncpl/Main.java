/*
 * Plays one of eight audio tracks with a matching picture, chosen by the 1-based "numbers" extra,
 * and lets the user play, pause, stop and step between tracks. The pausbool and stopbool flags
 * decide whether play() resumes the paused player, builds a new one after a stop, or starts the
 * prepared one. A Chronometer shows elapsed time, and a myAsync task polls the MediaPlayer
 * position into a percentage progress bar. When a track completes, nxt() advances to the next one
 * unless the current track is 8. The track index i, mPlayer, duration and the flags are shared by
 * the click handlers, the player callbacks and the background tasks.
 */
package com.cyvefen.ncpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class Main extends Activity 
{
	ProgressDialog pd;
	
	boolean bla = false;
	boolean clickforpause = false;
	/**
	 * True while the button shows the pause image, meaning playback is running; pauseplay flips
	 * it, and stop, track changes and completion reset it to false.
	 */
	boolean btnchange = false;
	
	/**
	 * Track length in milliseconds, read from mPlayer in play(); the chronometer tick and the
	 * progress polling measure against it.
	 */
	int duration;
	/**
	 * Realtime clock reading taken at pause, used on resume to shift the chronometer base past the
	 * paused span.
	 */
	private long lastPause;
	private long elapsedtime;
	
	/**
	 * Playback position in milliseconds saved by pause().
	 */
	int length;
	/**
	 * pausbool is set by pause() and cleared once play() resumes; stopbool is set by stop(), whose
	 * player has been released, so play() must build a new one.
	 */
	boolean pausbool;
	boolean stopbool;
	
	
	ProgressBar mProgressBar;
	Chronometer txtelapsed;
	Button playPause;
	
	ImageView home, stanza,next,prev;
	
	String seconds,minutes;
	String out;
	
	myAsync myasync;
	/**
	 * Picture and audio for track n sit at index n - 1 in these parallel arrays; both hold eight
	 * entries, matching the 1..8 range of i.
	 */
	private int[] draws = {R.drawable.ab1,R.drawable.ab2,R.drawable.ab3,R.drawable.ab4,R.drawable.ab5,R.drawable.ab6,R.drawable.ab7,R.drawable.ab8};
	private int[] raws = {R.raw.babablack,R.raw.a2,R.raw.a3,R.raw.a4,R.raw.a5,R.raw.rain,R.raw.ringa,R.raw.twin};
	
	Bitmap bmp;
	int i;
	SharedPreferences sp1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		next = findViewById(R.id.arr);
		home = findViewById(R.id.arr32);
		prev = findViewById(R.id.arr2);
		stanza = findViewById(R.id.img2);
		mProgressBar = findViewById(R.id.Progressbar);
		mProgressBar.setVisibility(View.INVISIBLE);	
		
		txtelapsed = findViewById(R.id.txtelapsed);
		playPause = findViewById(R.id.btn);
		stntxt = findViewById(R.id.stntxt);
		
		myasync = new myAsync();
		
		pausbool = false;
		stopbool = false;
		btnchange = false;
		
		// A rounded rectangle wrapped in a ClipDrawable clipped from the left, so the progress
		// level reveals a proportional width of the fill.
		ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null, null));
		pgDrawable.getPaint().setColor(Color.parseColor("#046161"));   
		ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		mProgressBar.setProgressDrawable(progress);
		
				
		
		// List supplies row position + 1, so i arrives in the range 1..8.
		i = getIntent().getExtras().getInt("numbers");  //if it is a string you can use StringExtra
		System.out.println("value of i is "+i);
		stntxt.setText(""+i);
		
		
		// Created up front so the first play(), with neither flag set, can start this player
		// directly.
		mPlayer = MediaPlayer.create(this, raws[i-1]);
		
		pd = new ProgressDialog(this);

		// The previous arrow is hidden on track 1 and the next arrow on track 8.
		if(i == 1)
		{
			prev.setVisibility(View.INVISIBLE);
			bmp=BitmapFactory.decodeResource(getResources(),draws[i-1]);
        	stanza.setImageBitmap(bmp);
		}	
		else if(i == 8)
		{
			next.setVisibility(View.INVISIBLE);
			bmp=BitmapFactory.decodeResource(getResources(),draws[i-1]);
        	stanza.setImageBitmap(bmp);

		}
		else
		{
			bmp=BitmapFactory.decodeResource(getResources(),draws[i-1]);
        	stanza.setImageBitmap(bmp);
		}
		
		txtelapsed.setVisibility(View.INVISIBLE);
		// On each tick the counter stops after a stop, or after a pause while recording the pause
		// time, and it also stops once the elapsed time reaches the track duration.
		txtelapsed.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() 
		{
			
			@Override
			public void onChronometerTick(Chronometer chronometer) 
			{
				if (stopbool) 
				{
					txtelapsed.stop();
				}
				if(pausbool)
				{
					lastPause = SystemClock.elapsedRealtime();
					txtelapsed.stop();
				}
				
				elapsedtime = SystemClock.elapsedRealtime() - txtelapsed.getBase();
				
				
				
				
				
				
				if(elapsedtime >= duration)
				{
					txtelapsed.stop();
				}
			}
		});
		
	}
	
	
	 /**
	  * Releases the player and ends the polling loop before leaving.
	  */
	 public void onBackPressed() 
	 {
		super.onBackPressed();
		if(mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		myasync.canc();
		finish();
	 }
	 

	/**
	 * Pads each component to two hex digits, for example (4, 97, 97) gives "04", "61", "61" and so
	 * "#046161"; values above 255 would give longer strings.
	 */
	public static String colorDecToHex(int redValue,int greenValue,int blueValue)
	{
		String red=Integer.toHexString(redValue);
		String green=Integer.toHexString(greenValue);
		String blue=Integer.toHexString(blueValue);
		            
		if(red.length()==1)
		{
		        red="0"+red;
		}
		        
		if(green.length()==1)
		{
		        green="0"+green;
		}

			        
		if(blue.length()==1)
		{
		        blue="0"+blue;
		}
		    
		String colorHex = "#"+red+green+blue;

		return colorHex;		
	} 
	
	MediaPlayer mPlayer;
	
	/**
	 * Chooses between three paths: a new player after stop(), a resume after pause(), or a fresh
	 * start of the prepared player.
	 */
	public void play()
	{	
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressBar.setProgress(0);
		mProgressBar.setMax(100);
		
		txtelapsed.setVisibility(View.VISIBLE);
		
		// The counter restarts from zero only when not resuming; the resume path moves the base
		// further down instead.
		if(!pausbool)
		{
			txtelapsed.setBase(SystemClock.elapsedRealtime());
			txtelapsed.start();	
		}
		
		try
		{
			// After stop() the old player was released and nulled, so a new one is built from
			// raws[i-1].
			if(stopbool)
			{
				System.out.println("in stop=true");
			    
				mPlayer = MediaPlayer.create(this, raws[i-1]);
				duration = mPlayer.getDuration();
				
				mPlayer.seekTo(0);
			    mPlayer.start();
			    stopbool = false;
			    
			    txtelapsed.setBase(SystemClock.elapsedRealtime());
			    txtelapsed.start();
			    
			    // An AsyncTask instance can run only once, so each start needs a new myAsync.
			    myasync = new myAsync();
				myasync.execute();
				
				 mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
				    {
						public void onCompletion(MediaPlayer mp) 
						{
							System.out.println("completed in asyn stop in play");
							mProgressBar.setVisibility(View.INVISIBLE);	
							txtelapsed.setVisibility(View.INVISIBLE);							
							playPause.setBackgroundResource(R.drawable.play);
							btnchange = false;
							myasync.canc();
							// Auto-advance stops after the last track.
							if(i != 8)
							{
								nxt();
							}
						}
					});
			}
			else
			{
				System.out.println("in stop=false");
				
				if(pausbool)
				{
					System.out.println("in pause=true");
					// Moving the base forward by the paused span hides the pause from the display:
					// with base 1000, a pause at 5000 and a resume at 8000, the new base is 4000,
					// so the counter shows 4000 ms, the same as when it paused.
					txtelapsed.setBase((txtelapsed.getBase() + SystemClock.elapsedRealtime() - lastPause));
					txtelapsed.start();
					
					// Resumes from the position saved by pause().
					mPlayer.seekTo(length);
					mPlayer.start();		
					
					pausbool = false;
					
				}
				else
				{
					System.out.println("in pause=false");
				    // Fresh start of the player made by onCreate, next() or previous().
				    duration = mPlayer.getDuration();
					mPlayer.start();
					
				    myasync = new myAsync();
				    // 20 switches on the debug prints in myAsync.
				    debugPrints = 20;
					myasync.execute();
					
					mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
				    {
						public void onCompletion(MediaPlayer mp) 
						{
							System.out.println("completed in asyn continuos in play");
							
							mProgressBar.setVisibility(View.INVISIBLE);	
							txtelapsed.setVisibility(View.INVISIBLE);							
							playPause.setBackgroundResource(R.drawable.play);
							btnchange = false;
							myasync.canc();
							if(i != 8)
							{
								nxt();
							}
						
						}
					});
				}
			}
			// Recomputes the minutes:seconds text for a new start but not for a resume.
			if(!pausbool)
			{
				Gettime task = new Gettime();
				task.execute();
			}
		}
		catch (Exception e) {}
	}
	
	/**
	 * The play/pause button toggles between play() and pause() based on btnchange and swaps its
	 * image to show the opposite action.
	 */
	public void pauseplay(View v)
	{
		if(!btnchange)
		{
			playPause.setBackgroundResource(R.drawable.pause);
			play();
			btnchange = true;
		}
		else
		{
			playPause.setBackgroundResource(R.drawable.play);
			pause();
			btnchange = false;
		}
	}
	
	
	/**
	 * Keeps the bar and the counter visible and saves the position so that play() can seek back to
	 * it.
	 */
	public void pause()
	{
			mProgressBar.setVisibility(View.VISIBLE);
			txtelapsed.setVisibility(View.VISIBLE);
			pausbool = true;
			lastPause = SystemClock.elapsedRealtime();
			mPlayer.pause();
			length = mPlayer.getCurrentPosition();
	}

	
	/**
	 * Acts only while the progress bar is visible, that is, after play has been pressed; it sets
	 * stopbool so that the next play() rebuilds the player.
	 */
	public void stop(View v)
	{
		myasync.canc();
		if(mProgressBar.getVisibility() == View.VISIBLE)
		{
			mProgressBar.setVisibility(View.INVISIBLE);	
			txtelapsed.setVisibility(View.INVISIBLE);							
			playPause.setBackgroundResource(R.drawable.play);
			btnchange = false;
			
			if(mPlayer != null)
			{
				stopbool = true;
				pausbool = false;
				
				mPlayer.stop();
				mPlayer.release();
				mPlayer = null;
			}
			else
			{
				System.out.println("stop mplayer null");
			}
		}
		else
		{
			Toast.makeText(Main.this, "Please Play to stop", 100).show();
		}
	}
	
	protected void onDestroy() 
	{
		super.onDestroy();
		if(mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		myasync.canc();
		super.onDestroy();
	}
	
	/**
	 * Tears down the current player, moves to track i + 1 and prepares its picture and player
	 * without starting playback.
	 */
	public void next(View v)
	{
		myasync.canc();

		playPause.setBackgroundResource(R.drawable.play);
		btnchange = false;
				
        mProgressBar.setVisibility(View.INVISIBLE);
        txtelapsed.setVisibility(View.INVISIBLE);
        
        if(mPlayer != null)
        {
        	System.out.println("stopped NEXT");
        	mPlayer.stop();
        	mPlayer.reset();
        	mPlayer.release();
        }
        else
        {
        	System.out.println("not stopped NEXT");
        }
        
        pausbool = false;
	    stopbool = false;
	   
	    
	    
	    // Only tracks 1 to 7 advance; on track 8 the index stays the same and only the arrows are
	    // refreshed.
	    if(i >= 1 && i < 8)
		{
			
			i++;
			stntxt.setText(""+i);
			System.out.println("i value "+(i-1));
			
			bmp=BitmapFactory.decodeResource(getResources(),draws[i-1]);
        	stanza.setImageBitmap(bmp);
        	
        	mPlayer = MediaPlayer.create(this, raws[i-1]);
		}
	    if(i==8)
	    {
	    	next.setVisibility(View.INVISIBLE);
	    	prev.setVisibility(View.VISIBLE);
	    }
	    else
	    {
	    	next.setVisibility(View.VISIBLE);
	    	prev.setVisibility(View.VISIBLE);
	    }
	}
	
	
/**
 * Same steps as next(), but it also nulls mPlayer; the completion listeners call it because they
 * have no View to pass.
 */
public void nxt()
{	
		myasync.canc();
		
		playPause.setBackgroundResource(R.drawable.play);
		btnchange = false;
				
        mProgressBar.setVisibility(View.INVISIBLE);
        txtelapsed.setVisibility(View.INVISIBLE);
        
        if(mPlayer != null)
        {
        	System.out.println("stopped NEXT");

        	mPlayer.stop();
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
        	
        }
        else
        {
        	System.out.println("not stopped NEXT");
        }
        
        pausbool = false;
	    stopbool = false;
	   
	    
	    
	    if(i >= 1 && i < 8)
		{
			
			i++;
			stntxt.setText(""+i);
			System.out.println("i value next"+(i-1));
			
			bmp=BitmapFactory.decodeResource(getResources(),draws[i-1]);
        	stanza.setImageBitmap(bmp);
        	
        	mPlayer = MediaPlayer.create(this, raws[i-1]);
		}
	    if(i==8)
	    {
	    	next.setVisibility(View.INVISIBLE);
	    	prev.setVisibility(View.VISIBLE);
	    }
	    else
	    {
	    	next.setVisibility(View.VISIBLE);
	    	prev.setVisibility(View.VISIBLE);
	    }
}	
	public void home(View v)
	{	
		if(mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		myasync.canc();
		finish(); 
	}
	
	TextView stntxt;
	
	/**
	 * Mirror of next(), stepping down to track 1 and hiding the previous arrow there.
	 */
	public void previous(View v)
	{	
		myasync.canc();
		
		playPause.setBackgroundResource(R.drawable.play);
		btnchange = false;
				
        mProgressBar.setVisibility(View.INVISIBLE);
        txtelapsed.setVisibility(View.INVISIBLE);
        
        if(mPlayer != null)
        {
        	System.out.println("stopped");
				
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
        	
        }
        else
        {
        	System.out.println("not stopped");
        }
        
        pausbool = false;
	    stopbool = false;
	   
	    
	    
	    if(i > 1 && i <= 8)
		{
			
			i--;
			stntxt.setText(""+i);
			System.out.println("i value previous "+(i-1));
			
			bmp=BitmapFactory.decodeResource(getResources(),draws[i-1]);
        	stanza.setImageBitmap(bmp);
        	
        	mPlayer = MediaPlayer.create(this, raws[i-1]);	
		}
		if(i==1)
	    {
	    	prev.setVisibility(View.INVISIBLE);
	    	next.setVisibility(View.VISIBLE);
	    }	
	    else
	    {
	    	prev.setVisibility(View.VISIBLE);
	    	next.setVisibility(View.VISIBLE);
	    }
	}
	
	 /**
	  * Draws an opaque rounded rectangle with a 12 px radius, then draws the source with SRC_IN so
	  * that it shows only inside that shape, leaving the corners transparent.
	  */
	 public static Bitmap getRoundedCornerBitmap(Bitmap bitmap)
	 {
	        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(output);

	        final int color = 0xff424242;
	        final Paint paint = new Paint();
	        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	        final RectF rectF = new RectF(rect);
	        final float roundPx = 12;

	        paint.setAntiAlias(true);
	        canvas.drawARGB(0, 0, 0, 0);
	        paint.setColor(color);
	        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bitmap, rect, rect, paint);

	        return output;
	    }


	/**
	 * For example, a duration of 125000 gives seconds (125000 % 60000) / 1000 = 5, minutes 2 and
	 * out "2:5", with the seconds not zero-padded.
	 */
	public void gettrackduration() 
	{
		
		seconds = String.valueOf((duration % 60000 ) / 1000);
		minutes = String.valueOf(duration / 60000);
		out = minutes + ":" + seconds;
	}	
	
	
	/**
	 * Runs gettrackduration() off the UI thread, then dismisses the progress dialog if it is
	 * showing.
	 */
	class Gettime extends AsyncTask<String, Void, String> 
	{
	
		protected void onPreExecute() 
		{
		}
	
		@Override
		protected String doInBackground(String... params) 
		{
			try 
			{	
				gettrackduration();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			return "";
		}
	
		protected void onPostExecute(String response) 
		{
			if (pd.isShowing()) 
			{
				pd.dismiss();
			}
		}
	}	
	
	/**
	 * Gate for the debug prints in myAsync.
	 */
	int debugPrints;
	
	/**
	 * Background poller that feeds the progress bar until canc() clears polling, the bar reaches
	 * 100, or an exception is thrown.
	 */
	private class myAsync extends AsyncTask<Void, Integer, Void>
	{
		int durationn=0;
		int current=0;
		boolean polling =true;
		
		
		protected Void doInBackground(Void... params)
		{
			if(debugPrints == 20)
			{
				System.out.println("default play");
			}
			
			// Poll the playback position and publish it as a percentage until cancelled or finished
			while(polling)
			{
				// Copied on every pass so that a duration set after the task starts is picked up.
				durationn = duration;
			try{
			current = mPlayer.getCurrentPosition();
			
			gettrackduration();
			
			// Integer percentage: at 30000 of 120000 ms it publishes 25. Any exception, such as a
			// NullPointerException once mPlayer is nulled, ends the task.
			publishProgress(current * 100 / durationn);
			
			if(mProgressBar.getProgress() >= 100){
	            return null;
	        }
			}
			catch(Exception e)
			{
				return null;
			}
			
			if(mProgressBar.getProgress() > 100)
			{	
				return null;
			}
		}
			System.out.println("else async");
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) 
		{
			super.onProgressUpdate(values);
			if(debugPrints == 20)
			{
				System.out.println("default play"+values[0]);
			}
			// Runs on the UI thread, the thread allowed to update the bar.
			mProgressBar.setProgress(values[0]);
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			if(debugPrints == 20)
			{
				System.out.println("default play");
			}
		}
		
		/**
		 * Clearing polling ends the polling loop. cancel(true) also marks the task cancelled so
		 * onPostExecute is skipped.
		 */
		public void canc()
		{
			System.out.println("Cancel async");
			polling = false;
			cancel(true);
		}
	}

	
	
	

	/**
	 * Closes the screen without touching the player; home() is the variant that releases it first.
	 */
	public void home1(View v)
	{
		finish();
	}
	
}
