/*
 * Shows the signed-in user's profile in a column of rows and lets each field be changed through
 * its own dialog or picker, then saves it to the server. On start it asks the presenter for the
 * profile, fills the row TextViews from it, and hides or locks some rows by account type and sex.
 * It also builds the city lists from a bundled JSON asset and the tag groups in memory. The row
 * TextViews are the form's state: each dialog writes into one of them, and saving reads them all
 * back. Saving can first upload a new avatar, picked by camera or gallery after a runtime
 * permission request, and then sends the profile.
 */
package com.velbevo.basedetect.ui.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.velbevo.basedetect.R;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.base.BaseActivity;
import com.velbevo.basedetect.bean.FiltrateBean;
import com.velbevo.basedetect.bean.JsonBean;
import com.velbevo.basedetect.bean.MessageMyEvent;
import com.velbevo.basedetect.bean.ParamModel;
import com.velbevo.basedetect.bean.PersonInfo;
import com.velbevo.basedetect.ui.rankList.adapter.FragAdapter;
import com.velbevo.basedetect.ui.user.present.UserPresenter;
import com.velbevo.basedetect.utils.GetJsonDataUtil;
import com.velbevo.basedetect.utils.LQRPhotoSelectUtils;
import com.velbevo.basedetect.utils.StatusBarUtil;
import com.velbevo.basedetect.utils.StringUtils;
import com.velbevo.basedetect.widget.MyXEdittext;
import com.velbevo.basedetect.widget.label.ScreenPopWindow;
import com.velbevo.basedetect.widget.popwindow.PopItemAction;
import com.velbevo.basedetect.widget.popwindow.PopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Every edit dialog writes its result into a row TextView rather than into personInfo, so the text
 * on screen is exactly what a save sends.
 */
public class EditDataActivity extends BaseActivity<UserPresenter> {
    /**
     * ll_xb is disabled after loading when the stored sex is "女". ll_sg, ll_sw and ll_xz are
     * hidden and disabled for account type "0".
     */
    RelativeLayout ll_xb;
    RelativeLayout ll_tx;
    RelativeLayout ll_sg;
    RelativeLayout ll_sw;
    RelativeLayout ll_city;
    RelativeLayout ll_xz;
    RelativeLayout ll_bq;

    /**
     * editData and the save checks read these texts trimmed. A text left empty here either fails
     * validation or is sent as an empty string.
     */
    TextView ll_nc_text;
    TextView ll_xb_text;
    TextView ll_nl_text;
    TextView ll_qm_text;
    TextView ll_sg_text;
    TextView ll_city_text;
    TextView ll_sw_text;
    TextView ll_xz_text;
    TextView ll_bq_text;

    ImageView aed_tx_img;
    Toolbar toolbar;
    TextView toolbar_save;
    private List<String> titleList;
    private ArrayList<BaseFragment> fragments;
    private FragAdapter mFragAdapter;
    // 身高
    private MyXEdittext sg_edit;

    private MyXEdittext tz_edit;

    private Button ls_btn_sure;
    // 三围
    private MyXEdittext xw_edit;

    private MyXEdittext yw_edit;

    private MyXEdittext tw_edit;

    private Button lw_btn_sure;

    /**
     * Created anew on each tag-row click, so no selection carries over between openings.
     */
    private ScreenPopWindow screenPopWindow;
    /**
     * Null until the profile request succeeds, and set only in that callback.
     */
    private PersonInfo personInfo;

    /**
     * Replaced wholesale by initJsonData. options2Items.get(i) holds the city names of the
     * province at options1Items index i, so both lists must keep the same order and length.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Gets one empty list per province, which keeps its indices aligned with the other two lists.
     * The city picker never passes it on.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Puts no extras on the intent, because the activity fetches all its data itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EditDataActivity.class);
        context.startActivity(starter);
    }

    /**
     * Only logs the change; initialize locks the screen to portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        L.d("onConfigurationChanged" );
    }

    @Override
    public com.softgarden.baselibrary.base.BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    /**
     * Receives MessageMyEvent on the main thread when registered, and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageMyEvent event) {
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds to the
     * nearest pixel. For example 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Filled once by initParam with three groups and reused by every tag popup.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();

    /**
     * initWork only starts an asynchronous request, so the rows fill later. init must create the
     * photo helper before the user can pick a picture. initJsonData loads the city lists
     * synchronously, before the city picker can open.
     */
    @Override
    protected void initialize() {
        toolbar.setBackgroundResource(R.color.white);
        StatusBarUtil.setGradientColor(this, toolbar);
        setOrientationPortrait(true);
        // The back arrow closes the screen without saving anything entered.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initWork();
        init();
        initJsonData();
        initParam();
    }

    /**
     * Appends to dictList without clearing it, so it must run only once or the popup would show
     * each group twice.
     */
    private void initParam() {
        String[] characterArrs = new String[]{"活泼", "性感", "高傲", "可爱", "亲切", "内向", "御姐"};
        String[] featureArrs = new String[]{"酒窝", "爱笑", "纹身", "牙套", "佛系", "小蛮腰"};
        // Repeated values are kept, and each occurrence becomes its own child entry in the
        // interest group.
        String[] interestArrs = new String[]{"动漫", "烧烤", "活泼", "吃货", "海鲜", "火锅",
                "烧烤", "活泼", "吃货", "海鲜", "火锅",
                "烧烤", "活泼", "吃货", "海鲜", "火锅",
                "烧烤", "活泼", "吃货", "海鲜", "火锅",
                "烧烤", "活泼", "吃货", "海鲜", "火锅",
                "烧烤", "活泼", "吃货", "海鲜", "火锅"};
        // Each group gets its type name plus one child per array entry, holding that string as its
        // value.
        FiltrateBean bean = new FiltrateBean();
        bean.setTypeName("性格");
        List<FiltrateBean.Children> characterList = new ArrayList<>();
        for (String character : characterArrs) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(character);
            characterList.add(children);
        }
        bean.setChildren(characterList);

        FiltrateBean bean1 = new FiltrateBean();
        bean1.setTypeName("特点");
        List<FiltrateBean.Children> featureList = new ArrayList<>();
        for (String feature : featureArrs) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(feature);
            featureList.add(children);
        }
        bean1.setChildren(featureList);

        FiltrateBean bean2 = new FiltrateBean();
        bean2.setTypeName("兴趣");
        List<FiltrateBean.Children> interestList = new ArrayList<>();
        for (String interest : interestArrs) {
            FiltrateBean.Children children = new FiltrateBean.Children();
            children.setValue(interest);
            interestList.add(children);
        }
        bean2.setChildren(interestList);

        // The order of these adds sets the order of the groups in the popup.
        dictList.add(bean);
        dictList.add(bean1);
        dictList.add(bean2);
    }

    /**
     * Fills every row from the server profile.
     */
    private void initWork() {
        // Sends the stored token and the platform string "android". Only onSuccess is overridden,
        // so a failed request leaves the rows empty and fails nothing else here.
        getPresenter().getMyInfo(App.userBean.getToken(), "android")
                .subscribe(new RxCallback<PersonInfo>() {
                    @Override
                    public void onSuccess(PersonInfo personInfo) {
                        EditDataActivity.this.personInfo = personInfo;

                        RequestOptions options = new RequestOptions();
                        // If the avatar URL fails to load, top_logo is shown instead.
                        options.error(R.mipmap.top_logo);
                        Glide.with(EditDataActivity.this.getContext()).load(personInfo.getHeadImg()).apply(options).into(aed_tx_img);
                        ll_nc_text.setText(personInfo.getNickName());
                        // Only a trimmed sex of "女" disables the row click. For any other value
                        // the row stays clickable.
                        if (personInfo.getSex() != null) {
                            if (personInfo.getSex().trim().equals("女")) {
                                ll_xb.setEnabled(false);
                            }
                        }

                        // Any non-blank sex is shown, and the TextView itself is disabled. A blank
                        // sex leaves the text empty, so the save check asks for it.
                        if (personInfo.getSex() != null) {
                            if (!personInfo.getSex().trim().equals("")) {
                                ll_xb_text.setText(personInfo.getSex());
                                ll_xb_text.setEnabled(false);
                            }
                        }

                        ll_nl_text.setText(personInfo.getAge());
                        if (personInfo.getAutograph() != null) {
                            ll_qm_text.setText(personInfo.getAutograph());
                        }
                        // Shown only when both values are non-blank, as "height/weight", for
                        // example "170" and "60" give "170/60". This is the same format
                        // showSgDialog writes and editData sends.
                        if (personInfo.getHeight() != null && personInfo.getWeight() != null) {
                            if (!personInfo.getHeight().trim().equals("") && !personInfo.getWeight().trim().equals("")) {
                                ll_sg_text.setText(personInfo.getHeight() + "/" + personInfo.getWeight());
                            }
                        }
                        ll_sw_text.setText(personInfo.getThreeCircles());
                        ll_city_text.setText(personInfo.getCity());
                        if (personInfo.getConstellation() != null) {
                            ll_xz_text.setText(personInfo.getConstellation());
                        }
                        // For type "0" the body rows are hidden. The save screen requires them
                        // only when App.userBean's type is "1".
                        if (personInfo.getType().equals("0")) {
                            ll_sg.setVisibility(View.GONE);
                            ll_sw.setVisibility(View.GONE);
                            ll_xz.setVisibility(View.GONE);
                            ll_sg.setEnabled(false);
                            ll_sw.setEnabled(false);
                            ll_xz.setEnabled(false);

                        }
                    }
                });
    }

    /**
     * When a photo is finished, its path goes into headImg and is previewed at once. The upload
     * waits until save.
     */
    private void init() {
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                headImg = outputFile.getPath();
                Glide.with(EditDataActivity.this).load(outputFile.getAbsolutePath()).into(aed_tx_img);
            }
        }, true);
    }

    /**
     * An empty string means no new avatar was chosen. The save branch checks it trimmed to decide
     * whether to upload first.
     */
    private String headImg = "";

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id. Rows not listed here do nothing.
        switch (view.getId()) {
            case R.id.ll_nc:
                showNcTextDialog();
                break;
            case R.id.ll_xb:
                showXbChoiceDialog();
                break;
            case R.id.ll_tx:
                popItem(ll_tx);
                break;
            case R.id.ll_nl:
                showNlTextDialog();
                break;
            case R.id.ll_qm:
                showQmTextDialog();
                break;
            case R.id.ll_sg:
                showSgDialog();
                break;
            case R.id.ll_sw:
                showSwDialog();
                break;
            case R.id.ll_city:
                showPickerView();
                break;
            case R.id.ll_xz:
                showXzView();
                break;
            case R.id.ll_bq:
                //自定义pop
                screenPopWindow = new ScreenPopWindow(this, dictList);
                screenPopWindow.setSingle(false).reset().build();
                screenPopWindow.showAtLocation(ll_bq, Gravity.CENTER, 0, 0);
                screenPopWindow.setOnConfirmClickListener(new ScreenPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(List<String> params) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < params.size(); i++) {
                            builder.append(params.get(i));
                            builder.append(" ");
                        }
                        Toast.makeText(EditDataActivity.this, builder.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.toolbar_save:
                // Checks run in order, and the first failure shows its toast and stops the save.
                // Height/weight, measurements and constellation are required only when
                // App.userBean's type is "1".
                if (StringUtils.isBlank(ll_nc_text.getText().toString())) {
                    ToastUtil.s("请输入昵称！");
                } else if (StringUtils.isEmoji(ll_nc_text.getText().toString())) {
                    ToastUtil.s("用户名不能输入表情！");
                } else if (StringUtils.isBlank(ll_xb_text.getText().toString())) {
                    ToastUtil.s("请输入性别！");
                } else if (StringUtils.isBlank(ll_nl_text.getText().toString())) {
                    ToastUtil.s("请输入年龄！");
                } else if (StringUtils.isBlank(ll_qm_text.getText().toString())) {
                    ToastUtil.s("请输入签名信息！");
                } else if (StringUtils.isBlank(ll_city_text.getText().toString())) {
                    ToastUtil.s("请选择城市！");
                } else if (StringUtils.isBlank(ll_sg_text.getText().toString()) && App.userBean.getType().equals("1")) {
                    ToastUtil.s("请输入身高体重！");
                } else if (StringUtils.isBlank(ll_sw_text.getText().toString()) && App.userBean.getType().equals("1")) {
                    ToastUtil.s("请输入三围！");
                } else if (StringUtils.isBlank(ll_xz_text.getText().toString()) && App.userBean.getType().equals("1")) {
                    ToastUtil.s("请选择星座！");
                } else {
                    // When a new avatar exists, it is uploaded first and editData runs only inside
                    // the upload's success callback, so a failed upload saves no profile data
                    // either.
                    if (!headImg.trim().equals("")) {
                        File file = new File(headImg);
                        // Sent as a multipart part named "headImg", using the file's own name.
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody formBody = new MultipartBody.Builder()
                                .addFormDataPart("headImg", file.getName(), requestFile)
                                .build();
                        getPresenter().userEditTx(App.userBean.getToken(), "android", formBody)
                                .subscribe(new RxCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        editData();
                                        // Posted right after editData starts its request, before
                                        // that request's own success broadcast. Listeners
                                        // therefore get the "edit" event twice on a successful
                                        // save with an avatar.
                                        EventBus.getDefault().post(new MessageMyEvent("", "edit",""));
                                    }
                                });

                    } else {
                        editData();
                    }



                }
                break;

        }
    }

    /**
     * Builds the request from the trimmed row texts. On success it toasts the server's returned
     * string, broadcasts an "edit" event and closes the screen.
     */
    private void editData() {
        ParamModel paramModel = new ParamModel();
        paramModel.setAge(ll_nl_text.getText().toString().trim());
        paramModel.setCity(ll_city_text.getText().toString().trim());
        paramModel.setConstellation(ll_xz_text.getText().toString().trim());
        paramModel.setHeightWeight(ll_sg_text.getText().toString().trim());
        paramModel.setAutograph(ll_qm_text.getText().toString().trim());
        // The label is always sent empty, whatever was picked in the tag popup.
        paramModel.setLabel("");
        paramModel.setNick(ll_nc_text.getText().toString().trim());
        // Only "女" maps to "1". "男", or any other text, maps to "0".
        if (ll_xb_text.getText().toString().trim().equals("女")) {
            paramModel.setSex("1");
        } else {
            paramModel.setSex("0");
        }
        paramModel.setThreeCircles(ll_sw_text.getText().toString().trim());
        getPresenter().userEdit(App.userBean.getToken(), "android", paramModel)
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.s(s);
                        EventBus.getDefault().post(new MessageMyEvent("", "edit",""));
                        finish();
                    }
                });

    }

    /**
     * Accepts a nickname of 1 to 5 characters, because length must be under 6. Five characters are
     * accepted; six show a toast and keep the dialog open for correction.
     */
    private void showNcTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("昵称")
                .setPlaceholder("在此输入您的昵称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The text is read from the builder's EditText at click time, so it is
                        // whatever is typed when 确定 is pressed.
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            if (text.length() < 6) {
                                ll_nc_text.setText(text);
                                dialog.dismiss();
                            } else {
                                ToastUtil.s("昵称长度不超过5！");
                            }
                        } else {
                            ToastUtil.s("请填入昵称！");
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Accepts a signature of any non-empty length, and an empty one keeps the dialog open with a
     * toast.
     */
    private void showQmTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("个性签名")
                .setPlaceholder("在此输入您的个性签名")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            ll_qm_text.setText(text);
                            dialog.dismiss();
                        } else {
                            ToastUtil.s("请填入个性签名！");
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Number input type limits the keyboard but there is no range check, so any non-empty digit
     * string is stored as the age.
     */
    private void showNlTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("年龄")
                .setPlaceholder("在此输入您的年龄")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            ll_nl_text.setText(text);
                            dialog.dismiss();
                        } else {
                            ToastUtil.s("请填入年龄！");
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Inflates a new layout each call and shows the popup before looking up its views. Confirming
     * needs both fields non-blank and writes "height/weight" into the row.
     */
    public void showSgDialog() {
        //身高
        final View view = View.inflate(this, R.layout.layout_sg, null);
        final PopWindow pop = new PopWindow(this);
        pop.setStyle(PopWindow.PopWindowStyle.PopAlert);
        pop.setView(view);
        pop.show();
        sg_edit = view.findViewById(R.id.sg_edit);
        tz_edit = view.findViewById(R.id.tz_edit);
        ls_btn_sure = view.findViewById(R.id.ls_btn_sure);
        ls_btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlank(sg_edit.getEditableText().toString()) &&
                        !StringUtils.isBlank(tz_edit.getEditableText().toString())) {
                    ll_sg_text.setText(sg_edit.getEditableText().toString() + "/" + tz_edit.getEditableText().toString());
                    pop.dismiss();
                } else {
                    ToastUtil.s("请输入身高和体重");
                }
            }
        });
    }

    /**
     * The same pattern as showSgDialog with three inputs, written as "bust/waist/hip" joined by
     * slashes, for example "85/60/88".
     */
    public void showSwDialog() {
        final View view = View.inflate(this, R.layout.layout_sw, null);
        final PopWindow pop = new PopWindow(this);
        pop.setStyle(PopWindow.PopWindowStyle.PopAlert);
        pop.setView(view);
        pop.show();
        xw_edit = view.findViewById(R.id.xw_edit);
        yw_edit = view.findViewById(R.id.yw_edit);
        tw_edit = view.findViewById(R.id.tw_edit);
        lw_btn_sure = view.findViewById(R.id.lw_btn_sure);
        lw_btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlank(xw_edit.getEditableText().toString()) &&
                        !StringUtils.isBlank(yw_edit.getEditableText().toString()) &&
                        !StringUtils.isBlank(tw_edit.getEditableText().toString())) {
                    ll_sw_text.setText(xw_edit.getEditableText().toString() + "/" + yw_edit.getEditableText().toString() + "/" + tw_edit.getEditableText().toString());
                    pop.dismiss();
                } else {
                    ToastUtil.s("请输入三围");
                }
            }
        });
    }

    /**
     * Dialog theme for the QMUI builders. It is an instance field, so it is set at construction,
     * before any dialog method can run.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Index 1 is pre-checked every time, whatever the row currently shows. Picking an item writes
     * its text to the row and closes the dialog.
     */
    private void showXbChoiceDialog() {
        final String[] items = new String[]{"男", "女"};
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity());
        builder.setCheckedIndex(1)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ll_xb_text.setText(items[which]);
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Both buttons trigger the same toast, whichever is pressed.
     */
    private void showPromptDialog() {
        new PromptDialog(this)
                .setTitle("标题")
                .setContent("内容")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean isPositiveBtn) {
                        ToastUtil.s("dianji");
                    }
                })
                .show();
    }

    /**
     * Camera asks for storage plus camera under code 10001, and gallery asks for storage under
     * code 10002. The grant or denial comes back through onRequestPermissionsResult to the methods
     * annotated with the matching code.
     */
    public void popItem(View view) {
        PopWindow mPop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)

                .addItemAction(new PopItemAction("拍照", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        PermissionGen.with(EditDataActivity.this)
                                .addRequestCode(10001)
                                .permissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .request();
                    }
                }))
                .addItemAction(new PopItemAction("从图库中选取", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {

                    @Override
                    public void onClick() {
                        PermissionGen.needPermission(EditDataActivity.this, 10002, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });
                    }
                }))

                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create();
        mPop.show();
    }

    /**
     * Created in init. Permission callbacks and onActivityResult use it, so init must have run
     * before either can fire.
     */
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;

    /**
     * These request codes must match the ones used in popItem, or the grant reaches no method.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        mLqrPhotoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto();
    }

    /**
     * Denial for camera or gallery opens the same settings prompt.
     */
    @PermissionFail(requestCode = 10001)
    private void showTip1() {
        showDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void showTip2() {
        showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, PermissionGen would never call the annotated success and fail
        // methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is forwarded unfiltered, so the camera and gallery results reach
        // the helper, which then calls onFinish.
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, intent);
    }

    /**
     * The positive button opens this app's details page in system settings, built from a
     * "package:" URI with the app's own package name. The negative button only closes the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-本应用-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");

        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + EditDataActivity.this.getPackageName());
                intent.setData(uri);
                // Adds NEW_TASK to the settings intent before it starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();

    }

    /**
     * Two levels, province then city. The row gets only the city name: options1 = 2 and option2 =
     * 0 give options2Items.get(2).get(0).
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (options1Items.size() > 0
                ) {
                    options1Items.get(options1).getPickerViewText();
                }
                // Guards the city lookup so empty data, such as a failed asset parse, leaves the
                // row text empty instead of throwing.
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    tx = options2Items.get(options1).get(option2);
                }
                ll_city_text.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only two levels are passed, so options3Items never reaches the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets. It appends to options2Items and options3Items without
     * clearing them, so it must run once to keep their indices aligned with options1Items.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city's name is copied in JSON order, so picker position c maps straight back to
            // getCityList().get(c).
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
            }


            options2Items.add(cityList);

            options3Items.add(province_AreaList);
        }


    }

    /**
     * Each array element is turned back into text and parsed by Gson into a JsonBean. An element
     * that is not an object makes optJSONObject return null. That exception, or any parse error,
     * is caught and ends the loop, so the entries parsed so far are returned, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds a one-level picker from the constellation string-array resource, rebuilt on each
     * open. The chosen entry's text is written to the row.
     */
    private void showXzView() {
        final List<String> opOneList = new ArrayList<>();
        String[] oneStr = getResources().getStringArray(R.array.constellation);
        for (int i = 0; i < oneStr.length; i++) {
            opOneList.add(oneStr[i]);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";
                // If the resource array is empty, the row is set to an empty string instead of
                // throwing.
                if (opOneList.size() > 0) {
                    tx = opOneList.get(options1);
                }
                ll_xz_text.setText(tx);
            }
        })
                .setTitleText("星座选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(opOneList);//一级选择器
        pvOptions.show();
    }

}
