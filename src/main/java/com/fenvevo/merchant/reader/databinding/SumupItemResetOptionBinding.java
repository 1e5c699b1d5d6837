// Written by hand in the shape view binding generates for res/layout/sumup_item_reset_option.xml
// (the build has no view binding generator); keep it in step with that layout.
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvevo.merchant.reader.R;

/**
 * Holds the views of one reset-option row so that callers reach them as fields instead of making
 * repeated findViewById calls; instances come only from inflate or bind.
 */
public final class SumupItemResetOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirmation;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNavigationIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private SumupItemResetOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirmation, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNavigationIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConfirmation = ivConfirmation;
    this.ivIcon = ivIcon;
    this.ivNavigationIcon = ivNavigationIcon;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupItemResetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated with attachToParent false, so the returned view is the row itself
    // and not the parent, and the LinearLayout cast in bind holds; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.sumup_item_reset_option, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupItemResetOptionBinding bind(@NonNull View rootView) {
    // Requires the sumup_item_reset_option layout: the root is cast to LinearLayout, which throws
    // ClassCastException for any other root, and findViewById returns null for an id the view
    // lacks, which the @NonNull fields do not expect.
    return new SumupItemResetOptionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_confirmation), rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.iv_navigation_icon), rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.tv_description), rootView.findViewById(R.id.tv_title));
  }
}
