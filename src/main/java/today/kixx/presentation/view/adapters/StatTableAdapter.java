/*
 * Supplies cells to a BaseTableAdapter table of per-match statistics. The table asks getView for
 * each cell by row and column: a negative row means the header row, a negative column means the
 * leading column, and row -1 with column -1 is the legend corner. Header texts come from
 * columnTable, leading cells from the StatModel list, and body cells from the value grid indexed
 * the same way, where column 0 holds points and column 1 minutes. Sizes are converted from dp to
 * pixels once in the constructor and returned unchanged for every row and column.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.StatModel;
import today.kixx.presentation.view.ui.table.BaseTableAdapter;
import today.kixx.presentation.view.utils.ScreenUtils;
import today.kixx.presentation.view.utils.Utils;

/**
 * An adapter which manages all the views in a table component.
 */
public class StatTableAdapter extends BaseTableAdapter {


    private final Context context;
    /**
     * Pixel width of every body column, from 70 dp; for example, at a display density of 2.0 it is
     * 140 px.
     */
    private final int width;
    private final int height;
    /**
     * Pixel width of the leading column, from 160 dp, returned by getFirstWidth.
     */
    private final int firstWidth;
    private String[] columnTable;
    private List<StatModel> rowTable;
    private List<List<Integer>> value;

    public StatTableAdapter(Context context, String [] columnTable,
                            List<StatModel> rowTable, List<List<Integer>> value) {
        this.context = context;

        final Resources r = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, r.getDisplayMetrics()));
        firstWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, r.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, r.getDisplayMetrics()));

        setInformation(columnTable, rowTable, value);
    }

    /**
     * Replaces all three sources together. value.get(row) must line up with rowTable.get(row), and
     * its entries must line up with columnTable positions.
     */
    public void setInformation(String [] columnTable, List<StatModel> rowTable,
                               List<List<Integer>> value) {
        this.columnTable = columnTable;
        this.rowTable = rowTable;
        this.value = value;
    }

    @Override
    public int getRowCount() {
        // Reports one fewer than the number of StatModel entries.
        return rowTable.size() - 1;
    }

    @Override
    public int getColumnCount() {
        return columnTable.length - 1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        // Each call inflates a fresh layout and ignores convertView, so no cell keeps text, colour
        // or gravity from an earlier position.
        View vRow;

        // Header row cell for a real column, labelled from columnTable.
        if (row < 0 && column > -1) {
            vRow = LayoutInflater.from(context).inflate(R.layout.item_stat_column, parent, false);

            ColumnHolder hColumn = new ColumnHolder();

            hColumn.txtColumn = ButterKnife.findById(vRow, R.id.txt_column);
            hColumn.txtColumn.setText(columnTable[column]);
            if (column == 0) {
                hColumn.txtColumn.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.dpToPx(48),
                        FrameLayout.LayoutParams.MATCH_PARENT));
                hColumn.txtColumn.setGravity(Gravity.CENTER);
            }
            hColumn.txtColumn.setGravity(Gravity.CENTER);
        } else if(column < 0 && row > -1) {
            // Leading cell for a real row: shows team2's name when the match is flagged isHome and
            // team1's otherwise, plus the match start date.
            vRow = LayoutInflater.from(context).inflate(R.layout.item_stat_first, parent, false);
            MatchHolder hMatch = new MatchHolder();

            hMatch.txtDate = ButterKnife.findById(vRow, R.id.txt_date);
            hMatch.txtTeam = ButterKnife.findById(vRow, R.id.txt_team);
            if (rowTable.get(row).match.isHome) {
                hMatch.txtTeam.setText(rowTable.get(row).match.team2.name);
            } else {
                hMatch.txtTeam.setText(rowTable.get(row).match.team1.name);
            }
            hMatch.txtDate.setText(Utils.convertToDate(rowTable.get(row).match.startTime));
        } else {
            vRow = LayoutInflater.from(context).inflate(R.layout.item_stat_value, parent, false);
            ValueHolder hValue = new ValueHolder();

            hValue.txtValue = ButterKnife.findById(vRow, R.id.txt_value);
            // The top-left corner cell shows the legend label at 14 sp.
            if (row < 0 && column < 0) {
                hValue.txtValue.setText(context.getString(R.string.txt_legenda));
                hValue.txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                int point;
                int minutes;

                switch (column) {
                    case 0:
                        // Points get a background by range: negative, or zero with more than zero
                        // minutes, gives colorRedMin; 1 to 3 gives colorRedMax; 4 to 8 gives
                        // colorYellowMax; 9 or more gives colorGreenMax; zero with no minutes
                        // stays transparent. Example: 5 points gives yellow, and 0 points with 0
                        // minutes stays transparent. The zero case reads index 1, so each value
                        // row needs at least two entries.
                        point = value.get(row).get(column);

                        if (point < 0) {
                            hValue.txtValue.setBackgroundResource(R.color.colorRedMin);
                        } else if (point == 0 && value.get(row).get(1) > 0) {
                            hValue.txtValue.setBackgroundResource(R.color.colorRedMin);
                        } else if (point > 0 && point < 4) {
                            hValue.txtValue.setBackgroundResource(R.color.colorRedMax);
                        } else if (point > 3 && point < 9) {
                            hValue.txtValue.setBackgroundResource(R.color.colorYellowMax);
                        } else if (point > 8) {
                            hValue.txtValue.setBackgroundResource(R.color.colorGreenMax);
                        } else {
                            hValue.txtValue.setBackgroundResource(android.R.color.transparent);
                        }

                        hValue.txtValue.setGravity(Gravity.CENTER);
                        hValue.txtValue.setText(String.valueOf(point));
                        break;
                    case 1:
                        // Minutes under 60 turn the text grey, and every value gets an apostrophe
                        // suffix, so 45 shows as 45'.
                        minutes = value.get(row).get(column);
                        if (minutes < 60) {
                            hValue.txtValue.setTextColor(context.getResources().getColor(R.color.colorSubTextTitle));
                        }
                        hValue.txtValue.setGravity(Gravity.CENTER);
                        hValue.txtValue.setText(String.valueOf(minutes + "'"));
                        break;
                    default:
                        // Missing entries (the value row is shorter than the column index) and
                        // zeros both render as blank cells.
                        if (!(value.get(row).size() > column) || value.get(row).get(column) == 0) {
                            hValue.txtValue.setText("");
                        } else {
                            hValue.txtValue.setGravity(Gravity.CENTER);
                            hValue.txtValue.setText(String.valueOf(value.get(row).get(column)));
                        }
                        hValue.txtValue.setGravity(Gravity.CENTER);
                        break;
                }
            }
        }

        return vRow;
    }

    @Override
    public int getHeight(int row) {
        return height;
    }

    @Override
    public int getWidth(int column) {
        return width;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // A single view type, 0, covers every cell, matching the count of one below.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getFirstWidth() {
        return firstWidth;
    }

    private static class ColumnHolder {
        TextView txtColumn;
    }

    private static class MatchHolder {
        TextView txtDate;
        TextView txtTeam;
    }

    private static class ValueHolder {
        TextView txtValue;
    }
}
