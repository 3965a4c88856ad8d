/*
 * Concrete binding for activity_login that looks up its 13 views in one pass and stores them in
 * the base class fields. The static table gives each view id a slot in the array that mapBindings
 * fills, and the constructor casts the slots in the order the base constructor expects. No
 * variables or expressions are bound, so the dirty-flag methods keep a single flag, and
 * executeBindings only clears it without touching the views.
 */
package com.velbevo.basedetect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velbevo.basedetect.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids use slots 1 to 13 and slot 0 is the root, which is why mapBindings gets 14;
        // login_btn_login, in slot 11, becomes loginBtnLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolbar, 1);
        sViewsWithIds.put(R.id.login_username, 2);
        sViewsWithIds.put(R.id.phone_code_login, 3);
        sViewsWithIds.put(R.id.zc_login_lin, 4);
        sViewsWithIds.put(R.id.login_password, 5);
        sViewsWithIds.put(R.id.code_login_lin, 6);
        sViewsWithIds.put(R.id.al_code_edit, 7);
        sViewsWithIds.put(R.id.al_code, 8);
        sViewsWithIds.put(R.id.retrieve_password, 9);
        sViewsWithIds.put(R.id.regist_account, 10);
        sViewsWithIds.put(R.id.login_btn_login, 11);
        sViewsWithIds.put(R.id.wechat_img, 12);
        sViewsWithIds.put(R.id.al_xy_text, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order: alCode, the first one, is
     * read from slot 8.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatEditText) bindings[7]
            , (AppCompatTextView) bindings[13]
            , (LinearLayout) bindings[6]
            , (AppCompatButton) bindings[11]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[4]
            );
        // Slot 0 is the root LinearLayout; its plain tag is cleared, then setRootTag records this
        // binding on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one pending flag and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is narrowed to bit 0, the only flag defined for this
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without keeping either, because no field here stores
        // a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the same lock as invalidateAll, so hasPendingBindings
        // sees a consistent value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
