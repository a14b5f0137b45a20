/*
 * Defines a table's data source: row and column counts, row heights, column widths plus a separate
 * first width, observers, and typed, recyclable cell views; getItemViewType takes column before
 * row, getView row before column.
 */
package today.kixx.presentation.view.ui.table;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {

	void registerDataSetObserver(DataSetObserver dataSetObserver);

	void unregisterDataSetObserver(DataSetObserver dataSetObserver);

	int getRowCount();

	int getColumnCount();

	int getHeight(int row);

	int getWidth(int column);

	int getFirstWidth();

	int getViewTypeCount();

	int getItemViewType(int column, int row);

	View getView(int row, int column, View convertView, ViewGroup parent);

}
