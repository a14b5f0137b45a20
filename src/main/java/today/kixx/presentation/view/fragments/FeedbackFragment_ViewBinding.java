/*
 * Connects FeedbackFragment's @BindView fields to the views of its inflated layout and wires the
 * remove button to deleteAttachement. The constructor looks up each view by id and casts it,
 * throwing an exception that names the field when a view is missing or has the wrong type. unbind
 * reverses all of this and may run only once.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View ibRemoveView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_feedback_username, "field 'etUsername'", AppCompatEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_feedback_email, "field 'etEmail'", AppCompatEditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_feedback_message, "field 'etMessage'", AppCompatEditText.class);
    target.cAttachement = Utils.findRequiredViewAsType(source, R.id.c_feedback_attachement, "field 'cAttachement'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_feedback_image, "field 'ivImage'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_feedback_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_feedback_file_size, "field 'tvFileSize'", TextView.class);
    // A single lookup serves both the ibRemove field and the click handler, so its error message
    // names both.
    view = Utils.findRequiredView(source, R.id.ib_feedback_remove, "field 'ibRemove' and method 'deleteAttachement'");
    target.ibRemove = Utils.castView(view, R.id.ib_feedback_remove, "field 'ibRemove'", ImageButton.class);
    ibRemoveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // rapid repeated taps call deleteAttachement only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAttachement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etEmail = null;
    target.etMessage = null;
    target.cAttachement = null;
    target.ivImage = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.ibRemove = null;

    ibRemoveView.setOnClickListener(null);
    ibRemoveView = null;
  }
}
