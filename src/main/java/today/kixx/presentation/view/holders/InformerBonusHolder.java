/*
 * View holder for a bonus informer item. It shows a countdown split into day, hour and minute
 * values with their labels, plus a bonus text, an expiry date, an add-funds button and a close
 * image. The base constructor stores the callback, then ButterKnife.bind fills the ten annotated
 * fields. No click listeners are attached here.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.InformerCallback;

public class InformerBonusHolder extends InformerHolder {
  public InformerBonusHolder(View itemView, InformerCallback callback) {
    super(itemView, callback);
    // This must follow super(), which sets itemView. Until this call runs, every view field below
    // is null.
    ButterKnife.bind(this, itemView);
  }

  @BindView(R.id.tv_bonus_date_day)
  public TextView tvBonusDateDay;
  @BindView(R.id.tv_bonus_date_hour)
  public TextView tvBonusDateHour;
  @BindView(R.id.tv_bonus_date_min)
  public TextView tvBonusDateMinute;
  @BindView(R.id.tv_bonus_date_day_label)
  public TextView tvBonusDateDayLabel;
  @BindView(R.id.tv_bonus_date_hour_label)
  public TextView tvBonusDateHourLabel;
  @BindView(R.id.tv_bonus_date_min_label)
  public TextView tvBonusDateMinuteLabel;
  @BindView(R.id.tv_bonus_text)
  public TextView tvBonusText;
  @BindView(R.id.tv_bonus_expire_date)
  public TextView tvBonusExpireDate;
  @BindView(R.id.btn_add_funds)
  public AppCompatButton btnAddFunds;
  @BindView(R.id.img_close)
  public ImageView imgClose;
}
