/*
 * Edits the signed-in user's profile. setClick fills the rows from UserManager.getUserInfo and
 * wires their clicks, and each row's dialog or picker changes only the fields and views held here.
 * An avatar change goes through the camera or the album, then the system crop activity, and ends
 * in onActivityResult, which saves the cropped bitmap and sets urlpath and ishaveimage. Nothing is
 * sent until onBackPressed posts the name, gender, birthday, avatar and phone through submit. A
 * response with data then triggers upUserInfo, which reloads the profile, stores it in UserManager
 * and broadcasts a UserInfoEvent on RxBus.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonUtil;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.data.event.ICallback;
import com.caldavo.lexvonta.data.event.UserInfoEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog;
import com.caldavo.lexvonta.ui.dialogs.ChangePhoneDialog;
import com.caldavo.lexvonta.ui.dialogs.GenderDialog;
import com.caldavo.lexvonta.ui.dialogs.LogoutDialog;
import com.caldavo.lexvonta.ui.dialogs.PhotoPickerDialog;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.FileProviderUtils;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.view.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoFragment extends BaseFragment2 implements View.OnClickListener {
    @BindView(R.id.dobP)
    LinearLayout ly_set_header;
    @BindView(R.id.dAxv)
    LinearLayout ly_set_nickname;
    @BindView(R.id.diXH)
    LinearLayout ly_set_gender;
    @BindView(R.id.dOdu)
    LinearLayout ll_bound_phone_num;
    @BindView(R.id.dnlM)
    LinearLayout ly_set_birthday;
    @BindView(R.id.dGVw)
    CircleImageView image;
    @BindView(R.id.dndL)
    TextView tv_birthady;
    @BindView(R.id.dIVO)
    TextView tv_gender;
    @BindView(R.id.dJEm)
    TextView tv_nickname;
    @BindView(R.id.dcGi)
    TextView tv_email;
    @BindView(R.id.dCmQ)
    TextView tv_switch_account;
    @BindView(R.id.dCSL)
    TextView tv_sign_out;
    @BindView(R.id.daGe)
    TextView tv_bound;

    @BindView(R.id.dbop)
    TextView tv_email_title;//邮箱标题
    @BindView(R.id.dArX)
    TextView tv_google_title;//账号标题
    @BindView(R.id.dNps)
    TextView tv_birthday_title;//生日标题
    @BindView(R.id.debT)
    TextView tv_gender_title;//性别标题
    @BindView(R.id.dOGR)
    TextView tv_nickname_title;//昵称标题
    @BindView(R.id.dEba)
    TextView tv_pro_title;//个人信息标题

    /**
     * Gender code: "1" is shown with the male label and "2" with the female label, and any other
     * value shows empty text. setClick overwrites it from the stored profile.
     */
    private String gender = "1";
    /**
     * Local path of the last saved cropped avatar, which stays empty until a crop result arrives.
     */
    private String urlpath = "";
    /**
     * Holds "year-MM-dd" after the date picker is used, and otherwise holds the stored profile
     * value.
     */
    private String birthday = "";
    /**
     * These are request codes for startActivityForResult, and the values 2 and 4 are also reused
     * as permission request codes.
     */
    public static final int RC_CHOOSE_PHOTO = 2;
    public static final int RC_PhotoZoom = 3;
    public static final int RC_TAKE_PHOTO = 4;
    /**
     * Kept in a field because the camera result carries no file, so the RC_TAKE_PHOTO branch
     * rebuilds the URI from it.
     */
    private File photoFile;//照片文件
    private Uri imageUri;
    private String phoneNum = "";//当前手机号
    private UserInfo personInfo;
    /**
     * Set to 1 once a cropped avatar has been saved, and sent together with urlpath in submit.
     */
    private int ishaveimage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.t24sublimer_operation;
    }

    /**
     * Opens the gallery picker for images, and the chosen URI comes back under RC_CHOOSE_PHOTO.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * Reports a click statistic, and each row passes its own index: header 1, nickname 2, birthday
     * 3, gender 4, switch account 5, sign out 6. The phone row reports nothing.
     */
    private void sendPoint(int pos) {
        StatsReporter.reportOnce(pos);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatsReporter.reportPageOpen();
        setClick();
    }

    private void setClick() {
        ly_set_header.setOnClickListener(this);
        ly_set_nickname.setOnClickListener(this);
        ly_set_gender.setOnClickListener(this);
        ly_set_birthday.setOnClickListener(this);
        tv_switch_account.setOnClickListener(this);
        tv_sign_out.setOnClickListener(this);
        ll_bound_phone_num.setOnClickListener(this);
        //获取用户信息
        personInfo = UserManager.getUserInfo();
        // Without a stored profile, the rows keep their layout text and the fields keep their
        // defaults ("1" and empty strings).
        if (personInfo != null) {
            ImageLoader.loadImage(getActivity(), image, personInfo.user_face, R.drawable.m17surety_history);
            tv_nickname.setText(personInfo.user_name);
            if (TextUtils.equals(personInfo.user_gender, "2")) {
                tv_gender.setText(StringDecoder.getInstance().getString(374));
            } else if (TextUtils.equals(personInfo.user_gender, "1")) {
                tv_gender.setText(StringDecoder.getInstance().getString(454));
            } else {
                tv_gender.setText("");
            }
            // Copied so GenderDialog opens on the current value, and so submit sends it unchanged
            // if it is never edited.
            gender = personInfo.user_gender;
            phoneNum = personInfo.phone;
            tv_birthady.setText(personInfo.user_birth);
            tv_email.setText(personInfo.email);
            tv_bound.setText(personInfo.phone);
            birthday = personInfo.user_birth;
        }
    }

    @Override
    public void onClick(View view) {
        // Each case handles one bound row id, and other ids do nothing.
        switch (view.getId()) {
            case R.id.dobP:
                sendPoint(1);
                PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(getActivity());
                photoPickerDialog.setOnPhotoOptionListener(new PhotoPickerDialog.OnPhotoOptionListener() {
                    @Override
                    public void onCamera() {
                        // The camera path asks for CAMERA plus storage because takePhoto writes to
                        // a file. Request code 2 equals RC_CHOOSE_PHOTO, which
                        // onRequestPermissionsResult routes to takePhoto.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{
                                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            takePhoto();
                        }
                    }

                    @Override
                    public void onAlbum() {
                        // Request code 4 equals RC_TAKE_PHOTO, which onRequestPermissionsResult
                        // routes to choosePhoto.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                        } else {
                            choosePhoto();
                        }
                    }
                });
                photoPickerDialog.show();
                break;
            case R.id.dAxv:
                sendPoint(2);
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(getActivity());
                changeNameDialog.setName(tv_nickname.getText().toString());
                changeNameDialog.setChangeNameListener(new ChangeNameDialog.ChangeNameListener() {
                    @Override
                    public void onNameChanged(String name) {
                        // An empty name leaves the previous nickname shown, and submit later reads
                        // the nickname from this view.
                        if (!name.isEmpty()) {
                            tv_nickname.setText(name);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                changeNameDialog.show();
                break;
            case R.id.diXH:
                sendPoint(4);
                GenderDialog genderDialog = new GenderDialog(getActivity());
                // GenderDialog opens on the current code, and a selection updates both the code
                // and the label at once.
                genderDialog.setGender(gender);
                genderDialog.setOnGenderSelectedListener(new GenderDialog.OnGenderSelectedListener() {
                    @Override
                    public void onMaleSelected() {
                        gender = "1";
                        tv_gender.setText(StringDecoder.getInstance().getString(454));
                    }

                    @Override
                    public void onFemaleSelected() {
                        gender = "2";
                        tv_gender.setText(StringDecoder.getInstance().getString(374));
                    }
                });
                genderDialog.show();
                break;
            case R.id.dOdu:
                // This row reports no statistic.
                ChangePhoneDialog changePhoneDialog = new ChangePhoneDialog(mActivity);
                changePhoneDialog.setPhone(phoneNum);
                changePhoneDialog.setOnPhoneChangedListener(new ChangePhoneDialog.OnPhoneChangedListener() {
                    @Override
                    public void onPhoneChanged(String phone) {
                        // Empty input keeps the old number in both the view and phoneNum.
                        if (!phone.isEmpty()) {
                            tv_bound.setText(phone);
                            phoneNum = phone;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                changePhoneDialog.show();
                break;
            case R.id.dnlM:
                sendPoint(3);
                // The picker opens on today's date, and Calendar.MONTH is zero-based, as is the
                // month the listener receives.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH);// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), android.app.DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month,
                                                  int day) {
                                // The month is shifted by one and both month and day are
                                // zero-padded. For example, month index 0 and day 7 give "-01-07",
                                // and month index 10 and day 23 give "-11-23".
                                birthday = "" + year + "-"
                                        + (month + 1 > 9 ? month + 1 : "0" + (month + 1)) + "-"
                                        + (day > 9 ? day : "0" + day);
                                tv_birthady.setText(birthday);
                            }
                        }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.dCmQ:
                sendPoint(5);
                // Opens the detail page with type "4", then closes this screen.
                IntentHelper.openDetailPage(getActivity(), "4");
                getActivity().finish();
                break;
            case R.id.dCSL:
                sendPoint(6);
                LogoutDialog logoutDialog = new LogoutDialog(getActivity());
                logoutDialog.setLogoutListener(new LogoutDialog.LogoutListener() {
                    @Override
                    public void onLogout(int code, Object data) {
                        // Runs only after the dialog reports a logout, and the screen closes
                        // afterwards.
                        UserManager.logout(true);
                        getActivity().finish();
                    }
                });
                logoutDialog.show();
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo directory is the StorageUtils path, then the package name, then "photo", and
        // mkdirs creates any missing levels.
        File fileDir = new File(StorageUtils.getApkFilePath() + File.separator + App.getInstance().getPackageName()
                + File.separator + "photo" + File.separator);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Any old file is deleted and an empty one created so the camera writes into a fresh file.
        // A failure here is only printed, and the intent still starts.
        photoFile = new File(fileDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProviderUtils.getUriForFile(getActivity(), photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }

        // Adds a JPEG output-format extra to the capture intent.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Bitmap.CompressFormat.JPEG.toString());
        //开启一个带有返回值的Activity，请求码为RC_TAKE_PHOTO
        startActivityForResult(intent, RC_TAKE_PHOTO);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_PhotoZoom:
                // Without result data, the avatar stays as it was.
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The crop was requested with return-data, so the bitmap arrives in the extras
                    // rather than as a file.
                    Bitmap bitmap = extras.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The current time in milliseconds starts the file name, so each save gets a
                    // new name.
                    long curunum = new Date().getTime();
                    urlpath = FileUtils.saveBitmap(getActivity(), curunum + StringDecoder.decode(new byte[]{}, new byte[]{}), bitmap);
                    image.setImageBitmap(bitmap);
                    ishaveimage = 1;
                }
                break;
            case RC_CHOOSE_PHOTO:
                //如果拿到的数据为空，则直接返回
                if (data == null) {
                    return;
                }
                // The picked image's URI goes straight to the crop step.
                startPhotoZoom(data.getData());
                break;
            case RC_TAKE_PHOTO:
                // Only a successful capture is cropped, and its URI is rebuilt from photoFile.
                if (resultCode == Activity.RESULT_OK) {
                    startPhotoZoom(FileProviderUtils.getUriForFile(getActivity(), photoFile));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes by request code alone: 2 (the camera request) starts takePhoto, and 4 (the album
        // request) starts choosePhoto.
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                takePhoto();
                break;
            case RC_TAKE_PHOTO:
                choosePhoto();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The bound views are null after unbind, so this check keeps submit from reading them, and
        // nothing is sent while logged out.
        if (tv_nickname != null && tv_birthady != null && UserManager.isLoggedIn()) {
            // The KEY_UID value is the token for both submit and upUserInfo.
            String tokens = SpUtil.getString(App.getInstance(), ConstantStrings.KEY_UID, "");
            submit(tv_nickname.getText().toString(), gender, birthday, tokens,urlpath,ishaveimage,phoneNum);
        }
        return super.onBackPressed();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks the system crop activity for a square 1:1 crop scaled to 100 by 100 pixels and returned
     * as a bitmap in the result extras. The read flag lets the crop activity open FileProvider
     * content URIs.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置要裁剪的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置图片权限
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RC_PhotoZoom);
    }

    /**
     * Reloads the profile after a successful submit. It copies the login fields from the currently
     * stored profile and saves both through UserManager.saveLogin.
     */
    private void upUserInfo() {
        String accessToken = SpUtil.getString(App.getInstance(), ConstantStrings.KEY_UID, "");
        RequestApi.postStringAndToken335(accessToken, new ApiCallback() {
            @Override
            public void onSuccess(int currentIndex, String reason) {
                UserInfoResponse userInfoResponse = JsonUtil.fromJson(reason, UserInfoResponse.class);
                // When the response has no data, a toast is shown and nothing is stored.
                if (userInfoResponse.data != null) {
                    UserInfo userInfo = UserManager.getUserInfo();
                    LoginResponse lu = new LoginResponse();
                    // When no profile is stored, lu has no data bean and saveLogin receives it as
                    // is.
                    if (userInfo != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = accessToken;
                        dataBean.fid = userInfo.fid;
                        dataBean.master = userInfo.master;
                        dataBean.val = userInfo.val;
                        dataBean.pid = userInfo.pid;
                        lu.data = dataBean;
                    }
                    UserManager.saveLogin(lu, userInfoResponse.data);
                    // Posted after saveLogin and carries the freshly loaded profile.
                    RxBus.getDefault().post(new UserInfoEvent(ApiKeys.EVENT_USER_INFO, userInfoResponse.data));
                } else {
                    ToastHelper.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int currentIndex, String reason) {
                // Only failure index -2 shows a message, and other failures stay silent.
                if (currentIndex == -2) {
                    ToastHelper.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * 上传用户信息
     */
    private void submit(String name, String gender, String birth, String tokens,
                        String avatar, int hasImage, String mobile) {
        // Sends every edited value. Only a response body with data triggers upUserInfo, and a
        // network failure shows the throwable's message.
        DataSource.pushUserInfo(name, gender, birth, tokens,avatar, hasImage, mobile, new ICallback<PushResponse>() {
            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                super.onResponse(call, response);
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }

            @Override
            public void setListener(OnGetResponseTime listener) {
                super.setListener(listener);
            }

            @Override
            public void onFailure(Call<PushResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtil.showError(getActivity(), t.getMessage());
            }
        });
    }

    /**
     * 页面文字内容显示
     */
    @Override
    protected void setViewText() {
        // Each label's text comes from StringDecoder by index.
        tv_email_title.setText(StringDecoder.getInstance().getString(945));
        tv_sign_out.setText(StringDecoder.getInstance().getString(333));
        tv_switch_account.setText(StringDecoder.getInstance().getString(497));
        tv_google_title.setText(StringDecoder.getInstance().getString(793));
        tv_birthday_title.setText(StringDecoder.getInstance().getString(305));
        tv_gender_title.setText(StringDecoder.getInstance().getString(227));
        tv_nickname_title.setText(StringDecoder.getInstance().getString(553));
        tv_pro_title.setText(StringDecoder.getInstance().getString(409));
    }
}
