/*
 * Plays one of eight audio tracks alongside a matching image, chosen by the "numbers" extra (1 to
 * 8) in the launching intent. The 1-based index i picks the same slot in draws and raws; next, nxt
 * and previous move i within 1..8, release the current MediaPlayer and create a new one. One
 * button toggles between play() and pause() through btnchange, while pausbool and stopbool tell
 * play() whether to resume, rebuild the player after stop, or start fresh. While a track plays, a
 * myAsync task polls the player position to fill the progress bar and a Chronometer shows elapsed
 * time. When a track completes, playback advances to the next one unless it is the last.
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

public class Main1 extends Activity 
	{

	ImageView next,prev,stanza,home;
	Button playPause;
	   MediaPlayer mPlayer;
	    Bitmap bmp;
	    boolean bla=false;
	    boolean clickforpause=false;
	    boolean btnchange=false;
	    /**
	     * Track number from 1 to 8; draws and raws are always indexed with i-1.
	     */
	    int i;
	    /**
	     * lastPause holds SystemClock.elapsedRealtime() at the moment of pausing, so play() can
	     * shift the chronometer base by the paused span.
	     */
	    private long	elapsedtime,lastPause;
	    SharedPreferences sp1;
	    /**
	     * draws and raws are parallel: slot k holds the image and audio of track k+1, and both
	     * need eight entries to match the 1..8 bounds used by the navigation methods.
	     */
	    private int[] draws={R.drawable.tx1,R.drawable.tx2,R.drawable.tx3,
	    		R.drawable.tx4,R.drawable.tx5,R.drawable.tx6,R.drawable.tx7,R.drawable.tx8};
	   
	    private int[] raws={R.raw.chukuuu,R.raw.enugunugu,R.raw.chitei,R.raw.udhtauche,
	    		R.raw.vana,R.raw.koti,R.raw.thargam,R.raw.chetavena};
	    TextView stntxt;
	    ProgressDialog pd;
	    ProgressBar mProgressBar;
	    /**
	     * Playback position in milliseconds saved by pause(); play() seeks here on resume.
	     */
	    int length;
	    myAsync myasync;
	    String seconds,minutes,out;
	    /**
	     * Track length in milliseconds, read in play(); myAsync divides by it and gettrackduration
	     * formats it.
	     */
	    int duration;
	    Chronometer txtelapsed ;
		boolean pausbool,stopbool;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.main);
			next=findViewById(R.id.arr);
			prev=findViewById(R.id.arr2);
			stanza=findViewById(R.id.img2);
			home=findViewById(R.id.arr32);
			mProgressBar=findViewById(R.id.Progressbar); 
			mProgressBar.setVisibility(View.INVISIBLE);

			txtelapsed = findViewById(R.id.txtelapsed);

			
			playPause=findViewById(R.id.btn);
			stntxt=findViewById(R.id.stntxt);
			myasync=new myAsync();
			pausbool=false;
			stopbool=false;
			btnchange=false;
			// Rounded rectangle (corner radius 5) wrapped in a ClipDrawable clipped horizontally
			// from the left, so the filled width grows with the bar's progress.
			ShapeDrawable pgDrawable = new ShapeDrawable(new RoundRectShape(
				    new float[] { 5, 5, 5, 5, 5, 5, 5, 5 }, null,
				    null));
				pgDrawable.getPaint().setColor(Color.parseColor("#046161"));
				ClipDrawable progress = new ClipDrawable(pgDrawable, Gravity.LEFT,
				    ClipDrawable.HORIZONTAL);
				mProgressBar.setProgressDrawable(progress);
			Bundle extras = Main1.this.getIntent().getExtras();
			// The extras must be present and hold a value from 1 to 8, otherwise the array lookups
			// below throw.
			i=extras.getInt("numbers");
			System.out.println("value of i is "+i);
			stntxt.setText(""+i);
			// The player is created here so the first play() only needs to start it.
			mPlayer = MediaPlayer.create(Main1.this,raws[i-1]);
			pd=new ProgressDialog(Main1.this);
			
			// The prev arrow is hidden on the first track and the next arrow on the last.
			if(i==1)
			{
				prev.setVisibility(View.INVISIBLE);
				bmp=BitmapFactory.decodeResource(getResources(), draws[i-1]);
				stanza.setImageBitmap(bmp);
			}
			else if(i==8)
			{
				next.setVisibility(View.INVISIBLE);
				bmp=BitmapFactory.decodeResource(getResources(), draws[i-1]);
				stanza.setImageBitmap(bmp);
			}
			else
			{

				bmp=BitmapFactory.decodeResource(getResources(), draws[i-1]);
				stanza.setImageBitmap(bmp);
			}
			txtelapsed.setVisibility(View.INVISIBLE);

			// Each tick stops the chronometer if stop or pause is flagged, or once elapsed time
			// reaches duration; e.g. base 10000 and now 70000 give 60000 ms, which stops a 60000
			// ms track.
			txtelapsed.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
				
				@Override
				public void onChronometerTick(Chronometer chronometer) {
					
					if(stopbool)
					{
						txtelapsed.stop();
					}
					if(pausbool)
					{
						lastPause = SystemClock.elapsedRealtime();
						txtelapsed.stop();
					}
					elapsedtime = SystemClock.elapsedRealtime()- txtelapsed.getBase();
				    if(elapsedtime >= duration)
				    {
				    	txtelapsed.stop();
				    }
				}
			});
		  }
			@Override
			  public void onBackPressed() 
			  {
			        super.onBackPressed();
			        // Releasing the player and cancelling the poller before finishing keeps the
			        // native player and the polling loop from outliving the activity.
			        if(mPlayer!=null)
		        	{
		        		mPlayer.stop();
		        		mPlayer.release();
		        		mPlayer=null;
		        	}
			        myasync.canc();
			       
			        finish();
			     
			  }
			/**
			 * Zero-pads each component's hex text to two digits, e.g. (10, 255, 0) gives "0a",
			 * "ff", "00" and "#0aff00"; values above 255 yield more than two digits per component.
			 */
			public static String colorDecToHex(int p_red, int p_green, int p_blue) 
			{

				   String red = Integer.toHexString(p_red);
				   String green = Integer.toHexString(p_green);
				   String blue = Integer.toHexString(p_blue);

				   if (red.length() == 1) 
				   {
				       red = "0" + red;
				   }
				   if (green.length() == 1) 
				   {
				       green = "0" + green;
				   }
				   if (blue.length() == 1) 
				   {
				       blue = "0" + blue;
				   }

				   String colorHex = "#" + red + green + blue;
				   return colorHex;

			}
	
			public void play()
			{
				mProgressBar.setVisibility(View.VISIBLE);
				mProgressBar.setProgress(0);
				mProgressBar.setMax(100);
				txtelapsed.setVisibility(View.VISIBLE);
				// The chronometer restarts from zero only when not resuming; the resume path below
				// shifts the existing base instead.
				if(!pausbool)
				{
					txtelapsed.setBase(SystemClock.elapsedRealtime());
					txtelapsed.start();
					 
				}
				
				try
				{
					// stop() released the player, so a new one is created, rewound, started and
					// given a fresh poller and completion listener.
					if(stopbool)
					{
						System.out.println("in stop=true");
						mPlayer = MediaPlayer.create(Main1.this,raws[i-1]);
					    duration=mPlayer.getDuration();	
						mProgressBar.setMax(100);
						mPlayer.seekTo(0);
						mPlayer.start();
						stopbool=false;
						txtelapsed.setBase(SystemClock.elapsedRealtime());
						txtelapsed.start();
						
						// A new myAsync is built because an AsyncTask instance can execute only
						// once.
						myasync=new myAsync();
						myasync.execute();
						    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
						    {
						      public void onCompletion(MediaPlayer mp) 
						      {
						    	  System.out.println("completed in asyn stop in play");
						    	  mProgressBar.setVisibility(View.INVISIBLE);
						    	  txtelapsed.setVisibility(View.INVISIBLE);
						    	  playPause.setBackgroundResource(R.drawable.play);
						    	  btnchange=false;
						    	  myasync.canc();
						    	  // After any track but the eighth, completion moves straight to
						    	  // the next track via nxt().
						    	  if(i!=8){
						    	 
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
							// Moving the base forward by the paused span hides the pause: base
							// 1000, paused at 31000, resumed at 41000 gives base 11000, so the
							// display reads 30 s.
							txtelapsed.setBase(txtelapsed.getBase() + SystemClock.elapsedRealtime() - lastPause);
							txtelapsed.start();
							// Playback resumes from the position that pause() saved.
							mPlayer.seekTo(length);
							mPlayer.start();
							pausbool=false;
						}
						else
						{
							// Fresh start: the player made in onCreate or by navigation is already
							// prepared, so it only needs its duration read and start().
							System.out.println("in pause=false");
						   duration=mPlayer.getDuration();	
							
							mPlayer.start();
							myasync=new myAsync();
							// debugPrints 20 marks the fresh-start path; myAsync only uses it for
							// logging.
							debugPrints=20;
							myasync.execute();
						    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
						    {
						      public void onCompletion(MediaPlayer mp) 
						      {
						    	  System.out.println("completed in asyn continuos in play");
						    	  mProgressBar.setVisibility(View.INVISIBLE);
						    	  txtelapsed.setVisibility(View.INVISIBLE);
						    	  playPause.setBackgroundResource(R.drawable.play);
						    	  btnchange=false;
						    	  myasync.canc();
						    	  if(i!=8){
							    	 
						    	  nxt();
						    	  }
						      }
						    });
						}
					}
					//pause play  true cond
					if(pausbool)
					{
						
				
					}
					else
					{
						// Gettime formats the duration off the UI thread and dismisses pd if it is
						// showing.
						Gettime task = new Gettime();
                        task.execute();
					}
				}catch(Exception e){}
			}
		
	
			/**
			 * btnchange is true while the button shows the pause icon, so each tap alternates
			 * play() and pause().
			 */
			public void pauseplay(View v)
			{
				if(!btnchange)
				{
					
					playPause.setBackgroundResource(R.drawable.pause);
					play();
					btnchange=true;
				}
				else
				{
					playPause.setBackgroundResource(R.drawable.play);
					pause();
					btnchange=false;
				}
			}
			/**
			 * The poller is not cancelled here; the progress bar simply stays still while the
			 * position is frozen.
			 */
			public void pause()
		{
		
			mProgressBar.setVisibility(View.VISIBLE);
			txtelapsed.setVisibility(View.VISIBLE);

			pausbool=true;
			lastPause = SystemClock.elapsedRealtime();
			mPlayer.pause();
			length =mPlayer.getCurrentPosition();


		}
			/**
			 * Acts only when the progress bar is visible, which play() and pause() ensure;
			 * otherwise a toast asks the user to play first.
			 */
			public void stop(View v)
			{

				
				myasync.canc();
				
				if(mProgressBar.getVisibility() ==View.VISIBLE)
				{
					mProgressBar.setVisibility(View.INVISIBLE);
					 txtelapsed.setVisibility(View.INVISIBLE);

					playPause.setBackgroundResource(R.drawable.play);
					btnchange=false;
					if(mPlayer!=null)
					{
						// stopbool makes the next play() build a new player, since this one is
						// released.
						stopbool=true;
						pausbool=false;
						mPlayer.stop();
						mPlayer.release();
						mPlayer=null;
						
					}
					else
					{
						System.out.println("stop mplayer null");
					}
				}
				
				else
				{
					Toast.makeText(Main1.this, "Please Play to stop", 100).show();
				}
			}

			@Override
		    protected void onDestroy() 
		    {
		            super.onDestroy();
		            if(mPlayer!=null)
		        	{
		        		mPlayer.stop();
		        		mPlayer.release();
		        		mPlayer=null;
		        	}
		            myasync.canc();
		            super.onDestroy();
		    }
			/**
			 * Cancels polling, resets the button and indicators and releases the current player,
			 * then loads the following track's image and player.
			 */
			public void next( View v)
			{
				
				myasync.canc();
				playPause.setBackgroundResource(R.drawable.play);
				btnchange=false;
			    mProgressBar.setVisibility(View.INVISIBLE);
			    txtelapsed.setVisibility(View.INVISIBLE);

				if(mPlayer!=null)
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
				pausbool=false;
				stopbool=false;
				 // From track 3, for instance, i becomes 4 and draws[3] and raws[3] are loaded; at
				 // track 8 i stays unchanged.
				 if(i>=1&&i<8)
					 {
					 	i++;
						 stntxt.setText(""+i);
						 bmp=BitmapFactory.decodeResource(getResources(), draws[i-1]);
						 stanza.setImageBitmap(bmp);
						  mPlayer = MediaPlayer.create(Main1.this,raws[i-1]);
					 }
				 if(i==8)
				 {
					 next.setVisibility(View.INVISIBLE);
					 prev.setVisibility(View.VISIBLE);
				 }	else
				 {
					 next.setVisibility(View.VISIBLE);
					 prev.setVisibility(View.VISIBLE);
				 }

			}
			/**
			 * Same steps as next(), without a View argument so completion listeners can call it;
			 * it also nulls mPlayer after release.
			 */
			public void nxt( )
			{
				
				myasync.canc();
				playPause.setBackgroundResource(R.drawable.play);
				btnchange=false;
			    mProgressBar.setVisibility(View.INVISIBLE);
			    txtelapsed.setVisibility(View.INVISIBLE);

				if(mPlayer!=null)
				{
					System.out.println("stopped NEXT");
					mPlayer.stop();
					mPlayer.reset();
					mPlayer.release();
                    mPlayer=null;
				}
				else
				{
					System.out.println("not stopped NEXT");
				}
				pausbool=false;
				stopbool=false;
				 if(i>=1&&i<8)
					 {
					 	i++;
						 stntxt.setText(""+i);
						 bmp=BitmapFactory.decodeResource(getResources(), draws[i-1]);
						 stanza.setImageBitmap(bmp);
						  mPlayer = MediaPlayer.create(Main1.this,raws[i-1]);
					 }
				 if(i==8)
				 {
					 next.setVisibility(View.INVISIBLE);
					 prev.setVisibility(View.VISIBLE);
				 }	else
				 {
					 next.setVisibility(View.VISIBLE);
					 prev.setVisibility(View.VISIBLE);
				 }
			}
			/**
			 * Releases the player and cancels polling before closing the activity.
			 */
			public void home(View v)
			{
			     if(mPlayer!=null)
	        	{
	        		mPlayer.stop();
	        		mPlayer.release();
	        		mPlayer=null;
	        	}
				
				myasync.canc();
				finish();
			}
			/**
			 * Mirror of next(): moves i down by one while it is above 1, e.g. from 2 to 1, which
			 * then hides the prev arrow.
			 */
			public void previous(View v)
			{

				myasync.canc();
				playPause.setBackgroundResource(R.drawable.play);
				btnchange=false;
			    mProgressBar.setVisibility(View.INVISIBLE);
			    txtelapsed.setVisibility(View.INVISIBLE);

				if(mPlayer!=null)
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
				pausbool=false;
				stopbool=false;
			 if(i>1&&i<=8)
				 {
				 	i--;
					 stntxt.setText(""+i);
					 bmp=BitmapFactory.decodeResource(getResources(), draws[i-1]);
					 stanza.setImageBitmap(bmp);
					  mPlayer = MediaPlayer.create(Main1.this,raws[i-1]);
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
			 * Paints an opaque rounded rectangle (radius 12) on a transparent ARGB canvas of the
			 * same size, then draws the source with SRC_IN so only pixels inside the rectangle
			 * keep the source colour and the corners stay transparent.
			 */
			public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
		                .getHeight(), Bitmap.Config.ARGB_8888);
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
			 * For example, 125000 ms gives minutes "2" and seconds "5", so out is "2:5"; seconds
			 * are not zero-padded.
			 */
			public void gettrackduration()
			{
				    seconds = String.valueOf((duration % 60000 ) / 1000);
				    minutes = String.valueOf(duration / 60000);
				    out=minutes+":"+seconds;
			}
			class Gettime extends AsyncTask<String, Void, String> {

		        @Override
		        protected String doInBackground(String... params) {
		            try {
		            	   gettrackduration();
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		            return "";
		        }

		        @Override
		        protected void onPreExecute() {
		        }

		        @Override
		        protected void onPostExecute(String response) {

		        	   if(pd.isShowing()) {
		                     pd.dismiss();
		                 }
		        	   
		        	   
		        }
		    }
			      int debugPrints;
				/**
				 * Polls the player position and publishes playback progress as a percentage until
				 * canc() is called, the bar reaches 100 or polling fails.
				 */
				private class myAsync extends AsyncTask<Void, Integer, Void> 
				{
				    /**
				     * Cleared by canc() to end the while loop in doInBackground.
				     */
				    boolean polling=true;
				    int durationn=0,current=0;
					
					protected Void doInBackground(Void... params) 
					{
						if(debugPrints==20)
						{
							 System.out.println("default play");
						}
						while (polling)
						{
							

							 // duration is copied on each pass, so the percentage uses the current
							 // track's length.
							 durationn=duration;
	  						System.out.println("gettrackduration"+durationn);
							try {
								 current =mPlayer.getCurrentPosition();
								gettrackduration();

								 System.out.println("current pos"+current);
								 // For example, a position of 30000 in a 120000 ms track gives 25.
								 // A duration of 0 throws here, and the catch ends the polling.
								 publishProgress(current*100/durationn);
								 // Polling ends once the bar reports 100 percent.
								 if(mProgressBar.getProgress()>=100) 
								 {
					                  return null;
					             }
							} catch (Exception e) {
								return null;
							}
		                   if(mProgressBar.getProgress()>100) 
		                   {
		                       return null;
		                   }
		                }//end of while
						System.out.println("else async");
						return null;
					}

					/**
					 * Runs on the UI thread, which is where the progress bar is set.
					 */
					protected void onProgressUpdate(Integer... values) 
					{
						super.onProgressUpdate(values);
						if(debugPrints==20)
						{
							 System.out.println("default play"+values[0]);
						}
						mProgressBar.setProgress(values[0]);

					}

				protected void onPostExecute(Void result)
				{
					super.onPostExecute(result);
					if(debugPrints==20)
					{
						 System.out.println("default play");
					}
				}
				/**
				 * Clearing polling ends the polling loop. cancel(true) also requests
				 * interruption.
				 */
				public void canc()
				{
					System.out.println("Cancel async");
					polling=false;
					cancel(true);
				}
			
								
//END OF ASYNC
		}
	

			/**
			 * Only finishes the activity; the player and poller are not touched here.
			 */
			public void home1(View v)
			{
				finish();

			}
}
