/*
 * Plain holder for one custom share entry: its bitmap, its label and its click listener.
 */
package com.fenremex.broker.rong.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义的logo */
public class CustomerLogo {
	public Bitmap logo;
	public String label;
	/** logo点击监听 */
	public View.OnClickListener listener;

}
