/*
 * Gives the inherited list screen eight Telugu row drawables and makes Main1 the activity each row
 * starts.
 */
package com.cyvefen.ncpl;

/**
 * The Telugu list: List's screen over the Telugu row images, whose rows open Main1.
 */
public class List1 extends List 
{
	public List1()
	{
		draws = new int[] {R.drawable.tl1,R.drawable.tl2,R.drawable.tl3,R.drawable.tl4,R.drawable.tl5,R.drawable.tl6,R.drawable.tl7,R.drawable.tl8};
		player = Main1.class;
	}
}
