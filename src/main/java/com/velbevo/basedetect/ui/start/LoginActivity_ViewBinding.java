/*
 * Binds LoginActivity's login form for ButterKnife. The constructor finds each required view under
 * a root view and casts it into the matching activity field. Seven of these views get a debounced
 * listener, and every listener forwards the tapped view to the single onClick(View), which has to
 * tell them apart by id. unbind() nulls all twelve fields, detaches the seven listeners, and
 * throws if it is called a second time.
 */
package com.velbevo.basedetect.ui.start;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.basedetect.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The seven View fields keep each clickable view, so unbind() can still remove its listener
   * after the activity's fields are cleared.
   */
  private View view2131296983;

  private View view2131297240;

  private View view2131297230;

  private View view2131297146;

  private View view2131297637;

  private View view2131296343;

  private View view2131296345;

  /**
   * The lookup starts at the window's decor view, so setContentView must have run first. A missing
   * id, or a view of the wrong type, makes the lookup throw instead of leaving the field null.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'username'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'pwd'", EditText.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and for view2131296983.
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.login_btn_login, "field 'btnLogin'", Button.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can branch on its id, because all seven
        // listeners call the same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieve_password, "field 'retrieve_password' and method 'onClick'");
    target.retrieve_password = Utils.castView(view, R.id.retrieve_password, "field 'retrieve_password'", TextView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_account, "field 'regist_account' and method 'onClick'");
    target.regist_account = Utils.castView(view, R.id.regist_account, "field 'regist_account'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code_login, "field 'phone_code_login' and method 'onClick'");
    target.phone_code_login = Utils.castView(view, R.id.phone_code_login, "field 'phone_code_login'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_img, "field 'wechat_img' and method 'onClick'");
    target.wechat_img = Utils.castView(view, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
    view2131297637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts and the code field get no listener, so the activity reaches them only
    // through its fields.
    target.zc_login_lin = Utils.findRequiredViewAsType(source, R.id.zc_login_lin, "field 'zc_login_lin'", LinearLayout.class);
    target.code_login_lin = Utils.findRequiredViewAsType(source, R.id.code_login_lin, "field 'code_login_lin'", LinearLayout.class);
    target.al_code_edit = Utils.findRequiredViewAsType(source, R.id.al_code_edit, "field 'al_code_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.al_code, "field 'al_code' and method 'onClick'");
    target.al_code = Utils.castView(view, R.id.al_code, "field 'al_code'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_xy_text, "field 'al_xy_text' and method 'onClick'");
    target.al_xy_text = Utils.castView(view, R.id.al_xy_text, "field 'al_xy_text'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is null only after an earlier unbind(), so a second call fails here before anything
    // else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.pwd = null;
    target.btnLogin = null;
    target.retrieve_password = null;
    target.regist_account = null;
    target.phone_code_login = null;
    target.wechat_img = null;
    target.zc_login_lin = null;
    target.code_login_lin = null;
    target.al_code_edit = null;
    target.al_code = null;
    target.al_xy_text = null;

    // Each listener is an anonymous class that holds the final target from the constructor.
    // Detaching it stops these views from keeping the activity reachable.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
