/*
 * Fills a staggered grid from one flat list that mixes collection headers with the templates
 * inside them. Each entry's logicType picks the view type. Headers get a full-width row with a
 * title and description. Other entries show a title and an icon, plus either their description or,
 * when they have rewards, the months of those rewards with a repeat count and the reward image.
 * setItems replaces the whole list and redraws it.
 */
package today.kixx.presentation.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import today.kixx.R;
import today.kixx.presentation.model.BaseCollectionModel;
import today.kixx.presentation.model.CollectionModel;
import today.kixx.presentation.model.RewardModel;
import today.kixx.presentation.model.TemplateModel;
import today.kixx.presentation.view.holders.CollectionHeaderHolder;
import today.kixx.presentation.view.holders.CollectionItemHolder;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.Utils;

public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<BaseCollectionModel> data = new ArrayList<>();

  @Override public int getItemViewType(int position) {
    // logic type 0 is a collection header
    return (data.get(position).logicType == 0) ? 0 : 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    View v;
    // View type 0 comes from getItemViewType for logicType 0 entries; every other entry uses the
    // item layout.
    if (viewType == 0) {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
      viewHolder = new CollectionHeaderHolder(v);
    } else {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_item, parent, false);
      viewHolder = new CollectionItemHolder(v);
    }
    return viewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
   if (viewHolder instanceof CollectionHeaderHolder){
     CollectionHeaderHolder holder = (CollectionHeaderHolder) viewHolder;
     // Header rows are cast to CollectionModel and item rows to TemplateModel, so each entry's
     // class must match its logicType.
     CollectionModel model = (CollectionModel) data.get(position);
     holder.txtTitle.setText(model.title);
     holder.txtDescription.setText(model.description);
     //sprawic zeby zajmowalo caly rzad
     StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
     if (layoutParams != null) {
       layoutParams.setFullSpan(true);
     }
   } else {
     CollectionItemHolder holder = (CollectionItemHolder) viewHolder;
     TemplateModel model = (TemplateModel) data.get(position);
     holder.txtTitle.setText(model.title);

     if (model.rewards != null && !model.rewards.isEmpty()) {
       holder.txtDescription.setText(getMonthStringSet(model.rewards));
       // For example, three rewards show the repeatable text formatted with 3, while a single
       // reward hides it.
       if (model.rewards.size() > 1) {
         holder.txtRepeatable.setVisibility(View.VISIBLE);
         holder.txtRepeatable.setText(holder.itemView.getContext().getString(R.string.repeatable, model.rewards.size()));
       } else {
         holder.txtRepeatable.setVisibility(View.GONE);
       }
       // The unlocked icon shows until Picasso replaces it with the loaded reward image.
       holder.imgReward.setImageResource(R.drawable.ic_unlocked_yellow);
       Picasso.with(viewHolder.itemView.getContext())
         .load(ImageUtils.getImageUrl(model.image))
         .into(holder.imgReward);
     } else {
       holder.txtRepeatable.setVisibility(View.GONE);
       holder.txtDescription.setText(model.description);
       holder.imgReward.setImageResource(R.drawable.ic_unlocked_yellow);
     }
   }
  }

  private String getMonthStringSet(List<RewardModel> rewards) {
    StringBuilder month = new StringBuilder();
    for (RewardModel reward : rewards) {
      // Adds a separator before each pair except the first: once one pair is written, the builder
      // is longer than one character.
      if (month.length() > 1) {
        month.append(", ");
      }
      // Rewards for months 3 and 4 of the same year give their capitalized month names, each
      // followed by that year, joined by ", ".
      month.append(Utils.capitalize(getMonthName(reward.month))).append(" ").append(String.valueOf(reward.year));
    }
    return month.toString();
  }

  private String getMonthName(int idx) {
    // "LLLL" yields the full stand-alone month name in the device's default locale.
    DateFormat monthDateFormat = new SimpleDateFormat("LLLL", Locale.getDefault());
    Calendar cal = Calendar.getInstance();
    // The day is set to 1 before the month so that a current day such as 31 cannot roll the date
    // into the following month. idx is 1-based, so idx 2 sets MONTH to 1 (February).
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, idx - 1);
    return monthDateFormat.format(cal.getTime());
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public void setItems(List<BaseCollectionModel> items) {
    // The given list is kept as is in place of the old one, and every row is rebound.
    data = items;
    notifyDataSetChanged();
  }
}
