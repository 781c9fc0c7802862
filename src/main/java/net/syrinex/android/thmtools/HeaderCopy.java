package net.syrinex.android.thmtools;

import android.util.TypedValue;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Fills a row of the header copy (maintableForHeader2), which the detail screens show once their
 * header has scrolled away, with copies of the header row's cells.
 */
final class HeaderCopy {

	private HeaderCopy() {
	}

	static void copyCells(TableRow header, TableRow copy) {
		for (int c = 0; c < header.getChildCount(); c++) {
			TextView cell = (TextView) header.getChildAt(c);
			TextView view = new TextView(copy.getContext());
			view.setText(cell.getText());
			view.setTextColor(cell.getTextColors());
			view.setBackground(cell.getBackground().getConstantState().newDrawable());
			view.setTypeface(cell.getTypeface());
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, cell.getTextSize());
			view.setPadding(cell.getPaddingLeft(), cell.getPaddingTop(), cell.getPaddingRight(),
					cell.getPaddingBottom());
			view.setMinWidth(cell.getMinWidth());
			view.setMaxWidth(cell.getMaxWidth());
			view.setGravity(cell.getGravity());
			view.setLayoutParams(cell.getLayoutParams());
			copy.addView(view);
		}
	}
}
