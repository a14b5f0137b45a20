package today.kixx.presentation.view.ui.table;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Keeps the observers a table registers, so a subclass only supplies the cells and their sizes.
 */
public abstract class BaseTableAdapter implements TableAdapter {

    private final DataSetObservable dataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
