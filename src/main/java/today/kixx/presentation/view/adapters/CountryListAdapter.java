/*
 * Lists countries with their names and flag images, optionally followed by a loading row at the
 * bottom. The loading row is a null entry appended to the same list, and the showProgress flag
 * tells it apart. showProgress adds that entry, hideProgress removes the last entry, and addItems
 * hides the loading row before appending a page of results. A nested Builder collects the context,
 * target RecyclerView, row callback, progress option and scroll listener before build().
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.view.adapters.callback.SearchCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.TeamHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.ImageUtils;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * True while the last entry of data is the null progress placeholder.
   */
  private boolean showProgress;
  private List<CountryModel> data;
  private final boolean withProgress;
  private final Context context;
  private SearchCallback callback;
  private EndlessListener endlessListener;
  private RecyclerView recyclerView;

  public CountryListAdapter(CountryListAdapter.Builder builder) {
    // The builder's list is kept as the same reference, so a progress entry is appended to the
    // caller's list.
    data = builder.teamModelList;
    recyclerView = builder.recyclerView;
    context = builder.context;
    callback = builder.callback;
    withProgress = builder.withProgress;
    endlessListener = builder.endlessListener;
    this.init();
  }

  private void init() {
    if (data == null) {
      data = new ArrayList<>();
    }

    if (withProgress) {
      showProgress();
    }
  }

  public void showProgress() {
    // A null entry marks the progress row; isProgress and getItemViewType rely on it being null.
    data.add(null);
    showProgress = true;
    notifyItemInserted(data.size() - 1);
  }

  public void hideProgress() {
    // Guarded so that calling it while no progress row is shown does not remove a real country.
    if (showProgress) {
      int last = getItemCount() - 1;
      data.remove(last);
      notifyItemRemoved(last);
      showProgress = false;
    }
  }


  public boolean isProgress(int position) {
    // Both checks are needed: only a null entry while progress is shown counts as the loading row.
    return isShowProgress() && data.get(position) == null;
  }


  public boolean isShowProgress() {
    return showProgress;
  }

  @Override public int getItemViewType(int position) {
    // A value of 2 selects the progress layout in onCreateViewHolder; 1 selects the team row.
    return isProgress(position) ? 2 : 1;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v;
    RecyclerView.ViewHolder holder;
    if (viewType == 2) {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
      holder = new ProgressHolder(v);
    } else {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team, parent, false);
      holder = new TeamHolder(v, callback);
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (!isProgress(position)) {
      TeamHolder viewHolder = (TeamHolder) holder;
      viewHolder.tvName.setText(data.get(position).name);
      Picasso.with(context)
        .load(ImageUtils.getImageUrl(data.get(position).flag))
        .into(viewHolder.ivImage);
    }
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public CountryModel getItem(int position) {
    return data.get(position);
  }

  public void addItems(List<CountryModel> models) {
    // Removing the placeholder first keeps new countries above the loading row rather than below
    // it.
    hideProgress();

    this.data.addAll(models);
    notifyDataSetChanged();
    recyclerView.requestLayout();
  }

  public void removeItems() {
    // Walks from the end so that each removal leaves the remaining indexes valid; with 3 entries
    // it removes 2, then 1, then 0.
    for (int i = data.size() - 1; i > -1; --i) {
      data.remove(i);
      notifyItemRemoved(i);
    }

    recyclerView.requestLayout();
    // Any progress row was removed along with the rest.
    showProgress = false;
  }

  public static class Builder {

    private SearchCallback callback;
    private List<CountryModel> teamModelList;
    private boolean withProgress = false;
    private Context context;
    private EndlessListener endlessListener;
    private final RecyclerView recyclerView;

    public Builder(Context context, RecyclerView recyclerView) {
      this.context = context;
      this.recyclerView = recyclerView;
    }

    public Builder callback(SearchCallback callback) {
      this.callback = callback;
      return this;
    }

    public Builder withProgress(boolean withProgress) {
      this.withProgress = withProgress;
      return this;
    }

    public Builder setEndlessListener(EndlessListener endlessListener) {
      this.endlessListener = endlessListener;
      // The listener is registered on the RecyclerView as soon as this method is called, not in
      // build().
      this.recyclerView.addOnScrollListener(endlessListener);
      return this;
    }

    public CountryListAdapter build() {
      return new CountryListAdapter(this);
    }
  }
}
