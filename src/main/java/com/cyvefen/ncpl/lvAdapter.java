/*
 * Adapts an array of drawable resource ids to list rows, each row showing one image. The count,
 * items and ids come straight from the array and the row position, so the list has exactly as many
 * rows as the array has entries.
 */
package com.cyvefen.ncpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class lvAdapter extends BaseAdapter {
 private Context context;
 int[] drawab;
 String  fi, sec; 
 TextView number;
 ImageView img;
  public lvAdapter (Context context, int[] draws) {
  this.context = context;
  drawab=draws;
 } 
 
  @Override
  public int getCount() {
  return drawab.length;
  }

  @Override
  public Object getItem(int position) {
  return drawab[position];
  }

  @Override
  public long getItemId(int position) {
  return position;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup viewGroup) {
   // A recycled row is reused as is; list_row2 is inflated only when no recycled view is passed
   // in, and in both cases the image on txt3 is reset for the current position.
   View vi=convertView;
   if(convertView==null) {
    LayoutInflater inflater = (LayoutInflater) context 
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    vi = inflater.inflate(R.layout.list_row2, null);
   }
  img=vi.findViewById(R.id.txt3);
  img.setImageResource(drawab[position]);
  System.out.println("how many");
   return vi;
  }
 }
