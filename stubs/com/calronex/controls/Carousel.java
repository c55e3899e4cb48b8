package com.calronex.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronex.main.LayoutIds;
import com.calronex.main.StyleableIds;
import com.calronex.main.ViewIds;

/**
 * Stand-in for the carousel control: a row of items, their pictures from its Items array and
 * their captions from its Names array, each inflated from the item layout. One item is selected
 * (SelectedItem at first, then setSelection(index)); a click on an item calls the click handler.
 */
public class Carousel extends LinearLayout {
	private OnItemClickListener listener;

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Carousel);
		TypedArray images = getResources().obtainTypedArray(a.getResourceId(StyleableIds.Carousel_Items, 0));
		CharSequence[] names = getResources().getTextArray(a.getResourceId(StyleableIds.Carousel_Names, 0));
		int selected = a.getInt(StyleableIds.Carousel_SelectedItem, 0);
		a.recycle();
		for (int i = 0; i < images.length(); i++) {
			View item = LayoutInflater.from(context).inflate(LayoutIds.item, this, false);
			((ImageView) item.findViewById(ViewIds.item_image)).setImageDrawable(images.getDrawable(i));
			((TextView) item.findViewById(ViewIds.item_text)).setText(i < names.length ? names[i] : "");
			item.setOnClickListener(v -> {
				if (listener != null)
					listener.onItemClick();
			});
			addView(item);
		}
		images.recycle();
		setSelection(selected);
	}

	/** Sets the handler of item clicks. */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/** Selects the item at index (none when out of range). */
	public void setSelection(int index) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setSelected(i == index);
	}
}
