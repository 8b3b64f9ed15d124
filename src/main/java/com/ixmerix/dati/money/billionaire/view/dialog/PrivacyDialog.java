/*
 * Builds the privacy consent dialog's content text with two clickable phrases. The constructor
 * inflates and binds the layout. link then finds each phrase in the content string and spans it,
 * so a tap opens the matching page in CommonWebActivity. viewClick, wired by the binding, handles
 * the two buttons, and setListener reads, through SpHelper, the same flag that viewClick writes.
 */
package com.ixmerix.dati.money.billionaire.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.CommonWebActivity;

import unnamed.ClickableItem;
import unnamed.SpHelper;

/**
 * The privacy dialog: agreeing records the choice ("sp_is_agree_privacy") and tells the listener;
 * disagreeing tells it too. Its links open the user agreement and the privacy policy.
 */
public class PrivacyDialog extends Dialog {
  /**
   * Used both by the write in viewClick and by the read in setListener.
   */
  public static final String KEY_AGREED = "sp_is_agree_privacy";
  public static final String PRIVACY_URL = "http://www.agreement-host.example/remoteconf_files/privacy_policy.html";
  public static final String USER_URL = "http://www.agreement-host.example/remoteconf_files/user_agreement.html";

  public interface Listener {
    void onAgree(PrivacyDialog dialog);

    void onDecline(PrivacyDialog dialog);
  }

  public TextView contentTv;
  public Activity activity;
  public Listener listener;

  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.disagree_tv:
        dismiss();
        // Nothing is stored on decline, so a later setListener call will not report agreement.
        if (listener != null) listener.onDecline(this);
        break;
      case R.id.agree_tv:
        // The flag is stored before dismiss and onAgree, so a listener set afterwards already sees
        // it.
        SpHelper.putBoolean(KEY_AGREED, true);
        dismiss();
        if (listener != null) listener.onAgree(this);
        break;
    }
  }

  protected PrivacyDialog() {
    super(null);
  }

  public PrivacyDialog(Activity activity) {
    super(activity, R.style.dialogNoBg_dark_0_9);
    this.activity = activity;
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_layout, null);
    setContentView(view);
    ButterKnife.bind(this, view);
    setCancelable(false);
    SpannableString text = new SpannableString(activity.getString(R.string.privacy_content));
    // Both phrases must appear in privacy_content, and only the first occurrence of each becomes
    // clickable.
    link(text, activity.getString(R.string.privacy_user_link), false);
    link(text, activity.getString(R.string.privacy_policy_link), true);
    contentTv.setText(text);
    // Without LinkMovementMethod, the text view would not pass taps on to the clickable spans.
    contentTv.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void link(SpannableString text, String part, final boolean privacy) {
    // For example, in "Read A and B" the part "A" starts at 5, so the span covers indices 5 up to
    // 6, exclusive. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the
    // span.
    int start = text.toString().indexOf(part);
    text.setSpan(new ClickableItem(activity.getResources().getColor(R.color.colorPrimary)) {
      @Override
      public void onClick(View widget) {
        if (privacy) showPrivacyPolicy(); else showUserPolicy();
      }
    }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /** A listener set once the user has agreed (on an earlier run) hears onAgree at once. */
  public void setListener(Listener listener) {
    this.listener = listener;
    if (SpHelper.getBoolean(KEY_AGREED, false)) listener.onAgree(this);
  }

  public void showPrivacyPolicy() {
    CommonWebActivity.open(activity, activity.getString(R.string.privacy_policy_title), PRIVACY_URL, -1);
  }

  public void showUserPolicy() {
    CommonWebActivity.open(activity, activity.getString(R.string.user_policy_title), USER_URL, -1);
  }
}
