/*
 * Callback through which an ObservableScrollView reports its new and old scroll offsets.
 */
package net.syrinex.android.thmtools;

public interface ScrollViewListener {
	void onScrollChanged(ObservableScrollView scrollView,
			int x, int y, int oldx, int oldy);
}
