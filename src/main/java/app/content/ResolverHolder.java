/*
 * Keeps the given context and the content resolver obtained from it once, at construction.
 */
package app.content;

import android.content.ContentResolver;
import android.content.Context;

public final class ResolverHolder {
	private Context mContext;
	private ContentResolver mResolver;

	public ResolverHolder(Context context) {
		mContext = context;
		mResolver = this.mContext.getContentResolver();
	}
}
